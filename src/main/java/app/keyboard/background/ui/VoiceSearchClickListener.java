/*
 * Click handler that asks the system for hands-free voice search from inside the keyboard service.
 */
package app.keyboard.background.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/**
 * Starts the system's voice search; nothing happens if no app offers it.
 */
public class VoiceSearchClickListener implements View.OnClickListener {
    public final PhotoKeyboardService activity;

    public VoiceSearchClickListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(RecognizerIntent.ACTION_VOICE_SEARCH_HANDS_FREE);
        // A service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK. Without the flag, startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // ActivityNotFoundException means no installed app handles the action. It is caught and
        // dropped, so the tap has no effect.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
