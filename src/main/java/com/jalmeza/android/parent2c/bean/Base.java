/*
 * Empty Serializable root that the beans here extend to become serializable.
 */
package com.jalmeza.android.parent2c.bean;

import java.io.Serializable;

@SuppressWarnings("all")
public class Base implements Serializable {

}
