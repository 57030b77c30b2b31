package app.keyboard.background.ui;

/**
 * Reports whatever count was passed at construction, with no other logic.
 */
public class FixedCountPagerAdapter extends c.n.a.r {
  public int count;

  public FixedCountPagerAdapter(c.n.a.j m, int count) {
    super(m);
    this.count = count;
  }

  @Override
  public int c() {
    return this.count;
  }
}
