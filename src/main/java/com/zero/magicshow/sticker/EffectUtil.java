package com.zero.magicshow.sticker;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticker helpers of the image editor. addonList holds the stickers the sticker sheet offers;
 * while it is empty the sheet offers the device's recent pictures instead.
 */
public class EffectUtil {

    public static List<Addon> addonList = new ArrayList<>();

    public interface StickerCallback {
        void onRemoveSticker(Addon addon);
    }

    /**
     * Puts the sticker on the overlay; callback hears when the user deletes it there.
     */
    public static void addStickerImage(MyImageViewDrawableOverlay overlay, Context context,
                                       Addon addon, StickerCallback callback) {
        if (overlay == null) {
            return;
        }
        overlay.addSticker(addon, callback);
    }

    /**
     * Draws the overlay's stickers onto the canvas of the picture being saved. The canvas must be
     * in the overlay's coordinates (the editor makes it the size of the picture view, which the
     * overlay matches).
     */
    public static void applyOnSave(Canvas canvas, MyImageViewDrawableOverlay overlay) {
        if (canvas == null || overlay == null) {
            return;
        }
        overlay.drawStickers(canvas);
    }
}
