/*
 * Robolectric tests of how the app starts and what its entry screens do. ime writes the secure
 * settings that decide routing: the launcher opens HomeActivity only when this app's keyboard is
 * both enabled and the default, and otherwise opens sdyfugisdf. PickerShadow replaces the system
 * input method picker with a static flag. The tests also check the setup screen's three button
 * states, the home entries, the back button and the banner containers. Tests change the shared
 * static AdConfigHolder.config, so it is reset after each one.
 */
package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

import app.keyboard.background.ui.ads.AdConfigHolder;
import app.keyboard.background.ui.model.AdConfig;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EntryAndHomeTest.PickerShadow.class)
public class EntryAndHomeTest {
    /**
     * This app's input method as it appears in the secure settings lists; OTHER is any other input
     * method.
     */
    static final String IME = "com.veldemex.app.gokeyboard.theme.keyboardtheme/.PhotoKeyboardService";
    static final String OTHER = "com.example.ime/.Ime";

    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static and so shared across tests; setupStepsThroughSettingsPickerHomeAndPolicy clears
         * it before relying on it.
         */
        static boolean shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown = true;
        }
    }

    @After
    public void freshConfig() {
        // Banner tests change fields of this shared static config, so each test ends by putting a
        // default one back.
        AdConfigHolder.config = new AdConfig();
    }

    static void ime(String enabled, String chosen) {
        ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();
        // ENABLED_INPUT_METHODS holds a colon-separated list; null leaves both values unset.
        Settings.Secure.putString(r, Settings.Secure.ENABLED_INPUT_METHODS, enabled);
        Settings.Secure.putString(r, Settings.Secure.DEFAULT_INPUT_METHOD, chosen);
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static Activity launch() {
        // Only create() is run, because the launcher is expected to start its next screen and
        // finish there.
        Activity a = Robolectric.buildActivity(ssyfdugsifs.class).create().get();
        assertTrue(a.isFinishing());
        return a;
    }

    @Test
    public void launcherOpensSetupUntilEnabledAndDefault() {
        // Each case is {enabled, default, expected screen}. Only the last, where IME is in the
        // enabled list and also the default, reaches HomeActivity.
        String[][] cases = {{null, null, "sdyfugisdf"}, {IME, OTHER, "sdyfugisdf"},
                {OTHER, IME, "sdyfugisdf"}, {OTHER + ":" + IME, IME, "HomeActivity"}};
        for (String[] c : cases) {
            ime(c[0], c[1]);
            Activity a = launch();
            assertEquals(getClass().getPackage().getName() + "." + c[2], next(a).getComponent().getClassName());
        }
    }

    @Test
    public void setupStepsThroughSettingsPickerHomeAndPolicy() {
        ime(null, null);
        next(launch());
        PickerShadow.shown = false;
        // The controller is kept so that pause and resume can make the screen read the settings
        // again.
        ActivityController<sdyfugisdf> c = Robolectric.buildActivity(sdyfugisdf.class).setup();
        sdyfugisdf a = c.get();
        a.nextbtn.performClick();
        // When the keyboard is not enabled, the button opens the system input method settings and
        // does not show the picker.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(a).getAction());
        assertFalse(PickerShadow.shown);

        ime(IME, OTHER);
        // Once the keyboard is enabled but not the default, resuming changes the label to
        // "Select", and the button shows the picker without starting anything.
        c.pause().resume();
        assertEquals("Select", a.enableTxt.getText().toString());
        a.nextbtn.performClick();
        assertTrue(PickerShadow.shown);
        assertNull(next(a));

        ime(IME, IME);
        // When the keyboard is both enabled and the default, the button opens HomeActivity and
        // finishes the setup screen.
        a.nextbtn.performClick();
        assertEquals(HomeActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());

        a.tvPolicy.performClick();
        // The policy link opens a VIEW intent with a fixed web address.
        Intent policy = next(a);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://www.google.com", policy.getDataString());
    }

    @Test
    public void homeEntriesOpenTheirScreensThroughTheInterstitialPath() {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] ids = {R.id.home_themes, R.id.home_customise, R.id.home_hot_keys, R.id.home_phrases,
                R.id.home_key_icon, R.id.home_settings};
        Class<?>[] screens = {styfdusgfs.class, BackgroundSelection.class, dyugidhfds.class,
                sddfuigdfsf.class, KeyIconActivity.class, KeyboardSettingsActivity.class};
        Dialog shown = null;
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), next(a).getComponent().getClassName());
            // Each entry must create a dialog different from the previous one and already closed
            // by the time the screen has started.
            assertNotSame(shown, ShadowDialog.getLatestDialog());
            shown = ShadowDialog.getLatestDialog();
            assertFalse(shown.isShowing());
        }
        assertFalse(a.isFinishing());
    }

    @Test
    public void backOnHomeAsksForReviewThenFinishes() {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        a.onBackPressed();
        // Back does not finish at once; the activity finishes only after posted main-thread work
        // runs.
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void bannerContainersFollowTheSwitches() {
        ime(null, null);
        launch();
        KeyboardSettingsActivity a = Robolectric.buildActivity(KeyboardSettingsActivity.class).setup().get();
        // With the default config all three banner containers are hidden.
        for (int id : new int[]{R.id.adrelative, R.id.fbnative_banner_ad_container, R.id.adViewAdaptiveBanner}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
        // A new activity is built because the switch is read when the screen is set up; the
        // adaptive container then shows and holds exactly one child.
        AdConfigHolder.config.adaptiveBannerEnabled = 1;
        a = Robolectric.buildActivity(KeyboardSettingsActivity.class).setup().get();
        FrameLayout adaptive = a.findViewById(R.id.adViewAdaptiveBanner);
        assertEquals(View.VISIBLE, adaptive.getVisibility());
        assertEquals(1, adaptive.getChildCount());
    }
}
