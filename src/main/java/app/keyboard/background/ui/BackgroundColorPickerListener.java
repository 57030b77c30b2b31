/*
 * Builds and shows a flower-wheel color picker on the landscape fragment's activity, with a fresh
 * dialog for every click of the bound view.
 */
package app.keyboard.background.ui;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

/**
 * Opens a color-picker dialog for the background. A pick goes to BgColorPickedListener and
 * cancel goes to NoOpDialogClickListener.
 */
public class BackgroundColorPickerListener implements View.OnClickListener {
    public final LandscapeCustomizeFragment fragment;

    public BackgroundColorPickerListener(LandscapeCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        FragmentActivity context = fragment.getActivity();
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(context);
        builder.setTitle("Choose Background color");
        // The wheel always starts on the white color resource, not on the background color saved
        // earlier.
        builder.initialColor(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        // The listener and negative button are set on the builder before build(), which hands both
        // to the dialog it creates.
        builder.setOnColorSelectedListener(new BgColorPickedListener(fragment));
        builder.setNegativeButton("cancel", new NoOpDialogClickListener(fragment));
        // Nothing keeps a reference to the built dialog, so only its own buttons close it.
        builder.build().show();
    }
}
