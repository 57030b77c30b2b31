package app.keyboard.background.ui;

import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/**
 * Click handler that switches the keyboard's emoji pager to page index 8, the ninth emoji tab
 * page.
 */
public class SelectTabEightListener implements View.OnClickListener {
    public final PhotoKeyboardService keyboard;

    public SelectTabEightListener(PhotoKeyboardService keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        this.keyboard.emojiPager.setCurrentItem(8);
    }
}
