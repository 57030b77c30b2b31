package app.keyboard.background.ui;

import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/**
 * Shows page 0 of the emoji pager. The sibling tab listeners cover pages 1 to 8.
 */
public class SelectTabZeroListener implements View.OnClickListener {
    public final PhotoKeyboardService activity;

    public SelectTabZeroListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.emojiPager.setCurrentItem(0);
    }
}
