/*
 * Builds centred TextView cells 36 dp tall for a preview grid of key letters. On every getView it
 * reads the key background and text colour from the photo_keyboard preferences, with the suffix
 * field appended to each key name (key_bg2 when suffix is "2"). Because of this, refreshing the
 * adapter restyles every visible cell. A stored 0 means unset and falls back to the default key
 * drawable and white text.
 */
package app.keyboard.background.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

import java.util.ArrayList;

/**
 * Preview grid of letters, each on the chosen key image (key_bg) in the chosen text colour
 * (text_color); the preferences are read in getView, so notifyDataSetChanged shows a change.
 */
public class KeyAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> letters;
    /** Ending of the preference keys this grid reads. */
    public String suffix = "";

    public KeyAdapter(Context context, ArrayList<String> letters) {
        this.context = context;
        this.letters = letters;
    }

    @Override
    public int getCount() {
        return letters.size();
    }

    @Override
    public Object getItem(int position) {
        return letters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setLayoutParams(new AbsListView.LayoutParams(-1, (int) (36 * context.getResources().getDisplayMetrics().density)));
        }
        SharedPreferences prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        int keyBg = prefs.getInt("key_bg" + suffix, 0);
        int textColor = prefs.getInt("text_color" + suffix, 0);
        // 0 is the getInt default for a missing key, so an unset key_bg shows fgyusdifhsd. A
        // colour stored as 0 (fully transparent black) would also fall back to white.
        cell.setBackgroundResource(keyBg == 0 ? R.drawable.fgyusdifhsd : keyBg);
        cell.setTextColor(textColor == 0 ? Color.WHITE : textColor);
        cell.setText(letters.get(position));
        return cell;
    }
}
