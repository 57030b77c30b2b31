/*
 * Handles a tap in the key image grid. It closes the dialog and stores the image resource at that
 * position as key_bg2. It then commits, shows a toast, and refreshes the keyboard view and the
 * landscape fragment.
 */
package app.keyboard.background.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

public class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    public final Dialog dialog;
    public final LandscapeCustomizeFragment fragment;

    public ThemeItemClickListener(LandscapeCustomizeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        dialog.dismiss();
        // position indexes keyImageResIds directly, matching the adapter built from the same list;
        // tapping cell 2 stores keyImageResIds.get(2).
        fragment.editor.putInt("key_bg2", fragment.keyImageResIds.get(position));

        fragment.editor.commit();
        Toast.makeText(fragment.getActivity(), "Key Set Successfully", Toast.LENGTH_SHORT).show();
        PhotoKeyboardService.refreshKeyboardView();
        fragment.refreshViews();
    }
}
