/*
 * Click handler that starts KeyIconActivity from the keyboard service. It keeps the service only
 * to read its application context when the tap comes in.
 */
package app.keyboard.background.ui;

import android.view.View;

import app.keyboard.background.ui.util.ActivityLauncher;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.KeyIconActivity;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/**
 * Launches KeyIconActivity through ActivityLauncher, passing the application context rather than
 * the service itself.
 */
public class OpenKeyIconActivityListener implements View.OnClickListener {
    public final PhotoKeyboardService activity;

    public OpenKeyIconActivityListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // ActivityLauncher gets the context and target class. The listener itself builds no intent
        // and sets no flags.
        ActivityLauncher.launch(activity.getApplicationContext(), KeyIconActivity.class);
    }
}
