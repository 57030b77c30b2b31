/*
 * One instance both opens and closes the key-image dialog. The dialog field links the calls:
 * onClick on keyIconLayout creates it, and a later click on a row or a grid tap dismisses that
 * same instance, so those paths need a preceding open.
 */
package app.keyboard.background.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import app.keyboard.background.ui.adapter.BackgroundAdapter;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

/**
 * Shows the key images of PortraitCustomizeFragment in a dialog; a tap stores it as key_bg at once,
 * and the dialog's save and cancel rows only close it.
 */
public class KeyIconClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
    public final PortraitCustomizeFragment fragment;
    public Dialog dialog;

    public KeyIconClickListener(PortraitCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any view other than keyIconLayout counts as a dialog row, which here means ll_save or
        // ll_cancle, both registered below.
        if (v != fragment.keyIconLayout) {
            dialog.dismiss();
            return;
        }
        // A new dialog is built on every open and replaces the field's previous reference.
        dialog = new Dialog(fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dgfyusdihf);
        GridView grid = dialog.findViewById(R.id.grid_key_bg);
        grid.setAdapter(new BackgroundAdapter(fragment.getActivity(), fragment.keyIconIds));
        grid.setOnItemClickListener(this);
        dialog.findViewById(R.id.ll_save).setOnClickListener(this);
        dialog.findViewById(R.id.ll_cancle).setOnClickListener(this);
        dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        dialog.dismiss();
        // The grid position indexes keyIconIds, the same list the BackgroundAdapter shows, so the
        // tapped cell and the stored id match.
        fragment.prefsEditor.putInt("key_bg", fragment.keyIconIds.get(position));
        // commit() writes synchronously, before the keyboard and fragment refreshes below run.
        fragment.prefsEditor.commit();
        Toast.makeText(fragment.getActivity(), "Key Set Successfully", Toast.LENGTH_SHORT).show();
        PhotoKeyboardService.refreshKeyboardView();
        fragment.refreshUi();
    }
}
