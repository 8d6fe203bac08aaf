/*
 * Vertical index bar that draws a list of letters, A to Z by default, in equal-height rows and
 * reports which letter a finger is on. onTouchEvent maps the touch y to a row index, updates
 * choose, redraws and calls the registered OnTouchEventInterface. onDraw then highlights the
 * letter at index choose. choose is -1 while nothing is pressed and is reset on release.
 */
package com.dortania.widget.carBrandFamilyVehicle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import weight.ttpc.com.weight.R;

public class LetterListView extends View {
    private float font_size;
    private int font_color;
    private int bg_color;
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z"};
    private Paint paint = new Paint();
    private int choose = -1;
    private OnTouchEventInterface mOnTouchEventInterface;
    private State touch_state = State.none;
    private int every_character_height;
    private int every_character_width;

    /**
     * Skips init, so font_size and both colors stay at zero.
     */
    public LetterListView(Context context) {
        super(context);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Text size defaults to 30 px, and the background and font colors both default to white.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LetterListView);
        font_size = array.getDimension(R.styleable.LetterListView_text_size, 30);
        bg_color = array.getColor(R.styleable.LetterListView_bg_color, Color.WHITE);
        font_color = array.getColor(R.styleable.LetterListView_font_color, Color.WHITE);
        array.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(bg_color);
        int height = getHeight();
        int width = getWidth();
        // Paint settings are reapplied at the start of each pass, so the chosen letter's black
        // bold highlight does not carry over to the next letter.
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(font_color);
            paint.setFakeBoldText(false);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            paint.setTextSize(font_size);
            every_character_width = (int) paint.measureText(letters[i]);
            every_character_height = height / letters.length;
            // x坐标等于中间-字符串宽度的一半.
            float x = (width - paint.measureText(letters[i])) / 2;
            // Integer division gives each letter a row of height / letters.length pixels, with its
            // baseline at the bottom of the row: a height of 520 with 26 letters gives 20 px rows,
            // so C (i = 2) sits at y = 60.
            float y = height / letters.length * i + height / letters.length;
            if (choose == i) {
                paint.setColor(Color.BLACK);
                paint.setFakeBoldText(true);
            }
            canvas.drawText(letters[i], x, y, paint);
        }
        paint.reset();

    }
    /**
     * The new array takes effect on the next draw or touch; no redraw is requested here.
     */
    public void setLetters(String[] letters) {
        this.letters = letters;
    }
    public void setOnTouchEventInterface(OnTouchEventInterface touchEventInterface) {
        this.mOnTouchEventInterface = touchEventInterface;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int oldchoose = choose;
        final int action = event.getAction();
        float y = event.getY();
        // Finds the row under the finger with the same split as onDraw: height 520, 26 letters and
        // y = 130 give 6.5, truncated to 6, which is G. The range checks below drop indexes that
        // fall outside the array.
        int c = (int) (y / getHeight() * letters.length);
        switch (action) {
            // A release reports the letter under the finger with isShow false, then clears the
            // highlight even when no letter was hit.
            case MotionEvent.ACTION_UP:
                touch_state = State.up;
                if (mOnTouchEventInterface != null && c >= 0
                        && c < letters.length) {
                    if (touch_state != State.move) {
                        if (touch_state == State.up)
                            mOnTouchEventInterface.OnTouchCharacter(letters[c], false);
                    }
                }
                choose = -1;
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                touch_state = State.down;
                // After a release choose is -1, so a new press normally reports its letter with
                // isShow true and highlights it.
                if (c != oldchoose) {
                    if (mOnTouchEventInterface != null && c >= 0
                            && c < letters.length) {
                        if (touch_state != State.move) {
                            if (touch_state == State.down)
                                mOnTouchEventInterface.OnTouchCharacter(letters[c], true);
                        }
                        choose = c;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                touch_state = State.move;
                // Only a move into a different row reports, so dragging within one letter does not
                // repeat the callback.
                if (c != oldchoose) {
                    if (mOnTouchEventInterface != null && c >= 0
                            && c < letters.length) {
                        if (touch_state == State.move)
                            mOnTouchEventInterface.OnTouchCharacter(letters[c], true);
                        choose = c;
                        invalidate();
                    }
                }
                break;
        }
        // Consuming every event keeps the gesture's MOVE and UP events coming to this view.
        return true;
    }

    public enum State {
        none,
        up,
        move,
        down
    }

    public interface OnTouchEventInterface {
        void OnTouchCharacter(String character, boolean isShow);
    }
}
