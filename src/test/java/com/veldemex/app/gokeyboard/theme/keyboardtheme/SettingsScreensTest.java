/*
 * Robolectric tests of the keyboard's settings screens. Each test builds an activity through
 * setup() and clicks its rows, list controls or grid items. It then checks what was written to the
 * "photo_keyboard" preferences, which activity or intent was started, the latest toast, or the
 * phrase database. setUp replaces the static AdConfigHolder.config before any activity is built.
 * Robolectric gives each test a fresh application, so stored values start empty unless a test puts
 * them in first.
 */
package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.keyboard.background.ui.ads.AdConfigHolder;
import app.keyboard.background.ui.model.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Set in setUp, so each test reads the file of its own fresh application.
     */
    SharedPreferences prefs;

    @Before
    public void setUp() {
        // as in a process the keyboard started, where the launcher has not filled the config
        AdConfigHolder.config = new AdConfig();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
    }

    KeyboardSettingsActivity settings() {
        // setup() takes the activity through create, start and resume until it is visible, so
        // views and listeners exist when a test clicks.
        return Robolectric.buildActivity(KeyboardSettingsActivity.class).setup().get();
    }

    @Test
    public void switchRowsFlipStoredValueAndSwitchMirrorsIt() {
        // Only sound is stored; vibration has no value yet, and its switch still starts checked.
        prefs.edit().putBoolean("sound", false).commit();
        KeyboardSettingsActivity a = settings();
        assertTrue(a.vibrationSwitch.isChecked());
        assertFalse(a.soundSwitch.isChecked());
        int[] rows = {R.id.rl_key_viberation, R.id.rl_key_sound, R.id.rl_key_preview};
        String[] keys = {"viberation", "sound", "preview"};
        Switch[] sw = {a.vibrationSwitch, a.soundSwitch, a.previewSwitch};
        for (int i = 0; i < 3; i++) {
            boolean was = sw[i].isChecked();
            a.findViewById(rows[i]).performClick();
            // The default passed is the old state, so this passes only if the click wrote the
            // flipped value.
            assertEquals(!was, prefs.getBoolean(keys[i], was));
            assertEquals(!was, sw[i].isChecked());
        }
    }

    @Test
    public void touchingAColourInThePickerStoresTextColorAndShowsIt() {
        KeyboardSettingsActivity a = settings();
        // The icon starts white while no text_color is stored.
        assertEquals(Color.WHITE, ((ColorDrawable) a.keyColorIcon.getBackground()).getColor());
        a.findViewById(R.id.key_color).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The builder puts the wheel into the dialog's custom frame; its first child is that
        // ColorPickerView.
        View picker = ((ViewGroup) d.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // The point lies 50 px right of the centre at centre height, an angle of 90° whatever the
        // view's size; the wheel maps it to hue step density/4 rounded down, e.g. step 3 and hue
        // 90° for density 12.
        float x = picker.getWidth() / 2f + 50, y = picker.getHeight() / 2f;
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Only the ACTION_UP picks a colour; a fully saturated hue is neither white nor 0, which
        // the checks below rely on.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        int c = prefs.getInt("text_color", 0);
        assertNotEquals(0, c);
        assertNotEquals(Color.WHITE, c);
        assertEquals(c, ((ColorDrawable) a.keyColorIcon.getBackground()).getColor());
    }

    Intent clickAndTake(android.app.Activity a, int id) {
        // performClick runs the row's listener; the shadow returns the next activity started, or
        // null if there is none, which makes the caller's first dereference fail.
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void feedbackShareRateAndPolicySendTheirIntents() {
        KeyboardSettingsActivity a = settings();
        // The rate row and the shared text both use this store link, built from the package name.
        String store = "https://play.google.com/store/apps/details?id=" + a.getPackageName();
        Intent i = clickAndTake(a, R.id.ll_feedback);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("mailto", i.getData().getScheme());
        i = clickAndTake(a, R.id.ll_share_app);
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        // The chooser carries the send intent as its EXTRA_INTENT, and the shared text must end
        // with the store link.
        Intent send = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        assertEquals(store, clickAndTake(a, R.id.ll_rate_setting).getDataString());
        assertEquals("https://www.google.com", clickAndTake(a, R.id.ll_policy).getDataString());
    }

    @Test
    public void keyIconAndModificationRowsOpenTheirScreens() {
        KeyboardSettingsActivity a = settings();
        // Only the target class is compared, not extras or flags.
        assertEquals(KeyIconActivity.class.getName(), clickAndTake(a, R.id.key_icon).getComponent().getClassName());
        assertEquals(BackgroundSelection.class.getName(), clickAndTake(a, R.id.ll_modification_layout).getComponent().getClassName());
    }

    @Test
    public void hotKeysLoadAndSave() {
        // Only ed3 is stored beforehand, so the screen must load it into its third field.
        prefs.edit().putString("ed3", "busy").commit();
        dyugidhfds a = Robolectric.buildActivity(dyugidhfds.class).setup().get();
        assertEquals("busy", a.ed_Hot3.getText().toString());
        ((EditText) a.findViewById(R.id.ed9)).setText("later");
        a.findViewById(R.id.ll_save).performClick();
        // After the save, ed9 holds the new text and ed3 still holds the value loaded at start.
        assertEquals("later", prefs.getString("ed9", null));
        assertEquals("busy", prefs.getString("ed3", null));
        // The toast text is compared exactly, spelling included.
        assertEquals("Hot Keys are save successfully..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phrasesListNewestFirstAddRejectEmptyAndDeleteById() {
        // The list starts with eight built-in rows, with "Good Night,Have a sweat dream." on top.
        sddfuigdfsf a = Robolectric.buildActivity(sddfuigdfsf.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_status);
        assertEquals(8, lv.getAdapter().getCount());
        assertEquals("Good Night,Have a sweat dream.", lv.getAdapter().getItem(0));
        // An empty edit box is refused with a toast and adds no row.
        a.iv_add_status.performClick();
        assertEquals("Please Enter Text into Edit box.", ShadowToast.getTextOfLatestToast());
        assertEquals(8, lv.getAdapter().getCount());
        a.ed_status.setText("On my way");
        // A new phrase goes to the top of the list.
        a.iv_add_status.performClick();
        assertEquals("Text Add Successfull", ShadowToast.getTextOfLatestToast());
        assertEquals("On my way", lv.getAdapter().getItem(0));
        // Row 1 is "Good Night" (id 8); its delete control must remove that id only.
        ListAdapter ad = lv.getAdapter();
        // getView builds row 1 afresh and its delete control is clicked directly; the adapter is
        // read again afterwards.
        ad.getView(1, null, lv).findViewById(R.id.btn_delete_phrase).performClick();
        ad = lv.getAdapter();
        // Nine rows before the delete and eight after, with "On my way" still first.
        assertEquals(8, ad.getCount());
        assertEquals("On my way", ad.getItem(0));
        assertEquals("whats up bro", ad.getItem(2));
        // No row with cat_id 8 remains in the category table of the static dbHelper's database.
        assertEquals(0, DatabaseUtils.queryNumEntries(sddfuigdfsf.dbHelper.getReadableDatabase(), "category", "cat_id=8"));
    }

    @Test
    public void applyingThemeStoresItAndClearsPhotoAndColour() {
        // A photo and a colour are stored first, so the test can see them cleared.
        prefs.edit().putString("bg_uri", "content://x/1").putInt("bg_color", 0xFF00FF00).commit();
        styfdusgfs a = Robolectric.buildActivity(styfdusgfs.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_theme);
        assertEquals(10, lv.getAdapter().getCount());
        // Row 3 is the fourth theme; applying it must store bg4, position 3, an empty bg_uri and
        // colour 0.
        lv.getAdapter().getView(3, null, lv).findViewById(R.id.btn_apply_theme).performClick();
        assertEquals(R.mipmap.bg4, prefs.getInt("theme_bg", 0));
        assertEquals(3, prefs.getInt("theme_pos", -1));
        assertEquals("", prefs.getString("bg_uri", null));
        // The defaults passed (-1, null and 1) differ from the expected values, so these checks
        // pass only if apply wrote them.
        assertEquals(0, prefs.getInt("bg_color", 1));
    }

    @Test
    public void keyIconTapStoresKeyBg() {
        KeyIconActivity a = Robolectric.buildActivity(KeyIconActivity.class).setup().get();
        GridView g = a.findViewById(R.id.grid_key_icon);
        // The grid holds 69 key images.
        assertEquals(69, g.getAdapter().getCount());
        // performItemClick with position 9 and id 9 needs no view; that item must store k1 under
        // key_bg.
        g.performItemClick(null, 9, 9);
        assertEquals(R.mipmap.k1, prefs.getInt("key_bg", 0));
    }
}
