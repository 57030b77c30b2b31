/*
 * Handles the colour picker's result. It commits text_color2 synchronously, then refreshes the
 * keyboard view and the fragment, whose refreshViews reads text_color2 for the key labels, and
 * finally paints fontColorPreview.
 */
package app.keyboard.background.ui;

import com.flask.colorpicker.OnColorSelectedListener;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/**
 * Stores the picked key text colour of LandscapeCustomizeFragment as text_color2.
 */
public class KeyColorPickedListener implements OnColorSelectedListener {
    public final LandscapeCustomizeFragment fragment;

    public KeyColorPickedListener(LandscapeCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int color) {
        fragment.editor.putInt("text_color2", color);
        fragment.editor.commit();
        PhotoKeyboardService.refreshKeyboardView();
        fragment.refreshViews();
        fragment.fontColorPreview.setBackgroundColor(color);
    }
}
