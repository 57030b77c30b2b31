/*
 * Completion listener for a Void task. It keeps no reference to the HomeActivity callback it
 * receives and does nothing when the task finishes, whether it succeeded or failed.
 */
package app.keyboard.background.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.HomeActivity;

public class ThemeTaskCompleteListener implements OnCompleteListener<Void> {
    public ThemeTaskCompleteListener(HomeActivity.TaskCallback callback) {

    }

    @Override
    public void onComplete(Task<Void> task) {

    }
}
