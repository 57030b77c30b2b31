// Stand-in for the Croller knob view, which no registry serves: dragging round the centre sets progress 0-100.
package com.sdsmdg.harjot.crollerTest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Croller extends View {
    public int progress;
    public String label = "";
    public OnCrollerChangeListener listener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Croller(Context context) {
        super(context);
    }

    public Croller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // The range is fixed at 0 to 100 here; the library's Croller has a settable maximum.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setOnCrollerChangeListener(OnCrollerChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.rgb(0xFF, 0x98, 0x00));
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90, 3.6f * progress, true, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r * 0.6f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r / 3);
        canvas.drawText(label.isEmpty() ? String.valueOf(progress) : label, cx, cy + r / 9, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            if (listener != null) listener.onStartTrackingTouch(this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            double deg = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
            setProgress((int) Math.round(((deg + 360) % 360) / 3.6));
            if (listener != null) listener.onProgressChanged(this, progress);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (listener != null) listener.onStopTrackingTouch(this);
        }
        return true;
    }
}
