/*
 * Stand-in for the Walle APK channel reader (com.meituan.android.walle): reads the channel that a
 * packaging step writes into the APK's signing block. No such step runs for this build, so no
 * channel is found and the answers are null.
 */
package com.meituan.android.walle;

import android.content.Context;

import java.util.Map;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /** The APK's channel, or null when it has none. */
    public static String getChannel(Context context) {
        return getChannel(context, null);
    }

    /** The APK's channel, or defaultChannel when it has none. */
    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }

    /** The channel's extra values, or null when the APK has no channel. */
    public static Map<String, String> getChannelInfoMap(Context context) {
        return null;
    }
}
