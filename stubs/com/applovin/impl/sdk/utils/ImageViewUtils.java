// Stand-in for the mediation ad SDK's image view helper (ad SDK, can't be had here): only what DispatchTask calls.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * b shows the bitmap in the image view.
 */
public class ImageViewUtils {
    public static void b(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
