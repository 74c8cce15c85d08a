package com.zero.magicshow.core.filter.utils;

/**
 * Filter ids of the image editor, one per filter_* name in the app's string table.
 */
public enum MagicFilterType {
    NONE,
    FAIRYTALE,
    SUNRISE,
    SUNSET,
    WHITECAT,
    SKINWHITEN,
    HEALTHY,
    SWEETS,
    ROMANCE,
    SAKURA,
    WARM,
    TENDER,
    NOSTALGIA,
    LATTE,
    LOMO,
    PIXAR,
    SKETCH,
    INKWELL,
    HEFE,
    HUDSON,
    KEVIN,
    N1977,
    NASHVILLE,
    RISE,
    SIERRA,
    SUTRO,
    TOASTERO,
    VALENCIA,
    WALDEN,
    XPROII,
    FREUD
}
