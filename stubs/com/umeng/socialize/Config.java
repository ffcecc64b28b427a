/*
 * Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize), a service that cannot be
 * reached here: its global switches.
 */
package com.umeng.socialize;

public class Config {
    /** Whether the SDK logs. */
    public static boolean DEBUG = false;
}
