// Stand-in for the QuadFlask colour wheel view, which no registry serves: a wheel of `density` hues; a touch picks one.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class ColorPickerView extends View {
    /**
     * Only FLOWER exists here; the library's enum also has CIRCLE.
     */
    public enum WHEEL_TYPE { FLOWER }

    public ArrayList<OnColorSelectedListener> listeners = new ArrayList<>();
    public int density = 12;
    public int color = Color.WHITE;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        setMinimumHeight((int) (240 * getResources().getDisplayMetrics().density));
    }

    public void setDensity(int density) {
        this.density = Math.max(1, density);
        invalidate();
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    /** Colour of step i: hue i/density of the circle, clockwise from the top. */
    public int colorAt(int i) {
        return Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        float sweep = 360f / density;
        for (int i = 0; i < density; i++) {
            paint.setColor(colorAt(i));
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90 + i * sweep, sweep, true, paint);
        }
        paint.setColor(color);
        canvas.drawCircle(cx, cy, r / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            double deg = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
            // The colour comes from the touch angle alone, at full saturation and brightness; the
            // library's wheel also varies saturation with distance from the centre.
            color = colorAt((int) (((deg + 360) % 360) * density / 360) % density);
            invalidate();
            for (OnColorSelectedListener listener : listeners) {
                listener.onColorSelected(color);
            }
        }
        return true;
    }
}
