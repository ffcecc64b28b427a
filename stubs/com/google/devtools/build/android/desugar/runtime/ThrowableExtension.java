/*
 * Small working replacement for the desugar runtime's ThrowableExtension (left in the code by a
 * desugaring tool): prints a throwable's stack trace, suppressed exceptions included, and gives
 * access to suppressed exceptions on every platform level.
 */
package com.google.devtools.build.android.desugar.runtime;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }

    public static void printStackTrace(Throwable throwable, PrintStream s) {
        throwable.printStackTrace(s);
    }

    public static void printStackTrace(Throwable throwable, PrintWriter writer) {
        throwable.printStackTrace(writer);
    }

    public static void addSuppressed(Throwable receiver, Throwable suppressed) {
        receiver.addSuppressed(suppressed);
    }

    public static Throwable[] getSuppressed(Throwable receiver) {
        return receiver.getSuppressed();
    }
}
