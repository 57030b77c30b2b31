/*
 * Saves a picked key text color for the portrait fragment. It commits, refreshes the keyboard view
 * and the fragment, then colors the font preview.
 */
package app.keyboard.background.ui;

import com.flask.colorpicker.OnColorSelectedListener;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

public class TextColorPickedListener implements OnColorSelectedListener {
    public final PortraitCustomizeFragment fragment;

    public TextColorPickedListener(PortraitCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int color) {
        fragment.prefsEditor.putInt("text_color", color);
        fragment.prefsEditor.commit();

        PhotoKeyboardService.refreshKeyboardView();
        fragment.refreshUi();
        // refreshUi has already run, so this line sets the final preview color.
        fragment.fontColorPreview.setBackgroundColor(color);
    }
}
