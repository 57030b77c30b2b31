/*
 * Saves a picked text color for KeyboardSettingsActivity. It writes and commits text_color, paints
 * keyColorIcon with it, then refreshes the keyboard view.
 */
package app.keyboard.background.ui;

import com.flask.colorpicker.OnColorSelectedListener;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.KeyboardSettingsActivity;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

public class TextColorSetListener implements OnColorSelectedListener {
    public final KeyboardSettingsActivity host;

    public TextColorSetListener(KeyboardSettingsActivity host) {
        this.host = host;
    }

    @Override
    public void onColorSelected(int color) {
        host.editor.putInt("text_color", color);
        host.editor.commit();
        // keyColorIcon shows the text color here, not a key background.
        host.keyColorIcon.setBackgroundColor(color);
        PhotoKeyboardService.refreshKeyboardView();
    }
}
