/*
 * Subclasses supply the frame bitmaps, frame counts and texts. setFrame picks which sequence and
 * frame to show, and draw centres that bitmap in the bounds with an optional caption. Alpha and
 * colour filter go to the single paint used for both the bitmap and the text.
 */
package com.dortania.widget.pulltorefresh.consumer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The header's frame animation: pull frames while pulling, refresh frames while refreshing, each
 * frame a bitmap from getBitmap.
 */
public abstract class WanimationDrawable extends Drawable {
    protected final Context mContext;
    protected final View mTargetView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts on the pull sequence at frame 0.
     */
    private boolean pulling = true;
    private int frame;

    public WanimationDrawable(Context context, View targetView) {
        this.mContext = context;
        this.mTargetView = targetView;
        // The text size is a fixed size in pixels.
        paint.setTextSize(28);
    }

    public abstract Bitmap getBitmap(boolean pulling, int position);
    public abstract int getPullImageCount();
    public abstract int getRefreshImageCount();
    public abstract int getImageHeight();
    public abstract int getImageWidth();
    public abstract int getHeaderHeight();
    public abstract String getRefreshPrepareText();
    public abstract String getRefreshBeginText();
    public abstract String getRefreshBeforeText();
    public abstract String getRefreshCompleteText();
    public abstract boolean isNeedText();
    public abstract long getAniamtionDuration();

    /** Shows frame number position of the pull (true) or refresh (false) sequence. */
    public void setFrame(boolean pulling, int position) {
        this.pulling = pulling;
        int count = pulling ? getPullImageCount() : getRefreshImageCount();
        // floorMod wraps any position, negative ones too, into 0..count-1; e.g. with count 10,
        // position 23 gives 3 and -1 gives 9. A count of zero keeps frame 0, since floorMod by
        // zero would throw.
        this.frame = count == 0 ? 0 : Math.floorMod(position, count);
        // invalidateSelf asks the drawable's callback, normally its view, to redraw.
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Bitmap bitmap = getBitmap(pulling, frame);
        // A null bitmap only skips the image; the caption may still be drawn.
        if (bitmap != null) {
            // Centres the bitmap; e.g. bounds centred at x 200 and a 60 px wide bitmap give a left
            // edge of 170.
            int left = b.centerX() - bitmap.getWidth() / 2;
            int top = b.centerY() - bitmap.getHeight() / 2;
            canvas.drawBitmap(bitmap, left, top, paint);
        }
        if (isNeedText()) {
            // While pulling the caption is getRefreshBeforeText, and while refreshing it is
            // getRefreshBeginText, drawn 16 px in from the left and with its baseline 16 px up
            // from the bottom.
            String text = pulling ? getRefreshBeforeText() : getRefreshBeginText();
            canvas.drawText(text, b.left + 16, b.bottom - 16, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reports TRANSLUCENT whatever the bitmaps hold, so whatever lies behind is still drawn.
        return PixelFormat.TRANSLUCENT;
    }
}
