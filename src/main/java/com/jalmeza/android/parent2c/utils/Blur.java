package com.jalmeza.android.parent2c.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Gaussian blur through RenderScript's intrinsic. Throws on a null context or bitmap.
 */
public class Blur {

    /** The intrinsic accepts radii in (0, 25]. */
    private static final int MAX_RADIUS = 25;

    /**
     * Returns a blurred copy of src; src is left as it is. The radius is clamped to 1..25.
     */
    public static Bitmap apply(Context context, Bitmap src, int radius) {
        if (context == null || src == null) {
            throw new IllegalArgumentException("context and src must not be null");
        }
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        RenderScript rs = RenderScript.create(context);
        try {
            Allocation input = Allocation.createFromBitmap(rs, result);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(Math.max(1, Math.min(MAX_RADIUS, radius)));
            script.setInput(input);
            script.forEach(output);
            output.copyTo(result);
            input.destroy();
            output.destroy();
            script.destroy();
        } finally {
            rs.destroy();
        }
        return result;
    }
}
