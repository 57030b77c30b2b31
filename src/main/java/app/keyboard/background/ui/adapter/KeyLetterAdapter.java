package app.keyboard.background.ui.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * KeyAdapter on the keys ending in "2" (key_bg2, text_color2).
 */
public class KeyLetterAdapter extends KeyAdapter {
    public KeyLetterAdapter(Context context, ArrayList<String> letters) {
        super(context, letters);
        suffix = "2";
    }
}
