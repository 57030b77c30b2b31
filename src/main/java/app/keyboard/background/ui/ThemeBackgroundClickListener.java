/*
 * Applies a built-in theme background for the landscape fragment, under the keys ending in 2. It
 * stores the theme resource, a blank image URI, a zero color and the theme position, then commits
 * and refreshes.
 */
package app.keyboard.background.ui;

import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

public class ThemeBackgroundClickListener implements View.OnClickListener {
    public final LandscapeCustomizeFragment fragment;

    public ThemeBackgroundClickListener(LandscapeCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's id is the theme's position in the list
        int itemId = v.getId();
        // The view id has to be a valid index into backgroundResIds, or get throws. For example,
        // id 3 stores backgroundResIds.get(3) and sets theme_pos2 to 3.
        fragment.editor.putInt("theme_bg2", fragment.backgroundResIds.get(itemId));
        fragment.editor.putString("bg_uri2", "");
        fragment.editor.putInt("bg_color2", 0);
        fragment.editor.putInt("theme_pos2", itemId);
        fragment.editor.commit();

        PhotoKeyboardService.refreshKeyboardView();
        fragment.refreshViews();

    }
}
