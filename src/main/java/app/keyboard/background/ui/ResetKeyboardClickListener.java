/*
 * Returns the keyboard to its main typing layout when clicked. It puts the number key's icon back
 * and clears the static open flags for the number row, emoji and symbols. It hides the settings,
 * message and emoji panels, shows both keyboard panels, and reloads the keyboard last.
 */
package app.keyboard.background.ui;

import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

public class ResetKeyboardClickListener implements View.OnClickListener {
    public final PhotoKeyboardService keyboard;

    public ResetKeyboardClickListener(PhotoKeyboardService keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.numberKeyIcon.setImageResource(R.mipmap.iv_km_123);
        // These flags are static on PhotoKeyboardService, so clearing them affects every instance,
        // not just this keyboard.
        PhotoKeyboardService.numberRowOpen = false;
        PhotoKeyboardService.emojiOpen = false;
        PhotoKeyboardService.symbolsOpen = false;
        keyboard.moreSettingPanel.setVisibility(View.GONE);
        keyboard.keyboardPanel.setVisibility(View.VISIBLE);
        keyboard.customKeyboardPanel.setVisibility(View.VISIBLE);
        keyboard.defaultMsgPanel.setVisibility(View.GONE);
        keyboard.emojiPanel.setVisibility(View.GONE);
        // Runs after the flags are false and the panels are set, so the reload sees the reset
        // state.
        keyboard.reloadKeyboard();
    }
}
