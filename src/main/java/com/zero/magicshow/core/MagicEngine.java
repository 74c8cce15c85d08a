// Stand-in for the GPU filter renderer: shows and returns the bitmap it is given; the filter type
// and beauty level are accepted and kept but not rendered.
package com.zero.magicshow.core;

import com.zero.magicshow.core.filter.utils.MagicFilterType;
import com.zero.magicshow.core.widget.MagicImageView;

/**
 * Entry point for filter and beauty settings of one MagicImageView; built with Builder.
 */
public class MagicEngine {

    private final MagicImageView imageView;

    private MagicEngine(MagicImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Starts with no beauty applied.
     */
    public void initBeauty() {
        imageView.setWhiteSkin(0);
    }

    public void uninitBeauty() {
        imageView.uninitMagicBeautify();
    }

    public void setFilter(MagicFilterType type) {
        imageView.setFilter(type);
    }

    public static class Builder {

        public MagicEngine build(MagicImageView imageView) {
            return new MagicEngine(imageView);
        }
    }
}
