/*
 * Shows the emoji panel and hides the message, more-settings, custom keyboard and main keyboard
 * panels. It also resets the shared symbol, emoji and number-row flags to false.
 */
package app.keyboard.background.ui;

import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

public class ShowMainPanelListener implements View.OnClickListener {
    public final PhotoKeyboardService activity;

    public ShowMainPanelListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        this.activity.emojiPanel.setVisibility(View.VISIBLE);
        PhotoKeyboardService.symbolsOpen = false;
        // With emojiOpen false, the next number-key toggle loads the qwerty_123 layout instead of
        // calling reloadKeyboard.
        PhotoKeyboardService.emojiOpen = false;
        PhotoKeyboardService.numberRowOpen = false;
        this.activity.defaultMsgPanel.setVisibility(View.GONE);
        this.activity.moreSettingPanel.setVisibility(View.GONE);
        this.activity.customKeyboardPanel.setVisibility(View.GONE);
        this.activity.keyboardPanel.setVisibility(View.GONE);
    }
}
