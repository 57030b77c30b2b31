package app.keyboard.background.ui;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.KeyboardSettingsActivity;

/**
 * Implements the interface with no members of its own, so it adds no behavior.
 */
public class ColorPickerNoOpListener implements d.c.a.h.a {
    public ColorPickerNoOpListener(KeyboardSettingsActivity activity) {

    }
}
