/*
 * setPercent and setPause store state and invalidate; onDraw then paints a full light grey ring
 * and, over it, a clockwise arc from the top sized by percent.
 */
package com.dortania.newcore.version.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The download progress as an arc; paused shows it grey. */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int percent;
    private boolean pause;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    public void setPercent(int percent) {
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public int getPercent() {
        return percent;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
        invalidate();
    }

    public boolean isPause() {
        return pause;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the box by the stroke width keeps the 8 px stroke inside the view's bounds.
        float inset = paint.getStrokeWidth();
        RectF box = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(box, 0, 360, false, paint);
        // The arc turns grey while paused, otherwise it takes the colour parsed from the fixed
        // string.
        paint.setColor(pause ? Color.GRAY : Color.parseColor("#1E88E5"));
        // The sweep is 360 * percent / 100 degrees starting at -90, which is twelve o'clock; e.g.
        // 25 gives a quarter arc of 90 degrees.
        canvas.drawArc(box, -90, 360f * percent / 100, false, paint);
    }
}
