/*
 * Switches PhotoKeyboardService's emoji pager to page 4 when the bound view is clicked; the index
 * is zero-based, so this is the fifth page.
 */
package app.keyboard.background.ui;

import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

public class SelectTabFourListener implements View.OnClickListener {
    public final PhotoKeyboardService activity;

    public SelectTabFourListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.emojiPager.setCurrentItem(4);
    }
}
