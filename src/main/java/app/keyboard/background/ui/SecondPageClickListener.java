/*
 * Click handler that moves the host screen's view pager to its second page, index 1.
 */
package app.keyboard.background.ui;

import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.BackgroundSelection;

public class SecondPageClickListener implements View.OnClickListener {
    /**
     * The host whose viewPager is switched; it is set once in the constructor.
     */
    public final BackgroundSelection host;

    public SecondPageClickListener(BackgroundSelection host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.viewPager.setCurrentItem(1);
    }
}
