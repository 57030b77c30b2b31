/*
 * Robolectric tests of the keyboard's panels: emoji pages, saved phrases, languages, more settings
 * and the shortcuts to other screens, plus ShortcutActivity's web search. Before each test,
 * KeyboardHarness starts PhotoKeyboardService bound to a new EditText, so typed output can be read
 * from field. Clicks go to views inside the service's inputView. layout must run before reading
 * rows or pages that exist only once laid out. Started screens are read from the application's
 * shadow through next.
 */
package app.keyboard.background.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {
    EditText field;
    PhotoKeyboardService s;

    @Before
    public void setUp() {
        // The field has no parent, so the harness gives it its own focused activity.
        field = new EditText(RuntimeEnvironment.getApplication());
        s = KeyboardHarness.start(field);
    }

    void click(int id) {
        // performClick returns true only when a click listener is set, so a view without one fails
        // here.
        assertTrue(s.inputView.findViewById(id).performClick());
    }

    /** Attaches the keyboard window (the harness leaves it detached) and lays it out. */
    void layout() {
        // Attaches only once, so a second call just measures and lays out again.
        if (!s.inputView.isAttachedToWindow()) {
            RuntimeEnvironment.getApplication().getSystemService(WindowManager.class).addView(s.inputView.getRootView(), new WindowManager.LayoutParams());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly 1080 px wide and at most 2000 px high; after this, grids and lists have child
        // rows that getChildAt can reach.
        s.inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        s.inputView.layout(0, 0, 1080, s.inputView.getMeasuredHeight());
    }

    Intent next() {
        // Returns and removes the oldest recorded start, or null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void emojiTabSelectsPageAndHighlightsIt_tapTypes() {
        click(R.id.iv_emoji);
        // The third emoji tab selects pager page 2 and gets the emoji_selected background, while
        // the first tab does not.
        click(R.id.ll_e3);
        assertEquals(2, s.emojiPager.getCurrentItem());
        int on = s.getResources().getColor(R.color.emoji_selected);
        assertEquals(on, ((ColorDrawable) s.emojiTab3.getBackground()).getColor());
        assertNotEquals(on, ((ColorDrawable) s.emojiTab1.getBackground()).getColor());
        layout();
        // Every page's grid is searched and every cell holding U+270C is tapped, so the final
        // check passes only if the character sits in exactly one laid-out cell.
        String dingbat = PhotoKeyboardService.codePointToString(0x270C);
        for (int i = 0; i < s.emojiPager.getChildCount(); i++) {
            GridView g = (GridView) s.emojiPager.getChildAt(i);
            for (int p = 0; p < g.getCount(); p++) {
                if (dingbat.equals(g.getItemAtPosition(p))) {
                    g.performItemClick(null, p, p);
                }
            }
        }
        assertEquals(dingbat, field.getText().toString());
    }

    @Test
    public void phrasesListNewestFirst_tapTypes() {
        ContentValues cv = new ContentValues();
        cv.put("cat_name", "See you");
        // The row is inserted before the panel opens so that the list reads it.
        s.dbHelper.getWritableDatabase().insert("category", null, cv);
        click(R.id.iv_status);
        assertEquals(View.VISIBLE, s.defaultMsgPanel.getVisibility());
        assertEquals(View.GONE, s.keyboardPanel.getVisibility());
        ListView lv = s.defaultMsgList;
        // Nine rows: the inserted phrase at the top and eight others below, with the last at
        // position 8.
        assertEquals(9, lv.getCount());
        assertEquals("See you", lv.getItemAtPosition(0));
        assertEquals("I Miss You", lv.getItemAtPosition(8));
        // Tapping row 1 types that phrase into the bound field.
        lv.performItemClick(null, 1, 1);
        assertEquals("Good Night,Have a sweat dream.", field.getText().toString());
    }

    @Test
    public void addMessageOpensPhraseEditor() {
        click(R.id.iv_add_msg);
        assertEquals(sddfuigdfsf.class.getName(), next().getComponent().getClassName());
    }

    int selected(int langId) {
        // Reads lang_selected (1 or 0 in these tests) from the language row with the given
        // lang_id.
        Cursor c = s.dbHelper.getReadableDatabase().rawQuery("select lang_selected from language where lang_id=" + langId, null);
        c.moveToFirst();
        int v = c.getInt(0);
        c.close();
        return v;
    }

    @Test
    public void languagesToggleListAndPickLayout() {
        click(R.id.iv_more_setting);
        click(R.id.iv_s_language);
        ListView lv = s.selectedLanguageList;
        // At first the list shows only the selected languages, one row; the add button switches it
        // to all 41 languages with English at position 0, already checked.
        assertEquals(1, lv.getCount());
        click(R.id.iv_s_add_languages);
        assertEquals(41, lv.getCount());
        assertTrue(lv.isItemChecked(0));
        // For these rows lang_id is position + 1: position 15 is lang_id 16 and position 0 is
        // lang_id 1.
        lv.performItemClick(null, 15, 15); // Greek
        lv.performItemClick(null, 0, 0); // English
        assertEquals(1, selected(16));
        assertEquals(0, selected(1));
        // Back in the selected view, the list holds only Greek.
        click(R.id.iv_s_language);
        assertEquals("Greek", lv.getItemAtPosition(0));
        assertEquals(1, lv.getCount());
        layout();
        // Tapping the row needs layout first so the row view exists. The tap stores the greek1
        // layout, closes the panel and shows the keyboard.
        assertTrue(lv.getChildAt(0).performClick());
        assertEquals(R.xml.greek1, s.prefs.getInt("selected_lang_id", 0));
        assertEquals(View.GONE, s.selectedLanguagePanel.getVisibility());
        assertEquals(View.VISIBLE, s.keyboardPanel.getVisibility());
        assertSame(s.keyboard, PhotoKeyboardService.keyboardView.getKeyboard());
        // Building a separate Keyboard from greek1 checks that the service really loaded that
        // layout, not only that it stored its id.
        int firstKey = new android.inputmethodservice.Keyboard(s, R.xml.greek1).getKeys().get(0).codes[0];
        assertEquals(firstKey, s.keyboard.getKeys().get(0).codes[0]);
    }

    @Test
    public void moreSettingsOpenAndClose() {
        click(R.id.iv_more_setting);
        assertEquals(View.VISIBLE, s.moreSettingPanel.getVisibility());
        assertEquals(View.GONE, s.keyboardPanel.getVisibility());
        click(R.id.iv_show_more_setting);
        assertEquals(View.GONE, s.moreSettingPanel.getVisibility());
        assertEquals(View.VISIBLE, s.keyboardPanel.getVisibility());
    }

    @Test
    public void shortcutsStartTheirScreensInNewTask() {
        // ids and screens pair up by index, nine of each; two buttons open HomeActivity and two
        // open styfdusgfs.
        int[] ids = {R.id.iv_google_search, R.id.iv_home_setting, R.id.iv_s_setting, R.id.ll_hot_keys, R.id.ll_themes,
                R.id.ll_set_image, R.id.ll_set_icon, R.id.iv_keyboard, R.id.iv_theme};
        Class<?>[] screens = {ShortcutActivity.class, HomeActivity.class, HomeActivity.class, dyugidhfds.class, styfdusgfs.class,
                BackgroundSelection.class, KeyIconActivity.class, KeyboardSettingsActivity.class, styfdusgfs.class};
        click(R.id.iv_more_setting);
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            Intent in = next();
            assertEquals(screens[i].getName(), in.getComponent().getClassName());
            // Each start must carry FLAG_ACTIVITY_NEW_TASK, which Android requires when an
            // activity is started from outside an activity.
            assertTrue((in.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        click(R.id.iv_voice_search);
        // Voice search is checked by its action only, since it names no component.
        assertEquals(RecognizerIntent.ACTION_VOICE_SEARCH_HANDS_FREE, next().getAction());
    }

    @Test
    public void shortcutSearchesWebForQuery() {
        ShortcutActivity a = Robolectric.buildActivity(ShortcutActivity.class).setup().get();
        // An empty box starts nothing.
        a.findViewById(R.id.btn_search).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        a.queryBox.setText("weather");
        a.findViewById(R.id.btn_search).performClick();
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, in.getAction());
        assertEquals("weather", in.getStringExtra(SearchManager.QUERY));
        // The editor's search action must send the same query through onEditorAction, even though
        // the earlier search already called finish.
        a.queryBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("weather", shadowOf(a).getNextStartedActivity().getStringExtra(SearchManager.QUERY));
    }
}
