/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), a service that cannot be reached here: supplies user names and avatars for notifications and lists.
 */
package com.netease.nimlib.sdk.uinfo;

import android.graphics.Bitmap;

public interface UserInfoProvider {
    /** The display name of an account, or null. */
    String getDisplayNameForMessageNotifier(String account, String sessionId, int sessionType);

    /** The avatar of an account, or null. */
    Bitmap getAvatarForMessageNotifier(int sessionType, String sessionId);
}
