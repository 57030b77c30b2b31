/*
 * Turns a press on the view into repeated key -5 events sent to the service's onKey. A Runnable
 * reposts itself on the service's handler until an up or cancel event removes it.
 */
package app.keyboard.background.ui;

import android.view.MotionEvent;
import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/** Deletes as key -5 does, at once and then every 100 ms until released. */
public class DeleteTouchListener implements View.OnTouchListener {
    public final PhotoKeyboardService keyboard;

    public DeleteTouchListener(PhotoKeyboardService keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    keyboard.onKey(-5, null);
                    keyboard.handler.postDelayed(this, 100L);
                }
            };
            // The runnable is stored on the service because the release arrives in a separate
            // onTouch call, which needs this same instance to remove it.
            keyboard.pendingRunnable = runnable;
            runnable.run();
            return true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            keyboard.handler.removeCallbacks(keyboard.pendingRunnable);
            return true;
        }
        return false;
    }
}
