/*
 * Click handler that opens HomeActivity from the keyboard service, using the application context
 * and ActivityLauncher.
 */
package app.keyboard.background.ui;

import android.view.View;

import app.keyboard.background.ui.util.ActivityLauncher;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.HomeActivity;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/**
 * Its body is the same as OpenHomeActivityListener's, so both buttons reach one screen and must be
 * changed together.
 */
public class OpenHomeFromSettingsListener implements View.OnClickListener {
    public final PhotoKeyboardService activity;

    public OpenHomeFromSettingsListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launch(activity.getApplicationContext(), HomeActivity.class);
    }
}
