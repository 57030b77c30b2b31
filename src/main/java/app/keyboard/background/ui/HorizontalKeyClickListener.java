package app.keyboard.background.ui;

import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/**
 * Stores the tapped bundled background of PortraitCustomizeFragment (the view id is its index in
 * backgroundIds) as theme_bg / theme_pos, clearing bg_uri and bg_color.
 */
public class HorizontalKeyClickListener implements View.OnClickListener {
    public final PortraitCustomizeFragment fragment;

    public HorizontalKeyClickListener(PortraitCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int itemId = v.getId();
        fragment.prefsEditor.putInt("theme_bg", fragment.backgroundIds.get(itemId));
        fragment.prefsEditor.putString("bg_uri", "");
        fragment.prefsEditor.putInt("bg_color", 0);
        fragment.prefsEditor.putInt("theme_pos", itemId);
        fragment.prefsEditor.commit();
        PhotoKeyboardService.refreshKeyboardView();
        fragment.refreshUi();
    }
}
