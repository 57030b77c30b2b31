package app.keyboard.background.ui;

import android.os.CountDownTimer;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/** Counts digitState down to the whole seconds left while a digit key is held. */
public class DigitHoldTimer extends CountDownTimer {
    public final PhotoKeyboardService service;

    public DigitHoldTimer(PhotoKeyboardService service, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.service = service;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        service.digitState = (int) (millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
    }
}
