/*
 * Marks a method with a single int value; runtime retention lets code find the annotation and read
 * that value through reflection.
 */
package com.jalmeza.android.parent2c.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AfterPermissionGranted {
    int value();
}
