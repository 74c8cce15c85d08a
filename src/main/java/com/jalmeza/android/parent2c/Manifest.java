package com.jalmeza.android.parent2c;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name prefixed with the application package; must match the manifest declaration
     * exactly.
     */
    public static final String MIPUSH_RECEIVE = "com.jalmeza.android.parent2c.permission.MIPUSH_RECEIVE";
  }
}
