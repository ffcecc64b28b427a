package com.miridex.session;

/**
 * Set-up of the IM conversation screens, done once after the UI kit is initialised.
 */
public class SessionHelper {
    private static boolean initialized;

    public static void init() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
