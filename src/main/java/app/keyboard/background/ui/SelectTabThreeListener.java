/*
 * Switches PhotoKeyboardService's emoji pager to page 3 when the bound view is clicked; the index
 * is zero-based, so this is the fourth page.
 */
package app.keyboard.background.ui;

import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

public class SelectTabThreeListener implements View.OnClickListener {
    public final PhotoKeyboardService activity;

    public SelectTabThreeListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.emojiPager.setCurrentItem(3);
    }
}
