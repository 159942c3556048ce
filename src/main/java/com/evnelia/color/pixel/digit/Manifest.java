/*
 * Holds the package's ad SDK permission name as a string constant.
 */
package com.evnelia.color.pixel.digit;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.comic.avatar2.maker.openadsdk.permission.TT_PANGOLIN";
  }
}
