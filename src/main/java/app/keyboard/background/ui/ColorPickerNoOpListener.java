/*
 * Color picker click listener that stores nothing from the activity passed in and declares no
 * behavior of its own.
 */
package app.keyboard.background.ui;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.KeyboardSettingsActivity;

public class ColorPickerNoOpListener implements ColorPickerClickListener {
    public ColorPickerNoOpListener(KeyboardSettingsActivity activity) {

    }
}
