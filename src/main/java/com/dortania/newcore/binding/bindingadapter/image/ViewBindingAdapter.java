/*
 * Binding helper for a SimpleDraweeView that sets an optional placeholder and then the image
 * address.
 */
package com.dortania.newcore.binding.bindingadapter.image;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

/** Binds an image address to a Fresco view; a placeholder resource shows while it is empty. */
public class ViewBindingAdapter {
    public static void loadImage(SimpleDraweeView view, String url, int placeholderRes, int width, int height,
                                 Object postprocessor) {
        // Zero means no placeholder, so the view keeps whatever placeholder it already had.
        if (placeholderRes != 0) {
            view.getHierarchy().setPlaceholderImage(placeholderRes);
        }
        view.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }
}
