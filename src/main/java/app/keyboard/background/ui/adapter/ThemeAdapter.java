/*
 * Shows each bundled background drawable in an inflated theme_item row with an apply button.
 * Applying writes the drawable id and its list position to the photo_keyboard preferences and
 * blanks the photo and colour background keys. It then commits synchronously, confirms with a
 * toast and asks PhotoKeyboardService to redraw the keyboard.
 */
package app.keyboard.background.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

import java.util.ArrayList;

/**
 * Rows of the bundled backgrounds, each with an apply control that makes it the keyboard's theme_bg.
 */
public class ThemeAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Integer> themeList;

    public ThemeAdapter(Context context, ArrayList<Integer> themeList) {
        this.context = context;
        this.themeList = themeList;
    }

    @Override
    public int getCount() {
        return themeList.size();
    }

    @Override
    public Object getItem(int position) {
        return themeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * position is final because the click listener captures it. A recycled row gets a fresh
     * listener on each bind, so a tap applies the item the row currently shows.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.theme_item, parent, false);
        }
        ((ImageView) view.findViewById(R.id.iv_theme)).setImageResource(themeList.get(position));
        view.findViewById(R.id.btn_apply_theme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The theme image wins over bg_uri and bg_color, which are cleared so none competes.
                SharedPreferences.Editor editor = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();
                editor.putInt("theme_bg", themeList.get(position));
                // theme_pos keeps the list index alongside the resource id, for example 3 for the
                // fourth theme.
                editor.putInt("theme_pos", position);
                editor.putString("bg_uri", "");
                editor.putInt("bg_color", 0);
                // commit rather than apply, so the values are stored before refreshKeyboardView
                // makes the keyboard read them.
                editor.commit();
                Toast.makeText(context, "Theme Set Successfully", Toast.LENGTH_SHORT).show();
                PhotoKeyboardService.refreshKeyboardView();
            }
        });
        return view;
    }
}
