package com.zero.magicshow.common.utils;

import com.zero.magicshow.core.filter.utils.MagicFilterType;

public class Constants {

    /**
     * Filters offered by the editor's filter list, in list order; NONE (the original) comes first.
     */
    public static final MagicFilterType[] FILTER_TYPES = MagicFilterType.values();
}
