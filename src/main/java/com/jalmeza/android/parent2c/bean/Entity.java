package com.jalmeza.android.parent2c.bean;

/**
 * Common parent of the health, favorite and share result beans. Like Base it only makes its
 * subclasses Serializable.
 */
@SuppressWarnings("all")
public class Entity extends Base {
}
