package com.dortania.consumerspeed.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.dortania.widget.pulltorefresh.consumer.WanimationDrawable;

/**
 * Supplies 22 pull frames and 26 refresh frames to WanimationDrawable. Both sizes are measured
 * lazily from the first pull frame.
 */
public class RefreshAnimationDrawable extends WanimationDrawable {
    private int imageHeight = 0;
    private int imageWidth = 0;
    // Frame resources of the pull animation
    public static final int[] pullImageIds = {2131623943, 2131623944, 2131623955, 2131623958, 2131623959, 2131623960,
        2131623961, 2131623962, 2131623963, 2131623964, 2131623945, 2131623946,
        2131623947, 2131623948, 2131623949, 2131623950, 2131623951, 2131623952,
        2131623953, 2131623954, 2131623956, 2131623957};
    // Frame resources of the refresh animation
    public static final int[] refreshImageIds = {2131624000, 2131624001, 2131624012, 2131624019, 2131624020, 2131624021,
        2131624022, 2131624023, 2131624024, 2131624025, 2131624002, 2131624003,
        2131624004, 2131624005, 2131624006, 2131624007, 2131624008, 2131624009,
        2131624010, 2131624011, 2131624013, 2131624014, 2131624015, 2131624016, 2131624017, 2131624018};

    public RefreshAnimationDrawable(Context context, View targetView) {
        super(context, targetView);
    }

    @Override // com.dortania.widget.pulltorefresh.consumer.WanimationDrawable
    public Bitmap getBitmap(boolean state, int pos) {
        if (state) {
            if (pos < pullImageIds.length) {
                return BitmapFactory.decodeResource(this.mContext.getResources(), pullImageIds[pos]);
            }
            return null;
        } else if (pos < refreshImageIds.length) {
            return BitmapFactory.decodeResource(this.mContext.getResources(), refreshImageIds[pos]);
        } else {
            return null;
        }
    }

    @Override // com.dortania.widget.pulltorefresh.consumer.WanimationDrawable
    public int getPullImageCount() {
        // This must equal pullImageIds.length so that getBitmap never returns null for a valid
        // position.
        return pullImageIds.length;
    }

    @Override // com.dortania.widget.pulltorefresh.consumer.WanimationDrawable
    public int getRefreshImageCount() {
        return refreshImageIds.length;
    }

    @Override // com.dortania.widget.pulltorefresh.consumer.WanimationDrawable
    public int getImageHeight() {
        // Zero means not yet measured. The first pull frame is decoded once and recycled right
        // away, so only the number is kept.
        if (this.imageHeight == 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(this.mContext.getResources(), pullImageIds[0]);
            this.imageHeight = bitmap.getHeight();
            bitmap.recycle();
        }
        return this.imageHeight;
    }

    @Override // com.dortania.widget.pulltorefresh.consumer.WanimationDrawable
    public int getImageWidth() {
        // Cached the same way as the height, but with a separate decode of the same frame.
        if (this.imageWidth == 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(this.mContext.getResources(), pullImageIds[0]);
            this.imageWidth = bitmap.getWidth();
            bitmap.recycle();
        }
        return this.imageWidth;
    }

    @Override // com.dortania.widget.pulltorefresh.consumer.WanimationDrawable
    public int getHeaderHeight() {
        return 150;
    }

    @Override // com.dortania.widget.pulltorefresh.consumer.WanimationDrawable
    public String getRefreshPrepareText() {
        return "松手刷新...";
    }

    @Override // com.dortania.widget.pulltorefresh.consumer.WanimationDrawable
    public String getRefreshBeginText() {
        return "更新中...";
    }

    @Override // com.dortania.widget.pulltorefresh.consumer.WanimationDrawable
    public String getRefreshBeforeText() {
        // Shares its text with getRefreshCompleteText, so the header shows the same prompt before
        // a pull and after a refresh.
        return "下拉刷新...";
    }

    @Override // com.dortania.widget.pulltorefresh.consumer.WanimationDrawable
    public String getRefreshCompleteText() {
        return "下拉刷新...";
    }

    @Override // com.dortania.widget.pulltorefresh.consumer.WanimationDrawable
    public boolean isNeedText() {
        return true;
    }

    @Override // com.dortania.widget.pulltorefresh.consumer.WanimationDrawable
    public long getAniamtionDuration() {
        return 3000;
    }
}
