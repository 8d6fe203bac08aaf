/*
 * Static bitmap helpers used for sharing: decode a base64 data URL into a Bitmap, append the
 * current time in milliseconds to a string, and resize a bitmap to 100 pixels wide while keeping
 * its aspect ratio.
 */
package com.dortania.module_share.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

public class ImageUtils {

    /**
     * Decodes only the text after the first comma, so input without a comma throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Bitmap decodeDataUrl(String base64) {
        byte[] imgs = Base64.decode(base64.split(",")[1],
                Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imgs, 0, imgs.length);
    }

    public static String appendTimestamp(String string) {
        return string == null ? String.valueOf(System.currentTimeMillis())
                : string + System.currentTimeMillis();
    }

    /**
     * Example: 400x300 gives value 75 and both scales 0.25, so the result is 100x75; a zero
     * dimension returns null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == 0
                || height == 0) {
            return null;
        }

        float sizeLimit = 100f;
        // 按宽度缩放到100时对应的高度
        int value = height * 100 / width;

        Matrix matrix = new Matrix();
        float scale = (float) value / height;
        float scaleWidth = sizeLimit / width;
        matrix.postScale(scaleWidth, scale);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
