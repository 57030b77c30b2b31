/*
 * Click handler that opens the themes list, styfdusgfs, from the keyboard service, passing the
 * application context to ActivityLauncher.
 */
package app.keyboard.background.ui;

import android.view.View;

import app.keyboard.background.ui.util.ActivityLauncher;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.styfdusgfs;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/**
 * Opens the themes list, styfdusgfs.
 */
public class ThemeClickListener implements View.OnClickListener {
    public final PhotoKeyboardService activity;

    public ThemeClickListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // OpenThemesActivityListener makes this same call, so the two stay in step if the target
        // changes.
        ActivityLauncher.launch(activity.getApplicationContext(), styfdusgfs.class);
    }
}
