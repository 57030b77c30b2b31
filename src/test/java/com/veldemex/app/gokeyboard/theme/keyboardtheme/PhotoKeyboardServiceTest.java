/*
 * Robolectric tests that drive PhotoKeyboardService through KeyboardHarness and check what reaches
 * an EditText, which layout the keyboard view holds, and how the service's views and feedback
 * respond. Each test writes keys into the "photo_keyboard" preferences and starts the service on
 * an editor. It then taps key codes through the harness or sends touches straight to the input
 * view's controls. Held keys rely on the paused main looper: idle advances its clock so that
 * repeats posted during a hold run. The keyboard view is read through a static field of the
 * service, so assertLayout and drawKey see whichever keyboard was started last.
 */
package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.Vibrator;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PhotoKeyboardServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The tests write to this preference file before or between starts to steer the service;
     * Robolectric gives each test a fresh application, so it starts empty.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
    private final EditText field = new EditText(app);
    /**
     * Reassigned when a test starts the keyboard on another editor, so later taps, touches and
     * clicks reach that service.
     */
    private PhotoKeyboardService s;

    private void start() {
        s = KeyboardHarness.start(field);
    }

    private void tap(int... codes) {
        for (int c : codes) {
            KeyboardHarness.tap(s, c);
        }
    }

    private String text() {
        return field.getText().toString();
    }

    /**
     * Fingerprint of a layout: the label, then the first code, of every key in order, e.g. "q113"
     * for a key labelled q with code 113; a key without a label adds "null". Sizes, icons and
     * further codes are ignored, so two layouts match when their labels and primary codes agree in
     * order.
     */
    private static String keys(Keyboard k) {
        StringBuilder b = new StringBuilder();
        for (Keyboard.Key key : k.getKeys()) {
            b.append(key.label).append(key.codes[0]);
        }
        return b.toString();
    }

    private void assertLayout(int xml) {
        // Parses the expected XML afresh on each call and compares it with the keyboard the static
        // view holds at that moment.
        assertEquals(keys(new Keyboard(app, xml)), keys(PhotoKeyboardService.keyboardView.getKeyboard()));
    }

    private void touch(int id, int action) {
        // The event sits at (0, 0) and goes straight to the control, skipping hit testing in its
        // parents; a down and an up sent with no idle between them form an instant press.
        s.inputView.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private void click(int id) {
        s.inputView.findViewById(id).performClick();
    }

    private void idle(long ms) {
        // Advances the paused main looper by ms milliseconds, running every message due by then,
        // such as repeats posted while a key is held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void typesLettersCapitalsCapsLockAndShift() {
        start();
        // 5001 types nothing, and the layout is still qwerty afterwards.
        tap('h', 'i', 5001, 'H');
        assertLayout(R.xml.qwerty);
        // With the earlier taps this gives "hiHaABc": each letter code types itself, and 5001,
        // 5011 and 5002 add no characters.
        tap('a', 5001, 5011, 'A', 'B', 5002, 'c');
        assertEquals("hiHaABc", text());
        s.loadKeyboardLayout(R.xml.russian1);
        // -1 is Keyboard.KEYCODE_SHIFT; the expected "Жж" needs the first -1 to capitalise the
        // next ж and the second -1 to leave the following ж in lower case.
        tap(-1, 'ж', -1, 'ж');
        assertEquals("hiHaABcЖж", text());
    }

    @Test
    public void spaceAndDeleteByKeyAndHeldBar() {
        start();
        // 32 is the space code, so the text is "a " before the hold.
        tap('a', 32);
        touch(R.id.iv_space, MotionEvent.ACTION_DOWN);
        // A 150 ms hold brings the text to "a" plus three spaces, so the held bar adds two; the
        // 500 ms idle after the release adds none, so the release stops the repeats.
        idle(150);
        touch(R.id.iv_space, MotionEvent.ACTION_UP);
        idle(500);
        assertEquals("a   ", text());
        // -5 is Keyboard.KEYCODE_DELETE; it removes one space, and the 350 ms hold that follows
        // must clear the remaining "a" and two spaces.
        tap(-5);
        touch(R.id.iv_delete, MotionEvent.ACTION_DOWN);
        idle(350);
        touch(R.id.iv_delete, MotionEvent.ACTION_UP);
        idle(500);
        assertEquals("", text());
        // With the cursor at 0 nothing lies before it, so Delete must leave "xy" as it is.
        field.setText("xy");
        field.setSelection(0);
        tap(-5);
        assertEquals("xy", text());
        // a cancelled hold stops the spaces as a release does
        touch(R.id.iv_space, MotionEvent.ACTION_DOWN);
        // No time passes before the cancel, so the single space comes from the press itself and
        // lands at the cursor, still at position 0.
        touch(R.id.iv_space, MotionEvent.ACTION_CANCEL);
        idle(500);
        assertEquals(" xy", text());
        // an editor that gives styled text before the cursor
        EditText styled = new EditText(app) {
            @Override
            public InputConnection onCreateInputConnection(EditorInfo info) {
                return new InputConnectionWrapper(super.onCreateInputConnection(info), false) {
                    @Override
                    public CharSequence getTextBeforeCursor(int n, int flags) {
                        return new SpannableString(super.getTextBeforeCursor(n, flags));
                    }
                };
            }
        };
        styled.setText("ab");
        styled.setSelection(2);
        s = KeyboardHarness.start(styled);
        tap(-5);
        assertEquals("a", styled.getText().toString());
    }

    @Test
    public void enterFiresSearchActionElseSendsEnter() {
        // A one-element array lets the lambda record the action id; the listener returns true only
        // for a positive id, which marks the action handled.
        int[] action = {0};
        field.setSingleLine();
        field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        field.setOnEditorActionListener((v, id, e) -> (action[0] = id) > 0);
        start();
        // -4 is Keyboard.KEYCODE_DONE; on this single-line field with IME_ACTION_SEARCH it must
        // fire the search action.
        tap(-4);
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action[0]);
        EditText plain = new EditText(app);
        s = KeyboardHarness.start(plain);
        // In this editor, which is not single-line, the key and the enter control each add one
        // newline, giving "\n\n"; the idle lets anything the touch posted run first.
        tap(-4);
        touch(R.id.iv_enter, MotionEvent.ACTION_DOWN);
        touch(R.id.iv_enter, MotionEvent.ACTION_UP);
        idle(10);
        assertEquals("\n\n", plain.getText().toString());
        // a single-line field without GO, SEARCH or SEND gets the Enter press and its release
        List<Integer> events = new ArrayList<>();
        EditText done = new EditText(app);
        done.setSingleLine();
        // The listener calls e.getAction(), so the service must pass a KeyEvent here; add returns
        // true, so each event is reported handled.
        done.setOnEditorActionListener((v, id, e) -> events.add(e.getAction()));
        s = KeyboardHarness.start(done);
        tap(-4);
        idle(10);
        assertEquals(List.of(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP), events);
    }

    @Test
    public void switchesLayoutsAndBackToSavedLanguage() {
        // The saved language is stored before the start, so the first layout shown is russian1.
        prefs.edit().putInt("selected_lang_id", R.xml.russian1).commit();
        start();
        assertLayout(R.xml.russian1);
        // 6029 moves to russian2; 6030 is tapped without a check, and then 5003 opens sym_qwerty1.
        tap(6029);
        assertLayout(R.xml.russian2);
        tap(6030, 5003);
        assertLayout(R.xml.sym_qwerty1);
        // 5005 and 5006 step between the two symbol pages, and 5004 leaves them for the saved
        // language, russian1, rather than for qwerty.
        tap(5005);
        assertLayout(R.xml.sym_qwerty2);
        tap(5006);
        assertLayout(R.xml.sym_qwerty1);
        tap(5004);
        assertLayout(R.xml.russian1);
        // The digit control toggles: the first click shows qwerty_123 and the second returns to
        // the language layout.
        click(R.id.iv_digit);
        assertLayout(R.xml.qwerty_123);
        click(R.id.iv_digit);
        assertLayout(R.xml.russian1);
        click(R.id.iv_digit);
        // From the digit layout, the keyboard control also returns to russian1.
        click(R.id.iv_kbd);
        assertLayout(R.xml.russian1);
        // a layout key reaching onKey, as one without output text does, types nothing
        s.onKey(5003, new int[] {5003});
        assertEquals("", text());
    }

    @Test
    public void digitTapTypesDigitAndHoldTypesHotKeyText() {
        prefs.edit().putString("ed1", "hello").commit();
        start();
        click(R.id.iv_digit);
        tap('1');
        // onPress, a 2.1 s idle, then onKey and onRelease imitate a long hold on 1; the expected
        // "1hello2" means the held key types the text stored under ed1 and no digit, while the
        // quick taps before and after type 1 and 2. onKey gets null codes here, so the service
        // must cope with that.
        s.onPress('1');
        idle(2100);
        s.onKey('1', null);
        s.onRelease('1');
        tap('2');
        assertEquals("1hello2", text());
    }

    private int[] drawKey() {
        PhotoKeyboardView v = PhotoKeyboardService.keyboardView;
        // Width is capped at 1000 px; a raw height spec of 0 is UNSPECIFIED, so the view picks its
        // own height.
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), 0);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        // The bitmap is the size of the laid-out view, so the first key's rectangle must fit
        // inside it or getPixels throws.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        Keyboard.Key key = v.getKeyboard().getKeys().get(0);
        int[] px = new int[key.width * key.height];
        // Copies only the first key's pixels, row by row with a stride of key.width.
        b.getPixels(px, 0, key.width, key.x, key.y, key.width, key.height);
        return px;
    }

    /**
     * A single pixel with exactly the given ARGB value is enough to pass.
     */
    private static boolean has(int[] px, int color) {
        for (int p : px) {
            if (p == color) {
                return true;
            }
        }
        return false;
    }

    private int color(int res) {
        // Samples the pixel at (32, 32), so each image must be at least 33 px on each side.
        return BitmapFactory.decodeResource(app.getResources(), res).getPixel(32, 32);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewDrawsChosenKeyAndLabelElseDefaults() {
        start();
        int[] px = drawKey();
        // Before any preference is set, the first key shows a colour of the fgyusdifhsd drawable
        // and white label text.
        assertTrue(has(px, color(R.drawable.fgyusdifhsd)));
        assertTrue(has(px, 0xFFFFFFFF));
        // The view is redrawn without a restart, so these keys must take effect at draw time.
        prefs.edit().putInt("key_bg", R.mipmap.k1).putInt("text_color", 0xFF00FF00)
                .putInt("key_bg2", R.mipmap.k2).putInt("text_color2", 0xFFFF0000).commit();
        px = drawKey();
        assertTrue(has(px, color(R.mipmap.k1)));
        assertTrue(has(px, 0xFF00FF00));
        // The stored orientation value 1, not the device configuration, switches the key to the
        // second image and text colour.
        prefs.edit().putInt("orientation", 1).commit();
        px = drawKey();
        assertTrue(has(px, color(R.mipmap.k2)));
        assertTrue(has(px, 0xFFFF0000));
    }

    private void assertBackground(int color, float alpha) {
        // Throws ClassCastException unless the background is a plain ColorDrawable; the overlay
        // alpha is compared within 0.001.
        assertEquals(color, ((ColorDrawable) s.backgroundView.getBackground()).getColor());
        assertEquals(alpha, s.darkOverlay.getAlpha(), 0.001f);
    }

    @Test
    public void backgroundAndOverlayFollowPrefsPerFieldAndRotation() {
        // The transparency values are percentages: 40 gives an overlay alpha of 0.4 and 70 gives
        // 0.7.
        prefs.edit().putInt("bg_color", 0xFF112233).putInt("dark_bg_transparancy", 40)
                .putInt("bg_color2", 0xFF445566).putInt("dark_bg_transparancy2", 70).commit();
        start();
        assertBackground(0xFF112233, 0.4f);
        Configuration c = new Configuration();
        c.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Landscape switches to the second colour and transparency set without a new start.
        s.onConfigurationChanged(c);
        assertBackground(0xFF445566, 0.7f);
        prefs.edit().putInt("bg_color2", 0xFF778899).commit();
        // The changed bg_color2 is picked up when a new field starts input.
        s.onStartInputView(new EditorInfo(), false);
        assertBackground(0xFF778899, 0.7f);
        c.orientation = Configuration.ORIENTATION_PORTRAIT;
        s.onConfigurationChanged(c);
        assertBackground(0xFF112233, 0.4f);
        // a theme's picture, then a colour chosen later, shown in a new field
        prefs.edit().putInt("theme_bg", R.mipmap.bg1).commit();
        s.onStartInputView(new EditorInfo(), false);
        assertNotNull(s.backgroundView.getDrawable());
        // Setting theme_bg to 0 drops the picture, and the stored colour and transparency show
        // again.
        prefs.edit().putInt("theme_bg", 0).commit();
        s.onStartInputView(new EditorInfo(), false);
        assertNull(s.backgroundView.getDrawable());
        assertBackground(0xFF112233, 0.4f);
    }

    @Test
    public void previewVibrationAndSoundFollowSettings() {
        start();
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        tap('a');
        assertTrue(PhotoKeyboardService.keyboardView.isPreviewEnabled());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(s.clickSound).getState());
        // Stopping the sound and cancelling the vibration first means the checks after the second
        // tap see only what that tap does; the player must stay STOPPED.
        s.clickSound.stop();
        vibrator.cancel();
        prefs.edit().putBoolean("preview", false).putBoolean("viberation", false).putBoolean("sound", false).commit();
        tap('a');
        assertFalse(PhotoKeyboardService.keyboardView.isPreviewEnabled());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(s.clickSound).getState());
    }
}
