/*
 * Declares the app's custom permission names as string constants so code can refer to them by
 * field. Each value is the application package followed by a permission suffix, and the set is
 * split between two prefixes.
 */
package com.cydabex.luping;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.cydabex.luping.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.cydabex.luping.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.cydabex.luping.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.cydabex.luping.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.cydabex.luping.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.cydabex.luping.permission.PUSH_WRITE_PROVIDER";
  }
}
