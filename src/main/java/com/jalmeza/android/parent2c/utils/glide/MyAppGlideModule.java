/*
 * Configures Glide for the app and stops Glide from looking for modules listed in the manifest's
 * metadata.
 */
package com.jalmeza.android.parent2c.utils.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
