/*
 * Click handler for the keyboard service that gives the key area to the more-settings panel. It
 * shows that panel and hides the key, phrase, language and emoji panels in one pass, so none of
 * them stays on top.
 */
package app.keyboard.background.ui;

import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/**
 * Shows the more-settings panel in place of the keys and the other panels.
 */
public class MoreSettingClickListener implements View.OnClickListener {
    public final PhotoKeyboardService activity;

    public MoreSettingClickListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // customKeyboardPanel is not touched here. ShowMoreClickListener is the handler that sets
        // it visible again when the panel closes.
        activity.moreSettingPanel.setVisibility(View.VISIBLE);
        activity.keyboardPanel.setVisibility(View.GONE);
        activity.defaultMsgPanel.setVisibility(View.GONE);
        activity.selectedLanguagePanel.setVisibility(View.GONE);
        activity.emojiPanel.setVisibility(View.GONE);
    }
}
