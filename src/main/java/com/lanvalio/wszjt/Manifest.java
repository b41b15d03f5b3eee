package com.lanvalio.wszjt;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Prefixed with APPLICATION_ID, not with this class's package name.
   */
  public static final class permission {
    public static final String TT_PANGOLIN = "com.bense.ztwgjx.openadsdk.permission.TT_PANGOLIN";
  }
}
