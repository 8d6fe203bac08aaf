/*
 * Supplies the frames, sizes and prompt texts that the WanimationDrawable pull-to-refresh header
 * asks for. There are two fixed frame lists, 22 pull frames and 26 refresh frames, and getBitmap
 * chooses between them by its boolean flag. Frame size is measured lazily from the first pull
 * frame and cached in two fields, and the remaining overrides return constants.
 */
package com.dortania.consumerspeed.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.dortania.consumerspeed.R;
import com.dortania.widget.pulltorefresh.consumer.WanimationDrawable;

public class RefreshAnimationDrawable extends WanimationDrawable {
    /**
     * Zero means not yet measured; getImageHeight and getImageWidth fill these on their first
     * call.
     */
    private int imageHeight = 0;
    private int imageWidth = 0;
    // Frame resources of the pull animation
    public static final int[] pullImageIds = {R.mipmap.refresh_pull_01, R.mipmap.refresh_pull_02, R.mipmap.refresh_pull_03, R.mipmap.refresh_pull_04, R.mipmap.refresh_pull_05, R.mipmap.refresh_pull_06,
        R.mipmap.refresh_pull_07, R.mipmap.refresh_pull_08, R.mipmap.refresh_pull_09, R.mipmap.refresh_pull_10, R.mipmap.refresh_pull_11, R.mipmap.refresh_pull_12,
        R.mipmap.refresh_pull_13, R.mipmap.refresh_pull_14, R.mipmap.refresh_pull_15, R.mipmap.refresh_pull_16, R.mipmap.refresh_pull_17, R.mipmap.refresh_pull_18,
        R.mipmap.refresh_pull_19, R.mipmap.refresh_pull_20, R.mipmap.refresh_pull_21, R.mipmap.refresh_pull_22};
    // Frame resources of the refresh animation
    public static final int[] refreshImageIds = {R.mipmap.refresh_load_01, R.mipmap.refresh_load_02, R.mipmap.refresh_load_03, R.mipmap.refresh_load_04, R.mipmap.refresh_load_05, R.mipmap.refresh_load_06,
        R.mipmap.refresh_load_07, R.mipmap.refresh_load_08, R.mipmap.refresh_load_09, R.mipmap.refresh_load_10, R.mipmap.refresh_load_11, R.mipmap.refresh_load_12,
        R.mipmap.refresh_load_13, R.mipmap.refresh_load_14, R.mipmap.refresh_load_15, R.mipmap.refresh_load_16, R.mipmap.refresh_load_17, R.mipmap.refresh_load_18,
        R.mipmap.refresh_load_19, R.mipmap.refresh_load_20, R.mipmap.refresh_load_21, R.mipmap.refresh_load_22, R.mipmap.refresh_load_23, R.mipmap.refresh_load_24, R.mipmap.refresh_load_25, R.mipmap.refresh_load_26};

    public RefreshAnimationDrawable(Context context, View targetView) {
        super(context, targetView);
    }

    /**
     * true selects pull frames and false selects refresh frames, and a pos past the end returns
     * null: getBitmap(true, 21) decodes refresh_pull_22, getBitmap(true, 22) returns null, and
     * getBitmap(false, 22) decodes refresh_load_23. Each call decodes a new Bitmap, which nothing
     * here caches or recycles.
     */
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

    /**
     * Both counts are read from the arrays, so adding a frame id changes the count and getBitmap's
     * valid range together.
     */
    @Override // com.dortania.widget.pulltorefresh.consumer.WanimationDrawable
    public int getPullImageCount() {
        return pullImageIds.length;
    }

    @Override // com.dortania.widget.pulltorefresh.consumer.WanimationDrawable
    public int getRefreshImageCount() {
        return refreshImageIds.length;
    }

    /**
     * Decodes the first pull frame once, keeps its height and recycles the bitmap right away, so
     * later calls return the cached value. getImageWidth decodes the same frame separately for its
     * own field.
     */
    @Override // com.dortania.widget.pulltorefresh.consumer.WanimationDrawable
    public int getImageHeight() {
        if (this.imageHeight == 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(this.mContext.getResources(), pullImageIds[0]);
            this.imageHeight = bitmap.getHeight();
            bitmap.recycle();
        }
        return this.imageHeight;
    }

    @Override // com.dortania.widget.pulltorefresh.consumer.WanimationDrawable
    public int getImageWidth() {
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

    /**
     * The prompt texts are literal strings, not string resources, so they do not change with the
     * device locale.
     */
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
        return "下拉刷新...";
    }

    /**
     * Returns the same string as getRefreshBeforeText, so after a refresh the header shows the
     * pull-down prompt again.
     */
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
