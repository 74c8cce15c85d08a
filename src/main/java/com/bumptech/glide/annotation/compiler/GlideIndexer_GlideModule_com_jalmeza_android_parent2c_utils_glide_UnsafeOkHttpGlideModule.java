package com.bumptech.glide.annotation.compiler;

/**
 * A generated class that contains indexed information about classes annotated
 * with {@link GlideModule}. This class supports
 * {@link GeneratedAppGlideModule}. Applications should rely on {@link GeneratedAppGlideModule}
 * instead to indirectly use this information.
 */
@Index(
    modules = "com.jalmeza.android.parent2c.utils.glide.UnsafeOkHttpGlideModule"
)
@SuppressWarnings("rawtypes")
public class GlideIndexer_GlideModule_com_jalmeza_android_parent2c_utils_glide_UnsafeOkHttpGlideModule {
}
