// Stand-in for the GPU filter renderer: shows and returns the bitmap it is given; the filter type
// and beauty level are accepted and kept but not rendered.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zero.magicshow.common.utils.CommonStatusListener;
import com.zero.magicshow.core.filter.utils.MagicFilterType;

/**
 * Shows the bitmap stretched to the view (the editor sizes the view to the bitmap's aspect
 * ratio, and composes the result the same way). commit() hands the bitmap to the process
 * listener on the next main-loop turn, so a listener set right after commit() still gets it.
 */
public class MagicImageView extends ImageView {

    private Bitmap bitmap;
    private MagicFilterType filterType = MagicFilterType.NONE;
    private volatile int whiteSkinLevel;
    private CommonStatusListener<Bitmap> processListener;

    public MagicImageView(Context context) {
        this(context, null);
    }

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void reftreshDisplay() {
        invalidate();
    }

    public void setFilter(MagicFilterType filterType) {
        this.filterType = filterType == null ? MagicFilterType.NONE : filterType;
        invalidate();
    }

    public MagicFilterType getFilterType() {
        return filterType;
    }

    /**
     * Called off the main thread by the editor, so it only records the level.
     */
    public void setWhiteSkin(int level) {
        whiteSkinLevel = level;
    }

    public void uninitMagicBeautify() {
        whiteSkinLevel = 0;
    }

    public void setProcessListener(CommonStatusListener<Bitmap> processListener) {
        this.processListener = processListener;
    }

    public void commit() {
        post(new Runnable() {
            @Override
            public void run() {
                if (processListener == null) {
                    return;
                }
                if (bitmap == null || bitmap.isRecycled()) {
                    processListener.onFailure(-1, "no bitmap");
                } else {
                    processListener.onSuccess(bitmap);
                }
            }
        });
    }

    /**
     * Detaches the bitmap from the view before recycling it, so the view never draws a recycled
     * bitmap.
     */
    public void freeBitmap() {
        Bitmap old = bitmap;
        bitmap = null;
        super.setImageDrawable(null);
        if (old != null && !old.isRecycled()) {
            old.recycle();
        }
    }
}
