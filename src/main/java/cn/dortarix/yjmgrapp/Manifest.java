/*
 * Exposes the app's JPush message permission name as a compile-time string constant.
 */
package cn.dortarix.yjmgrapp;

public final class Manifest {
    public static final class permission {
      public static final String JPUSH_MESSAGE="cn.dortarix.yjmgrapp.permission.JPUSH_MESSAGE";
    }
}
