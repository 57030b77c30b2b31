/*
 * Keeps the two-tab header of the background screen in step with its view pager. For the current
 * position, that tab's title turns white and the other black, and the matching page view is shown
 * while the other is hidden. The two tab background drawables also trade places. The pager calls
 * onPageScrolled many times during a drag, so these updates and an adapter refresh can repeat many
 * times in one swipe.
 */
package app.keyboard.background.ui;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.BackgroundSelection;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final BackgroundSelection host;

    public TabPageChangeListener(BackgroundSelection host) {
        this.host = host;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onPageScrolled(int position, float positionOffset, int offsetPixels) {
        // position is the index of the leftmost page on screen. While dragging from page 0 toward
        // page 1 it stays 0 until the swipe settles, so an offset of 0.9 still takes this branch.
        if (position == 0) {
            host.tabTitle1.setTextColor(host.getResources().getColor(R.color.white));
            host.tabTitle2.setTextColor(host.getResources().getColor(R.color.black));
            host.page1.setVisibility(View.VISIBLE);
            host.page2.setVisibility(View.GONE);
            // Asks the adapter to refresh on every scroll callback at this position, not only when
            // the page changes.
            host.viewPager.getAdapter().notifyDataSetChanged();
            // Tab 1 gets the drawable that tab 2 gets in the position 1 branch, and the reverse,
            // so the pair swaps with the current tab.
            host.tab1Background.setBackground(host.getResources().getDrawable(R.drawable.ydtyfsdugif));
            host.tab2Background.setBackground(host.getResources().getDrawable(R.drawable.zyczugihsdf));
        }
        // A separate if, not else-if; any position other than 0 or 1 changes nothing.
        if (position == 1) {
            host.tabTitle1.setTextColor(host.getResources().getColor(R.color.black));
            host.tabTitle2.setTextColor(host.getResources().getColor(R.color.white));
            host.page1.setVisibility(View.GONE);
            host.page2.setVisibility(View.VISIBLE);
            host.viewPager.getAdapter().notifyDataSetChanged();
            host.tab1Background.setBackground(host.getResources().getDrawable(R.drawable.zyczugihsdf));
            host.tab2Background.setBackground(host.getResources().getDrawable(R.drawable.ydtyfsdugif));
        }

    }

    /**
     * The other two callbacks do nothing, so all header updates happen in onPageScrolled().
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
