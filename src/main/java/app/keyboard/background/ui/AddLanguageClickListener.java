/*
 * When clicked, fills the service's selectedLanguageList from the language table and writes each
 * checkbox change back to it. onClick must run before onItemClick. It refills the static
 * ActivityLauncher.languageIds in lang_id order, and onItemClick maps a row position to an id
 * through that list, so row i stands for languageIds.get(i).
 */
package app.keyboard.background.ui;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.keyboard.background.ui.util.ActivityLauncher;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

import java.util.ArrayList;

/**
 * Lists every language in the language panel, checked when selected; a tap selects or unselects it.
 */
public class AddLanguageClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
    public final PhotoKeyboardService activity;

    public AddLanguageClickListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ListView list = activity.selectedLanguageList;
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Boolean> selected = new ArrayList<>();
        // The list is cleared first so that a repeated click doesn't append the ids again and
        // shift them against the rows.
        ActivityLauncher.languageIds.clear();
        Cursor cursor = activity.dbHelper.getReadableDatabase().rawQuery("select lang_id, lang_name, lang_selected from language order by lang_id", null);
        while (cursor.moveToNext()) {
            ActivityLauncher.languageIds.add(cursor.getInt(0));
            names.add(cursor.getString(1));
            // Only a stored 1 counts as selected, and any other value leaves the row unchecked.
            selected.add(cursor.getInt(2) == 1);
        }
        cursor.close();
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(activity, R.layout.panel_check_row, names));
        for (int i = 0; i < selected.size(); i++) {
            list.setItemChecked(i, selected.get(i));
        }
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The multiple-choice ListView toggles the row before calling this listener, so
        // isItemChecked already gives the new state.
        boolean checked = ((ListView) parent).isItemChecked(position);
        activity.dbHelper.updateLanguageSelected(ActivityLauncher.languageIds.get(position), checked ? 1 : 0);
    }
}
