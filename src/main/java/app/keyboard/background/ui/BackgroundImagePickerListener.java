/*
 * Opens a title-less dialog with a grid of key images taken from the landscape fragment's
 * keyImageResIds. Tapping a cell goes to ThemeItemClickListener, which stores that image and
 * closes the dialog. The save and cancel buttons only close it.
 */
package app.keyboard.background.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.GridView;

import app.keyboard.background.ui.adapter.BackgroundAdapter;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

public class BackgroundImagePickerListener implements View.OnClickListener {
    public final LandscapeCustomizeFragment fragment;

    public BackgroundImagePickerListener(LandscapeCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Dialog themePickerDialog = new Dialog(fragment.getActivity());
        // requestWindowFeature has to run before setContentView, and with no title feature the
        // setTitle call below shows nothing.
        themePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        themePickerDialog.setContentView(R.layout.dgfyusdihf);
        themePickerDialog.setTitle("Pick Background Image");
        // The dialog's findViewById only finds these views after setContentView has inflated the
        // layout.
        GridView themeGrid = themePickerDialog.findViewById(R.id.grid_key_bg);
        // Grid positions line up with keyImageResIds, which ThemeItemClickListener indexes by the
        // same position.
        themeGrid.setAdapter(new BackgroundAdapter(fragment.getActivity(), fragment.keyImageResIds));
        themeGrid.setOnItemClickListener(new ThemeItemClickListener(fragment, themePickerDialog));
        themePickerDialog.findViewById(R.id.ll_save).setOnClickListener(new DismissDialogOnClickListener(fragment, themePickerDialog));
        themePickerDialog.findViewById(R.id.ll_cancle).setOnClickListener(new CloseDialogOnClickListener(fragment, themePickerDialog));
        themePickerDialog.show();
    }
}
