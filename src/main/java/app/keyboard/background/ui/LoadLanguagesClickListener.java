/*
 * Swaps the keyboard's more-settings panel for the selected-language panel and fills its list from
 * the database. The names of language rows with lang_selected=1 are copied into ActivityLauncher's
 * shared list. That list backs a new EmojiCallback adapter, which is also stored on
 * PhotoKeyboardService.
 */
package app.keyboard.background.ui;

import android.database.Cursor;
import android.view.View;

import app.keyboard.background.ui.adapter.EmojiCallback;
import app.keyboard.background.ui.util.ActivityLauncher;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

public class LoadLanguagesClickListener implements View.OnClickListener {

    public final PhotoKeyboardService activity;

    public LoadLanguagesClickListener(PhotoKeyboardService activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.moreSettingPanel.setVisibility(View.GONE);
        this.activity.selectedLanguagePanel.setVisibility(View.VISIBLE);

        // All three shared lists are cleared, but only the names list is refilled here, so
        // languageCodes and languageIds stay empty after this click.
        ActivityLauncher.selectedLanguageNames.clear();
        ActivityLauncher.languageCodes.clear();
        ActivityLauncher.languageIds.clear();
        Cursor cursorLanguages = activity.dbHelper.getReadableDatabase().rawQuery("select lang_name from language where lang_selected=1", null);
        // Rows are added in the order the query returns them; with no selected languages the
        // adapter gets an empty list.
        while (cursorLanguages.moveToNext()) {
            ActivityLauncher.selectedLanguageNames.add(cursorLanguages.getString(0));
        }
        // The cursor is closed once the names are copied out, before the adapter is built.
        cursorLanguages.close();
        EmojiCallback languageAdapter = PhotoKeyboardService.emojiCallback = new EmojiCallback(activity.getApplicationContext(), ActivityLauncher.selectedLanguageNames);
        activity.selectedLanguageList.setAdapter(languageAdapter);


    }
}
