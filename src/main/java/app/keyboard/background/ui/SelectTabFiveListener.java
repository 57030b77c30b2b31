package app.keyboard.background.ui;

import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/**
 * Click handler that switches the keyboard's emoji pager to page index 5, the sixth page.
 */
public class SelectTabFiveListener implements View.OnClickListener {
    public final PhotoKeyboardService keyboard;

    public SelectTabFiveListener(PhotoKeyboardService keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        this.keyboard.emojiPager.setCurrentItem(5);
    }
}
