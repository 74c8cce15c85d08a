/*
 * Declares a Base subclass that adds no fields or behaviour.
 */
package com.jalmeza.android.parent2c.event;

import com.jalmeza.android.parent2c.bean.Base;

public class LoginOutBean extends Base {
}
