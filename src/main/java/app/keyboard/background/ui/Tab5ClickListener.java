package app.keyboard.background.ui;

import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/**
 * Click handler that jumps the keyboard's emoji pager straight to page index 5.
 */
public class Tab5ClickListener implements View.OnClickListener {
    public final PhotoKeyboardService keyboard;

    public Tab5ClickListener(PhotoKeyboardService keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        this.keyboard.emojiPager.setCurrentItem(5);
    }
}
