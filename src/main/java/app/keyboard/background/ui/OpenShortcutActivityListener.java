/*
 * Click handler that opens ShortcutActivity from the keyboard service. It keeps the service
 * reference only so its application context can be handed to ActivityLauncher on each tap.
 */
package app.keyboard.background.ui;

import android.view.View;

import app.keyboard.background.ui.util.ActivityLauncher;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.ShortcutActivity;

/**
 * Launches ShortcutActivity through ActivityLauncher, passing the application context rather than
 * the service itself.
 */
public class OpenShortcutActivityListener implements View.OnClickListener {
    public final PhotoKeyboardService activity;

    public OpenShortcutActivityListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click starts the screen again. The listener tracks no state, so repeated taps each
        // issue a launch.
        ActivityLauncher.launch(activity.getApplicationContext(), ShortcutActivity.class);
    }
}
