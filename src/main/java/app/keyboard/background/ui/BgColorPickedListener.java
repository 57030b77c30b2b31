/*
 * Saves a color chosen in the picker to the landscape fragment's preference editor. It also shows
 * the color in the preview view and asks the keyboard service and the fragment to redraw.
 */
package app.keyboard.background.ui;

import com.flask.colorpicker.OnColorSelectedListener;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

public class BgColorPickedListener implements OnColorSelectedListener {
  public final LandscapeCustomizeFragment fragment;

  public BgColorPickedListener(LandscapeCustomizeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onColorSelected(int color) {
    this.fragment.editor.putInt("bg_color2", color);
    this.fragment.editor.putInt("theme_bg2", 0);
    this.fragment.editor.putString("bg_uri2", "");
    this.fragment.keyColorPreview.setBackgroundColor(color);
    // commit() writes all three edits together, synchronously, before the keyboard and fragment
    // refresh calls run.
    this.fragment.editor.commit();
    PhotoKeyboardService.refreshKeyboardView();
    this.fragment.refreshViews();
  }
}
