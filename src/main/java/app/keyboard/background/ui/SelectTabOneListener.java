/*
 * Switches PhotoKeyboardService's emoji pager to page 1 on click, which is the second page because
 * the pager counts from zero.
 */
package app.keyboard.background.ui;

import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

public class SelectTabOneListener implements View.OnClickListener {
    public final PhotoKeyboardService activity;

    public SelectTabOneListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.emojiPager.setCurrentItem(1);
    }
}
