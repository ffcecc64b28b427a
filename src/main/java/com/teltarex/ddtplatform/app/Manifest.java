/*
 * Permission name strings scoped to the app package, one for JPush messages and one for receiving
 * messages.
 */
package com.teltarex.ddtplatform.app;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.teltarex.ddtplatform.app.permission.JPUSH_MESSAGE";
    public static final String RECEIVE_MSG = "com.teltarex.ddtplatform.app.permission.RECEIVE_MSG";
  }
}
