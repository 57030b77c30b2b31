/*
 * Binds parallel lists of phrase ids and phrase texts to inflated rows, each showing the text and
 * a delete control. getCount and getItem use the names list while getItemId reads the ids list, so
 * the two lists must stay the same length and in step. Pressing delete removes the matching row
 * from the category table through the static database helper on sddfuigdfsf. It then calls that
 * class's static loadCategories to rebuild the lists.
 */
package app.keyboard.background.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.sddfuigdfsf;

import java.util.ArrayList;

/**
 * One row per saved phrase, with a control that deletes that phrase by its id.
 */
public class CategoryAdapter extends BaseAdapter {
    public final sddfuigdfsf activity;
    public final ArrayList<Integer> ids;
    public final ArrayList<String> names;

    public CategoryAdapter(sddfuigdfsf activity, ArrayList<Integer> ids, ArrayList<String> names) {
        this.activity = activity;
        this.ids = ids;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the stored database id, widened to long, rather than the position, so item ids
        // follow the phrases and not their place in the list.
        return ids.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.category_item, parent, false);
        }
        ((TextView) view.findViewById(R.id.tv_phrase)).setText(names.get(position));
        // Read now: loadCategories clears and refills the shared id list.
        final int id = ids.get(position);
        view.findViewById(R.id.btn_delete_phrase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sddfuigdfsf.dbHelper.getWritableDatabase().delete("category", "cat_id=?", new String[]{String.valueOf(id)});
                sddfuigdfsf.loadCategories();
            }
        });
        return view;
    }
}
