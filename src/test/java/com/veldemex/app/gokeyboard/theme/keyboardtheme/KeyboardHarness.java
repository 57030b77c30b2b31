package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Runs PhotoKeyboardService as the system does, bound to a text field. */
public class KeyboardHarness {

    /** Puts field in a new focused Activity (unless it has a parent), starts the service and binds it to field. */
    public static PhotoKeyboardService start(EditText field) {
        // Robolectric's MediaPlayer knows no media unless told, so create() would return null.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        if (field.getParent() == null) {
            ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
            activity.get().setContentView(field);
            activity.windowFocusChanged(true);
        }
        field.requestFocus();
        PhotoKeyboardService service = Robolectric.setupService(PhotoKeyboardService.class);
        service.setInputView(service.onCreateInputView());
        EditorInfo info = new EditorInfo();
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        service.onStartInputView(info, false);
        return service;
    }

    /** Presses and releases the key with this code on the current keyboard, as KeyboardView does. */
    public static void tap(PhotoKeyboardService s, int code) {
        Keyboard.Key key = null;
        for (Keyboard.Key k : s.keyboard.getKeys()) {
            if (k.codes[0] == code) {
                key = k;
            }
        }
        if (key == null) {
            throw new AssertionError("no key " + code);
        }
        s.onPress(code);
        // the looper runs between the down and up touch events
        shadowOf(Looper.getMainLooper()).idle();
        if (key.text != null) {
            s.onText(key.text);
        } else {
            s.onKey(code, key.codes);
        }
        s.onRelease(code);
    }
}
