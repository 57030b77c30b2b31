/*
 * Applies a picked color as the portrait keyboard background. It stores the color and clears the
 * theme and image background keys. It then updates the key color preview, commits, and refreshes
 * the keyboard view and the fragment.
 */
package app.keyboard.background.ui;

import com.flask.colorpicker.OnColorSelectedListener;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

public class BackgroundColorPickedListener implements OnColorSelectedListener {
    public final PortraitCustomizeFragment fragment;

    public BackgroundColorPickedListener(PortraitCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int color) {
        fragment.prefsEditor.putInt("bg_color", color);
        // Zeroing theme_bg and blanking bg_uri leaves bg_color as the only background setting
        // stored, so an earlier theme or photo no longer applies.
        fragment.prefsEditor.putInt("theme_bg", 0);
        fragment.prefsEditor.putString("bg_uri", "");
        fragment.keyColorPreview.setBackgroundColor(color);
        fragment.prefsEditor.commit();
        PhotoKeyboardService.refreshKeyboardView();
        fragment.refreshUi();
    }
}
