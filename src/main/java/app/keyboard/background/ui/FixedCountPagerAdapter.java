package app.keyboard.background.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Reports whatever count was passed at construction. Page 0 edits the keys without "2", page 1
 * the keys ending in "2".
 */
public class FixedCountPagerAdapter extends FragmentPagerAdapter {
  public int count;

  public FixedCountPagerAdapter(FragmentManager m, int count) {
    super(m);
    this.count = count;
  }

  @Override
  public int getCount() {
    return this.count;
  }

  @Override
  public Fragment getItem(int position) {
    return position == 0 ? new PortraitCustomizeFragment() : new LandscapeCustomizeFragment();
  }
}
