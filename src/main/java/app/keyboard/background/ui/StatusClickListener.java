/*
 * Click handler for the keyboard service that swaps the key area for the phrase panel and fills
 * that panel's list from the category table. The same object is set as the list's item listener,
 * so a tap on a row types that row's text into the field being edited. Each click reruns the
 * query.
 */
package app.keyboard.background.ui;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

import java.util.ArrayList;

/**
 * Shows the phrase panel in place of the keys, listing the saved phrases newest first; a tap types one.
 */
public class StatusClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
    public final PhotoKeyboardService activity;

    public StatusClickListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.defaultMsgPanel.setVisibility(View.VISIBLE);
        activity.keyboardPanel.setVisibility(View.GONE);
        activity.moreSettingPanel.setVisibility(View.GONE);
        activity.selectedLanguagePanel.setVisibility(View.GONE);
        activity.emojiPanel.setVisibility(View.GONE);
        // A list of its own: the phrase screen clears the shared category lists.
        ArrayList<String> phrases = new ArrayList<>();
        // The query orders by cat_id descending, so the highest id comes first, and column 0,
        // cat_name, becomes one entry per row. An empty table gives an empty list.
        Cursor cursor = activity.dbHelper.getReadableDatabase().rawQuery("select cat_name from category order by cat_id desc", null);
        while (cursor.moveToNext()) {
            phrases.add(cursor.getString(0));
        }
        // Closed once every row is copied, so the adapter holds plain strings and no open cursor.
        cursor.close();
        // A new adapter on each click picks up phrases added since the panel was last opened.
        activity.defaultMsgList.setAdapter(new ArrayAdapter<>(activity, R.layout.panel_row, phrases));
        activity.defaultMsgList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds because the adapter was built from Strings only. A cursor position of 1
        // puts the caret just after the inserted phrase.
        activity.getCurrentInputConnection().commitText((String) parent.getItemAtPosition(position), 1);
    }
}
