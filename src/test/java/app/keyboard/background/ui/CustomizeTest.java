/*
 * Robolectric tests of the customise screen: its two pages, the colour, key and image pickers, the
 * photo-and-crop round trip, and CropImageActivity on its own. Each test gets a freshly set-up
 * BackgroundSelection and reads the "photo_keyboard" preferences to see what the screens stored.
 * Keys ending in "2" belong to LandscapeCustomizeFragment and the same keys without a suffix
 * belong to PortraitCustomizeFragment. page finds a page by type, find walks a view tree, and
 * touch sends raw touch events. pickRed only works right after a click that opened a colour-picker
 * dialog.
 */
package app.keyboard.background.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.flask.colorpicker.ColorPickerView;
import com.sdsmdg.harjot.crollerTest.Croller;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.BackgroundSelection;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.CropImageActivity;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomizeTest {
    /**
     * JUnit builds a new instance for each test method, so this initializer gives every test its
     * own activity.
     */
    BackgroundSelection activity = Robolectric.buildActivity(BackgroundSelection.class).setup().get();
    /**
     * Mode 0 is MODE_PRIVATE; this is the file the pages write their choices to.
     */
    SharedPreferences prefs = activity.getSharedPreferences("photo_keyboard", 0);

    <T> T page(Class<T> type) {
        // Returns the first attached fragment of that type, or null, in which case the caller
        // fails on its first use of it.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /**
     * Depth-first and pre-order: the root itself is checked first, then each child subtree in
     * order, and the first match wins.
     */
    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    static void touch(View v, int action, float x, float y) {
        // Both times and the meta state are 0, and x and y are in the view's own coordinates
        // because the event goes straight to dispatchTouchEvent.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Touches the top of the open picker's wheel: hue 0, red. */
    static void pickRed() {
        // Runs pending main-thread work first, so the dialog opened by the preceding click is
        // shown and its wheel has a size.
        ShadowLooper.idleMainLooper();
        View wheel = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ColorPickerView.class);
        // For a wheel 600 px wide the tap lands at (302, 4): just right of the centre line and 4
        // px below the top edge.
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f + 2, 4);
        touch(wheel, MotionEvent.ACTION_UP, wheel.getWidth() / 2f + 2, 4);
    }

    static int color(View v) {
        // Throws ClassCastException unless the background is a plain ColorDrawable, so every view
        // checked through here must hold a solid colour.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /** Ends the pager's smooth scroll; Robolectric draws no frame, which would call computeScroll. */
    void settle() {
        // A second of simulated time lets the scroller's animation run its full length before
        // computeScroll reads the end position.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.viewPager.computeScroll();
    }

    @Test
    public void tabsAndSwipesKeepHeaderInStep() {
        // Checks that the first page's grid is already filled before any tab is touched.
        assertEquals("a", page(PortraitCustomizeFragment.class).asdfGrid.getItemAtPosition(0));
        // The second tab moves the pager to index 1, and the header swaps: page2 is shown, page1
        // is gone and tabTitle2 turns white.
        activity.tab2Background.performClick();
        settle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.page2.getVisibility());
        assertEquals(View.GONE, activity.page1.getVisibility());
        assertEquals(Color.WHITE, activity.tabTitle2.getCurrentTextColor());
        assertTrue(activity.viewPager.beginFakeDrag());
        // A rightward drag of 80% of the width, for example 864 px on a 1080 px pager, is well
        // past halfway, so the pager settles back on item 0.
        activity.viewPager.fakeDragBy(activity.viewPager.getWidth() * 0.8f);
        activity.viewPager.endFakeDrag();
        settle();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.page1.getVisibility());
        // The header has to follow a swipe as well as a tab click, so tabTitle2 returns to black.
        assertEquals(Color.BLACK, activity.tabTitle2.getCurrentTextColor());
    }

    @Test
    public void bundledThumbnailStoresThemeAndClearsOthers() {
        // Seeds a photo address and a colour so the test can see a thumbnail tap clear both.
        prefs.edit().putString("bg_uri", "file:///x.jpg").putInt("bg_color", Color.RED).commit();
        PortraitCustomizeFragment f = page(PortraitCustomizeFragment.class);
        ((ViewGroup) f.getView().findViewById(R.id.ll_horizontal_view)).getChildAt(2).findViewById(2).performClick();
        // The child with id 2 inside the third thumbnail stores its image under theme_bg and its
        // index 2 under theme_pos.
        assertEquals(R.mipmap.bg3, prefs.getInt("theme_bg", 0));
        assertEquals(2, prefs.getInt("theme_pos", -1));
        // The defaults given here (null and -1) differ from what the page writes, so these checks
        // prove the keys were overwritten with "" and 0 and not merely left unset.
        assertEquals("", prefs.getString("bg_uri", null));
        assertEquals(0, prefs.getInt("bg_color", -1));
    }

    @Test
    public void storedThemeIsShownOverAnOlderPhotoAddress() throws Exception {
        // An 8×8 magenta PNG serves as the older photo, so a magenta pixel on screen would show
        // that the photo won.
        File png = File.createTempFile("old", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap old = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            old.eraseColor(Color.MAGENTA);
            old.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The landscape page now has both a bundled theme and a photo address; the test expects
        // the theme to be drawn.
        prefs.edit().putInt("theme_bg2", R.mipmap.bg2).putString("bg_uri2", Uri.fromFile(png).toString()).commit();
        LandscapeCustomizeFragment f = page(LandscapeCustomizeFragment.class);
        f.refreshViews();
        // Whatever refreshViews shows first is kept, so the loop can tell when a later drawable
        // replaces it.
        Drawable placeholder = f.keyboardBg.getDrawable();
        // Waits at most 200 × 10 ms, about two seconds of real time, idling the main looper each
        // round so posted results reach the view.
        for (int i = 0; i < 200 && f.keyboardBg.getDrawable() == placeholder; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Bitmap shown = ((BitmapDrawable) f.keyboardBg.getDrawable()).getBitmap();
        // Only the centre pixel is sampled; any colour but magenta passes.
        assertNotEquals(Color.MAGENTA, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void backgroundColourTouchedInPickerIsStoredAndShown() {
        PortraitCustomizeFragment f = page(PortraitCustomizeFragment.class);
        // Opens the background colour picker; the chosen red must be stored under bg_color and
        // fill both previews.
        f.bgColorLayout.performClick();
        pickRed();
        assertEquals(Color.RED, prefs.getInt("bg_color", 0));
        assertEquals(Color.RED, color(f.keyColorPreview));
        assertEquals(Color.RED, color(f.keyboardBgImage));
    }

    @Test
    public void keyImageTapStoresKeyBg() {
        PortraitCustomizeFragment f = page(PortraitCustomizeFragment.class);
        f.keyIconLayout.performClick();
        ShadowLooper.idleMainLooper();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.grid_key_bg);
        // Position 3, with id 3, is the fourth cell; the tap must store its image under key_bg and
        // close the dialog.
        grid.performItemClick(null, 3, 3);
        assertEquals(R.mipmap.k04, prefs.getInt("key_bg", 0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void keyTextColourOfSecondPageIsStoredAndShown() {
        LandscapeCustomizeFragment f = page(LandscapeCustomizeFragment.class);
        // On the landscape page the key colour is stored under text_color2 and applied to both the
        // preview swatch and the key label text.
        f.keyColorContainer.performClick();
        pickRed();
        assertEquals(Color.RED, prefs.getInt("text_color2", 0));
        assertEquals(Color.RED, color(f.fontColorPreview));
        assertEquals(Color.RED, f.keyLabel1.getCurrentTextColor());
    }

    @Test
    public void darkOverlayKnobDragStoresAndSetsAlpha() {
        LandscapeCustomizeFragment f = page(LandscapeCustomizeFragment.class);
        Croller knob = f.darkBgSlider;
        // The drag starts at top centre (cx, 2), moves to the right edge at mid-height and lifts
        // there, a quarter turn clockwise.
        float cx = knob.getWidth() / 2f, cy = knob.getHeight() / 2f;
        touch(knob, MotionEvent.ACTION_DOWN, cx, 2);
        touch(knob, MotionEvent.ACTION_MOVE, knob.getWidth() - 2, cy);
        touch(knob, MotionEvent.ACTION_UP, knob.getWidth() - 2, cy);
        // The test expects that quarter turn to store 25, and the overlay alpha to equal that
        // value over 100, 25 / 100 = 0.25.
        assertEquals(25, prefs.getInt("dark_bg_transparancy2", 0));
        assertEquals(0.25f, f.darkBgView.getAlpha(), 0.001f);
    }

    @Test
    public void changeImageAsksPermissionFirstThenOpensPicker() {
        PortraitCustomizeFragment f = page(PortraitCustomizeFragment.class);
        f.changeImageCard.performClick();
        // The first tap only asks for READ_MEDIA_IMAGES; the next started intent must not be the
        // image picker.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
        // Granting with request code 1 stores first_time_permission = true, after which the same
        // tap opens the ACTION_GET_CONTENT picker.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(prefs.getBoolean("first_time_permission", false));
        f.changeImageCard.performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void pickedThenCroppedImageIsStoredOnEachPage() {
        // With the permission flag already set, each tap goes straight to the picker.
        prefs.edit().putBoolean("first_time_permission", true).commit();
        Fragment[] pages = {page(PortraitCustomizeFragment.class), page(LandscapeCustomizeFragment.class)};
        // k is "" for portrait and "2" for landscape, so k.length() (0 or 1) also selects the page
        // from pages.
        for (String k : new String[]{"", "2"}) {
            // Seeds a theme and a colour that a stored crop must clear.
            prefs.edit().putInt("theme_bg" + k, R.mipmap.bg2).putInt("bg_color" + k, Color.RED).commit();
            pages[k.length()].getView().findViewById(R.id.iv_change_image).performClick();
            Intent pick = shadowOf(activity).getNextStartedActivity();
            Uri photo = Uri.parse("file:///photo" + k + ".png");
            // Returning the picked photo must start CropImageActivity and leave its address in the
            // static selectedImageUri.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
            Intent crop = shadowOf(activity).getNextStartedActivity();
            assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
            assertEquals(photo, BackgroundSelection.selectedImageUri);
            // The crop screen is not run here, so the test sets the static result address itself
            // and then returns OK with no data.
            BackgroundSelection.croppedImageUri = Uri.parse("file:///crop" + k + ".jpg");
            shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
            // The crop address is stored under bg_uri + k, and theme_bg + k and bg_color + k are
            // reset to 0.
            assertEquals("file:///crop" + k + ".jpg", prefs.getString("bg_uri" + k, ""));
            assertEquals(0, prefs.getInt("theme_bg" + k, -1));
            assertEquals(0, prefs.getInt("bg_color" + k, -1));
        }
    }

    @Test
    public void cropSaveWritesFramedPartAndReturnsOk() throws Exception {
        File png = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A blank 100×100 PNG gives the crop screen a square image to frame.
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BackgroundSelection.selectedImageUri = Uri.fromFile(png);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        crop.findViewById(R.id.crop_save).performClick();
        // Saving writes to the file behind the static croppedImageUri, which this decodes back.
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(BackgroundSelection.croppedImageUri.getPath()));
        assertEquals(100, saved.getWidth());
        // Full width kept and a height strictly between 0 and 100 means the saved frame is wider
        // than tall.
        assertTrue(saved.getHeight() > 0 && saved.getHeight() < 100);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void leavingCropWithoutSavingReturnsCanceled() {
        // selectedImageUri is static and carries over from earlier tests, so it is cleared
        // explicitly here.
        BackgroundSelection.selectedImageUri = null;
        CropImageActivity none = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        // With no image to crop, the screen finishes during setup and reports RESULT_CANCELED.
        assertTrue(none.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(none).getResultCode());
    }
}
