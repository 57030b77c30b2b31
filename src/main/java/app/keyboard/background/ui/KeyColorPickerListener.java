/*
 * Opens a flower-wheel color picker for the portrait fragment's key text color. A pick goes to
 * TextColorPickedListener, which saves text_color. Cancel goes to DismissDialogListener, whose
 * onClick is empty.
 */
package app.keyboard.background.ui;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

public class KeyColorPickerListener implements View.OnClickListener {
    public final PortraitCustomizeFragment fragment;

    public KeyColorPickerListener(PortraitCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        FragmentActivity context = fragment.getActivity();
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(context);
        builder.setTitle("Choose Key's color");
        // Starts on the white resource each time rather than on the saved text_color, so the wheel
        // does not show the current choice.
        builder.initialColor(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        builder.setOnColorSelectedListener(new TextColorPickedListener(fragment));
        builder.setNegativeButton("cancel", new DismissDialogListener(fragment));
        builder.build().show();
    }
}
