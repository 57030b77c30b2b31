/*
 * Toggles the keyboard between the qwerty_123 layout and the layout that reloadKeyboard restores,
 * with the static emojiOpen flag as the state. Each click also clears the symbol and number-row
 * flags and sets digitState to zero. It leaves the custom and main keyboard panels visible and the
 * others hidden.
 */
package app.keyboard.background.ui;

import android.inputmethodservice.Keyboard;
import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

public class ToggleNumberKeyboardListener implements View.OnClickListener {
    public final PhotoKeyboardService activity;

    public ToggleNumberKeyboardListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PhotoKeyboardService.symbolsOpen = false;
        PhotoKeyboardService.numberRowOpen = false;
        activity.digitState = 0;
        // emojiOpen false means the 123 layout is not showing, so it is loaded, the number key
        // icon swapped, and a new Keyboard attached to the shared view.
        if (!PhotoKeyboardService.emojiOpen) {
            PhotoKeyboardService.emojiOpen = true;
            this.activity.numberKeyIcon.setImageResource(R.mipmap.iv_km_123_2);
            this.activity.keyboard = new Keyboard(this.activity.getApplicationContext(), R.xml.qwerty_123);
            PhotoKeyboardService.keyboardView.setKeyboard(this.activity.keyboard);
            // invalidate forces a redraw so the new keys appear at once.
            PhotoKeyboardService.keyboardView.invalidate();
        } else {
            // A second click restores the icon and lets reloadKeyboard rebuild the normal layout.
            // The symbol and number-row flags were already cleared above, so only emojiOpen
            // changes here.
            this.activity.numberKeyIcon.setImageResource(R.mipmap.iv_km_123);
            PhotoKeyboardService.emojiOpen = false;
            PhotoKeyboardService.numberRowOpen = false;
            PhotoKeyboardService.symbolsOpen = false;
            this.activity.reloadKeyboard();
        }
        // Panel visibility is set the same on both branches, so an emoji panel opened by
        // ShowMainPanelListener gets hidden.
        this.activity.defaultMsgPanel.setVisibility(View.GONE);
        this.activity.moreSettingPanel.setVisibility(View.GONE);
        this.activity.customKeyboardPanel.setVisibility(View.VISIBLE);
        this.activity.keyboardPanel.setVisibility(View.VISIBLE);
        this.activity.emojiPanel.setVisibility(View.GONE);
    }
}
