package app.keyboard.background.ui;

import android.view.MotionEvent;
import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

public class RepeatKeyTouchListener implements View.OnTouchListener {
    public final PhotoKeyboardService keyboard;

    public RepeatKeyTouchListener(PhotoKeyboardService keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Up and cancel both stop the repeat. Any other action returns false without touching it.
        if (action == MotionEvent.ACTION_DOWN) {
            // types a space now and then every 100 ms until the key is released
            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    PhotoKeyboardService.inputConnection.commitText(" ", 1);
                    keyboard.handler.postDelayed(this, 100L);
                }
            };
            // Stored so the up event can remove this exact runnable from the handler.
            keyboard.pendingRunnable = runnable;
            // Run once at once, so the first space appears without waiting 100 ms.
            runnable.run();
            return true;
        } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return false;
        } else {
            keyboard.handler.removeCallbacks(keyboard.pendingRunnable);
            return true;
        }
    }
}
