/*
 * Glide passes in the decoded bitmap and the target size; transform centre-crops it, then paints
 * the crop through a bitmap shader as one rounded rectangle onto a pooled ARGB_8888 bitmap.
 * equals, hashCode and updateDiskCacheKey identify the transformation by its ID and its radius in
 * px, so Glide's memory and disk caches can tell results with different radii apart.
 */
package com.jalmeza.android.parent2c.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Centre-crops to the target size, then rounds the corners with a radius given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.jalmeza.android.parent2c.utils.glide.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final float radiusPx;

    public GlideRoundTransform(Context context, int radiusDp) {
        // The dp value is converted once, here. For example, density 3.0 and 8 dp give 24 px, and
        // every later comparison and cache key uses that px value.
        this.radiusPx = context.getResources().getDisplayMetrics().density * radiusDp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        // The corners outside the rounded rectangle are left undrawn, so the bitmap must keep
        // alpha for them to stay transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        RectF rect = new RectF(0f, 0f, cropped.getWidth(), cropped.getHeight());
        canvas.drawRoundRect(rect, radiusPx, radiusPx, paint);
        canvas.setBitmap(null);
        // centerCrop may hand back the input itself when it already fits. Only a separate
        // intermediate bitmap is returned to the pool here.
        if (cropped != toTransform) {
            pool.put(cropped);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // This is an exact float comparison, so 8 dp on two screens with different densities are
        // not equal.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radiusPx);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as text, e.g. 24.0 becomes "24.0", so each radius gets its own
        // disk cache entry.
        messageDigest.update(Float.toString(radiusPx).getBytes(Charset.forName("UTF-8")));
    }
}
