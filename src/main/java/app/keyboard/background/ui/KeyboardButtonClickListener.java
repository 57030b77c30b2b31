/*
 * Starts KeyboardSettingsActivity through ActivityLauncher whenever the attached view is clicked.
 * It passes the service's application context and leaves the clicked view unused.
 */
package app.keyboard.background.ui;

import android.view.View;

import app.keyboard.background.ui.util.ActivityLauncher;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.KeyboardSettingsActivity;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/**
 * Opens KeyboardSettingsActivity.
 */
public class KeyboardButtonClickListener implements View.OnClickListener {
    public final PhotoKeyboardService activity;

    public KeyboardButtonClickListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launch(activity.getApplicationContext(), KeyboardSettingsActivity.class);
    }
}
