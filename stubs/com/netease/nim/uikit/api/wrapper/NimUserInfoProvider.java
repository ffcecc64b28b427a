/*
 * Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), part of an IM service that cannot be reached here: supplies names and avatars for notifications; with no IM server there is no user data,
 * so it answers null (the SDK then uses the account id).
 */
package com.netease.nim.uikit.api.wrapper;

import android.content.Context;
import android.graphics.Bitmap;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class NimUserInfoProvider implements UserInfoProvider {
    private final Context context;

    public NimUserInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getDisplayNameForMessageNotifier(String account, String sessionId, int sessionType) {
        return null;
    }

    @Override
    public Bitmap getAvatarForMessageNotifier(int sessionType, String sessionId) {
        return null;
    }
}
