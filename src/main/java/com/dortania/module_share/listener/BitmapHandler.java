/*
 * The constructor and handleBitmap ignore their arguments, so calling them has no effect.
 */
package com.dortania.module_share.listener;

import android.graphics.Bitmap;

import com.dortania.module_share.model.BasePlatform;

public class BitmapHandler {

    public BitmapHandler(BasePlatform share) {
    }

    public void handleBitmap(Bitmap bitmap) {
    }
}
