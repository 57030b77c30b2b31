/*
 * Opens a flower-wheel colour picker dialog that starts from the white colour resource. A
 * selection goes to BackgroundColorPickedListener and the cancel button to CancelDialogListener,
 * both bound to the same fragment.
 */
package app.keyboard.background.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

/**
 * Opens the background colour picker of PortraitCustomizeFragment; a pick goes to
 * BackgroundColorPickedListener (bg_color).
 */
public class BgColorClickListener implements View.OnClickListener {
    public final PortraitCustomizeFragment fragment;

    public BgColorClickListener(PortraitCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment's activity is the dialog context, so the fragment must be attached when the
        // click arrives.
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(fragment.getActivity());
        builder.setTitle("Choose Background color");
        builder.initialColor(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        builder.setOnColorSelectedListener(new BackgroundColorPickedListener(fragment));
        builder.setNegativeButton("cancel", new CancelDialogListener(fragment));
        builder.build().show();
    }
}
