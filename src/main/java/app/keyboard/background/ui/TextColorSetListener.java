package app.keyboard.background.ui;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.KeyboardSettingsActivity;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

public class TextColorSetListener implements d.c.a.e_2 {
    public final KeyboardSettingsActivity host;

    public TextColorSetListener(KeyboardSettingsActivity h) {
        host = h;
    }

    @Override
    public void a(int color) {
        // Commit comes before the keyboard refresh so the new text_color is read. The preview here
        // is keyColorIcon.
        host.editor.putInt("text_color", color);
        host.editor.commit();
        host.keyColorIcon.setBackgroundColor(color);
        PhotoKeyboardService.refreshKeyboardView();
    }
}
