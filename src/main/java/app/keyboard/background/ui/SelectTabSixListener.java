package app.keyboard.background.ui;

import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/**
 * Click handler that switches the keyboard's emoji pager to page index 6, the seventh page.
 */
public class SelectTabSixListener implements View.OnClickListener {
    public final PhotoKeyboardService keyboard;

    public SelectTabSixListener(PhotoKeyboardService keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        this.keyboard.emojiPager.setCurrentItem(6);
    }
}
