/*
 * Draws a vertical column of index letters, a leading '#' plus the first character of each
 * supplied entity, in equal slots. A touch maps its y position to a slot. The listener is told
 * when the touched slot changes and when the finger lifts, and that slot is drawn in the pressed
 * colour until release.
 */
package com.dortania.consumerspeed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dortania.widget.indexList.entity.DataEntity;

import java.util.ArrayList;

public class QuickIndexBar extends View {

    private ArrayList<DataEntity> entities = new ArrayList<>();
    private float textX;
    private Paint paint;
    private OnLetterChangeListener letterListener;
    private float itemHeight;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * These colours are read on each onDraw, so changing them takes effect only on the next
     * redraw.
     */
    private int defaultColor = 0xffffffff;
    private int pressedColor = 0xff000000;

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(defaultColor);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private int measureTextHeight(String str) {
        Rect bounds = new Rect();
        paint.getTextBounds(str, 0, str.length(), bounds);
        return bounds.height();
    }

    public void setColorDefault(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setColorPressed(int color) {
        pressedColor = color;
    }

    /**
     * The list is copied, not kept, and a '#' entry is always put at index 0, so every other
     * entity's index shifts up by one.
     */
    public void setDataEntities(ArrayList<DataEntity> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        DataEntity e = new DataEntity();
        e.setChar_First('#');
        this.entities.add(0, e);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (entities.size() > 0) {
            // itemHeight is set only here, so touches before the first draw divide by zero. For
            // example, a height of 280 with 20px top and bottom padding and 24 entries gives slots
            // of 10px.
            itemHeight = (getMeasuredHeight() - getPaddingBottom() - getPaddingTop()) * 1.0f / entities.size();
            for (int i = 0; i < entities.size(); i++) {
                String s = String.valueOf(entities.get(i).getChar_First());
                int height = measureTextHeight(s);
                // This is the text baseline: the slot's center plus half the glyph height. The
                // half uses integer division, so an odd glyph height rounds down.
                float textY = getPaddingTop() + itemHeight / 2 + height / 2 + i * itemHeight;
                if (i == selectedIndex) {
                    paint.setColor(pressedColor);
                } else {
                    paint.setColor(defaultColor);
                }
                canvas.drawText(s, textX, textY, paint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With centered text alignment this places letters at two-thirds of the width, not the
        // middle.
        textX = getMeasuredWidth() / 1.5f;
    }

    int selectedIndex = -1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float currentY = event.getY();
                // The slot index truncates the y offset divided by itemHeight. For example, y =
                // 35, top padding 0 and itemHeight 10 gives index 3. An index off either end is
                // stored but reported to no one.
                int index = (int) ((currentY - getPaddingTop()) / itemHeight);
                if (index != selectedIndex) {
                    selectedIndex = index;
                    if (selectedIndex >= 0 && selectedIndex < entities.size()) {
                        String str = String.valueOf(entities.get(selectedIndex).getChar_First());
                        if (null != letterListener) {
                            letterListener.onLetterChange(selectedIndex, str);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float currentY = event.getY();
                int index = (int) ((currentY - getPaddingTop()) / itemHeight);
                if (index != selectedIndex) {
                    selectedIndex = index;
                    if (selectedIndex >= 0 && selectedIndex < entities.size()) {
                        String str = String.valueOf(entities.get(selectedIndex).getChar_First());
                        if (null != letterListener) {
                            letterListener.onLetterChange(selectedIndex, str);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Resetting to -1 means the next press reports its letter even if it is the same
                // slot as before.
                selectedIndex = -1;
                if (null != letterListener) letterListener.onRelease();
                break;
            }
            default: {

            }
        }
        invalidate();
        // Always consuming the event keeps MOVE and UP coming to this view after DOWN.
        return true;
    }

    public void setLetterSize(float size) {
        if (null != paint) {
            paint.setTextSize(size);
        }
    }

    public interface OnLetterChangeListener {
        void onLetterChange(int index, String letter);

        void onRelease();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener thisListener) {
        this.letterListener = thisListener;
    }

}
