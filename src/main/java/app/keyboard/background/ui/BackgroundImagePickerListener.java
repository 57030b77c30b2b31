package app.keyboard.background.ui;

import android.view.Window;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.keyboard.background.ui.adapter.BackgroundAdapter;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

/**
 * Shows a grid of keyImageResIds in a dialog. A tap on any item saves it at once through
 * ThemeItemClickListener.
 */
public class BackgroundImagePickerListener implements View.OnClickListener {
    public final ThemeCustomizeFragment fragment;

    public BackgroundImagePickerListener(ThemeCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ThemeCustomizeFragment activeFragment = this.fragment;
        Dialog themePickerDialog = new Dialog(activeFragment.getActivity());
        themePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        themePickerDialog.setContentView(R.layout.dgfyusdihf);
        themePickerDialog.setTitle("Pick Background Image");
        GridView themeGrid = (GridView) themePickerDialog.findViewById(R.id.grid_key_bg);
        // The adapter and the item listener use the same keyImageResIds list, so grid positions
        // map straight to stored resource ids.
        themeGrid.setAdapter(new BackgroundAdapter(activeFragment.getActivity(), activeFragment.keyImageResIds));
        themeGrid.setOnItemClickListener(new ThemeItemClickListener(activeFragment, themePickerDialog));
        ((LinearLayout) themePickerDialog.findViewById(R.id.ll_save)).setOnClickListener(new DismissDialogOnClickListener(activeFragment, themePickerDialog));
        ((LinearLayout) themePickerDialog.findViewById(R.id.ll_cancle)).setOnClickListener(new CloseDialogOnClickListener(activeFragment, themePickerDialog));
        // Save and cancel both only dismiss, because the choice is already committed when an item
        // is tapped.
        themePickerDialog.show();
    }
}
