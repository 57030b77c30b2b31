/*
 * Dialog button handler that takes a KeyboardSettingsActivity it does not keep, and whose onClick
 * is empty, so a click changes no state.
 */
package app.keyboard.background.ui;

import android.content.DialogInterface;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.KeyboardSettingsActivity;

public class ColorPickerCancelListener implements DialogInterface.OnClickListener {

    public ColorPickerCancelListener(KeyboardSettingsActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
