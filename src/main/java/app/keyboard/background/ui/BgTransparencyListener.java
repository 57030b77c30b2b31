/*
 * Maps the croller dial's progress onto the dark overlay's alpha and saves it on every change;
 * touch start and stop do nothing.
 */
package app.keyboard.background.ui;

import com.sdsmdg.harjot.crollerTest.Croller;
import com.sdsmdg.harjot.crollerTest.OnCrollerChangeListener;

public class BgTransparencyListener implements OnCrollerChangeListener {
  public final LandscapeCustomizeFragment fragment;

  public BgTransparencyListener(LandscapeCustomizeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onProgressChanged(Croller croller, int progress) {
    // Dividing by 100f keeps the result a float, so progress 50 gives alpha 0.5; integer division
    // would give 0.
    this.fragment.darkBgView.setAlpha(progress / 100f);
    this.fragment.editor.putInt("dark_bg_transparancy2", progress);
    this.fragment.editor.commit();
  }

  @Override
  public void onStartTrackingTouch(Croller croller) {

  }

  @Override
  public void onStopTrackingTouch(Croller croller) {

  }
}
