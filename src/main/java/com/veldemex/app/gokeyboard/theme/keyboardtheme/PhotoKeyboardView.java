/*
 * Replaces KeyboardView's key drawing with its own pass over the current keyboard's keys. Each
 * draw reads the photo_keyboard preferences, using the key_bg2 and text_color2 set when
 * orientation is 1 and the unsuffixed set otherwise. It then paints every key with that one
 * drawable and either the key's centred icon or its label.
 */
package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/** Draws each key with the chosen key image and label colour, read from the prefs on each draw. */
public class PhotoKeyboardView extends KeyboardView {

    public PhotoKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }
        SharedPreferences prefs = getContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        String suffix = prefs.getInt("orientation", 0) == 1 ? "2" : "";
        int keyBg = prefs.getInt("key_bg" + suffix, 0);
        int textColor = prefs.getInt("text_color" + suffix, 0);
        // A stored 0 means unset and selects the default key drawable, and this one Drawable is
        // re-bounded for each key.
        Drawable keyImage = getContext().getDrawable(keyBg != 0 ? keyBg : R.drawable.fgyusdifhsd);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor != 0 ? textColor : Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (Keyboard.Key key : keyboard.getKeys()) {
            keyImage.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
            keyImage.draw(canvas);
            if (key.icon != null) {
                // Icons keep their intrinsic size and are centred; a 24 px icon on a 100 px key
                // starts 38 px in.
                int l = key.x + (key.width - key.icon.getIntrinsicWidth()) / 2, t = key.y + (key.height - key.icon.getIntrinsicHeight()) / 2;
                key.icon.setBounds(l, t, l + key.icon.getIntrinsicWidth(), t + key.icon.getIntrinsicHeight());
                key.icon.draw(canvas);
            } else if (key.label != null) {
                String label = key.label.toString();
                // Only single-character labels are upper-cased when shifted, so longer labels stay
                // as written.
                if (keyboard.isShifted() && label.length() == 1) {
                    label = label.toUpperCase();
                }
                // Multi-character labels use 30% of key height and single ones 45%; a 120 px key
                // gives 54 px for one letter.
                paint.setTextSize(key.height * (label.length() > 1 ? 0.3f : 0.45f));
                // The baseline centres text taken as about 0.7 of its size tall. For a 54 px size
                // on a 120 px key, that is key.y + (120 + 37.8) / 2, about 78.9 px down.
                canvas.drawText(label, key.x + key.width / 2f, key.y + (key.height + paint.getTextSize() * 0.7f) / 2f, paint);
            }
        }
    }
}
