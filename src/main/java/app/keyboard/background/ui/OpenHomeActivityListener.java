/*
 * Click handler that opens HomeActivity from the keyboard service. It holds the service only to
 * hand its application context to ActivityLauncher when the view is tapped.
 */
package app.keyboard.background.ui;

import android.view.View;

import app.keyboard.background.ui.util.ActivityLauncher;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.HomeActivity;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/**
 * Launches HomeActivity through ActivityLauncher with the application context.
 * OpenHomeFromSettingsListener opens the same screen.
 */
public class OpenHomeActivityListener implements View.OnClickListener {
    public final PhotoKeyboardService activity;

    public OpenHomeActivityListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The same call appears in OpenHomeFromSettingsListener, so a change to the target screen
        // here should be mirrored there.
        ActivityLauncher.launch(activity.getApplicationContext(), HomeActivity.class);
    }
}
