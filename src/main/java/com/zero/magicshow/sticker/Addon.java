package com.zero.magicshow.sticker;

import android.graphics.Bitmap;

/**
 * A bitmap with the size it should be shown at; used for stickers and for decoded pictures.
 */
public class Addon {
    public Bitmap bitmap;
    public int originWdith;
    public int originHeight;

    /**
     * The shown size starts as the bitmap's own size.
     */
    public Addon(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            originWdith = bitmap.getWidth();
            originHeight = bitmap.getHeight();
        }
    }
}
