/*
 * Click handler that moves the host screen's view pager to its first page, index 0.
 */
package app.keyboard.background.ui;

import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.BackgroundSelection;

public class FirstPageClickListener implements View.OnClickListener {
    /**
     * The host whose viewPager is switched; it is set once in the constructor.
     */
    public final BackgroundSelection host;

    public FirstPageClickListener(BackgroundSelection host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.viewPager.setCurrentItem(0);
    }
}
