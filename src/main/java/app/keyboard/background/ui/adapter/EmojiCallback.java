/*
 * Lists language names as text rows and, on a tap, switches the keyboard to that language. getView
 * tags each row with its name and makes the adapter itself the click listener. onClick walks the
 * tapped view's context chain up to the PhotoKeyboardService and maps the tagged name through
 * layoutFor to an XML keyboard resource. It then stores that resource under selected_lang_id,
 * loads it, and swaps the language panel for the keyboard panels. A tap in a window whose context
 * never reaches the service does nothing.
 */
package app.keyboard.background.ui.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

import java.util.ArrayList;

/**
 * The selected languages, one row each; a tap saves that language's layout and shows the keys with it.
 */
public class EmojiCallback extends BaseAdapter implements View.OnClickListener {
    public final Context context;
    public final ArrayList<String> names;

    public EmojiCallback(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
    }

    /** The page-1 layout onPress names for the language, qwerty for one with none. */
    public static int layoutFor(String name) {
        // Matching is by exact string, so a name spelled or cased differently, such as
        // "english(azerty)", falls through to the qwerty default.
        switch (name) {
            case "English(AZERTY)": return R.xml.azerty1;
            case "English(QWERTZ)": return R.xml.qwertzy1;
            case "Bulgarian": return R.xml.bulgarian1;
            case "Gujarati": return R.xml.gujarati1;
            case "Georgian": return R.xml.georgian1;
            case "Greek": return R.xml.greek1;
            case "Hindi": return R.xml.hindi1;
            case "Japanese": return R.xml.japanese1;
            case "Korean": return R.xml.korean1;
            case "Norwegian": return R.xml.norwegian1;
            case "Russian": return R.xml.russian1;
            case "Serbian": return R.xml.serbian1;
            case "Swedish": return R.xml.swedish1;
            case "Thai": return R.xml.thai1;
            case "Turkish": return R.xml.turkish1;
            case "Urdu": return R.xml.urdu1;
            case "Ukrainian": return R.xml.ukrainian1;
            default: return R.xml.qwerty;
        }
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and a new one is inflated from panel_row, whose root
        // must be a TextView for the cast to hold.
        TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.panel_row, parent, false));
        row.setText(names.get(position));
        row.setTag(names.get(position));
        row.setOnClickListener(this);
        return row;
    }

    @Override
    public void onClick(View row) {
        // The keyboard window's context wraps the service.
        Context c = row.getRootView().getContext();
        // Unwraps ContextWrapper layers until the service is found or the chain ends at a context
        // that is not a wrapper.
        while (c instanceof ContextWrapper && !(c instanceof PhotoKeyboardService)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof PhotoKeyboardService)) {
            return;
        }
        PhotoKeyboardService service = (PhotoKeyboardService) c;
        int layoutId = layoutFor((String) row.getTag());
        // commit writes synchronously, so the chosen layout is stored before the keyboard reloads.
        service.prefs.edit().putInt("selected_lang_id", layoutId).commit();
        service.loadKeyboardLayout(layoutId);
        service.selectedLanguagePanel.setVisibility(View.GONE);
        service.customKeyboardPanel.setVisibility(View.VISIBLE);
        service.keyboardPanel.setVisibility(View.VISIBLE);
    }
}
