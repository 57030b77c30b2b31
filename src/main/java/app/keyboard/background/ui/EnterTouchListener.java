/*
 * Sends key -4 to the service's onKey once, on ACTION_DOWN. The up event is consumed without a
 * second key event, and any other action returns false.
 */
package app.keyboard.background.ui;

import android.view.MotionEvent;
import android.view.View;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/** Does what key -4 does when pressed. */
public class EnterTouchListener implements View.OnTouchListener {
    public final PhotoKeyboardService keyboard;

    public EnterTouchListener(PhotoKeyboardService keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            keyboard.onKey(-4, null);
            return true;
        }
        return action == MotionEvent.ACTION_UP;
    }
}
