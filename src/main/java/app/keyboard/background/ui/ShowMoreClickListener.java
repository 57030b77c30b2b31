/*
 * Click handler that closes the more-settings panel and gives the key area back to the custom
 * keyboard panel and the key panel.
 */
package app.keyboard.background.ui;

import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/**
 * Closes the more-settings panel and shows the keys again.
 */
public class ShowMoreClickListener implements View.OnClickListener {
    public final PhotoKeyboardService activity;

    public ShowMoreClickListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only these three panels change. The phrase, language and emoji panels that
        // MoreSettingClickListener hid stay hidden.
        activity.moreSettingPanel.setVisibility(View.GONE);
        activity.customKeyboardPanel.setVisibility(View.VISIBLE);
        activity.keyboardPanel.setVisibility(View.VISIBLE);
    }
}
