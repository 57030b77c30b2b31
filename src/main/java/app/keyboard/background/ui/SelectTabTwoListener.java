/*
 * Switches PhotoKeyboardService's emoji pager to page 2 on click, which is the third page because
 * the pager counts from zero.
 */
package app.keyboard.background.ui;

import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

public class SelectTabTwoListener implements View.OnClickListener {
    public final PhotoKeyboardService activity;

    public SelectTabTwoListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.emojiPager.setCurrentItem(2);
    }
}
