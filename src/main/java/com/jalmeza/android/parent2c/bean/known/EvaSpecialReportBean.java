package com.jalmeza.android.parent2c.bean.known;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * Result type of the special report endpoint; no screen reads its content.
 */
@SuppressWarnings("all")
public class EvaSpecialReportBean extends Base {
}
