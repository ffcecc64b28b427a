/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), a service that cannot be reached here. The SDK is set up as asked, but the IM server cannot be reached: every login fails (the
 * callback gets onFailed with CODE_UNREACHABLE, on the main thread), the account stays UNLOGIN
 * and no status change or message is ever reported.
 */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;
import java.util.List;

public class NIMClient {
    /** Failure code of a request whose server cannot be reached. */
    public static final int CODE_UNREACHABLE = 415;

    private static Context appContext;
    private static SDKOptions options;
    private static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();

    /**
     * Sets the SDK up. With login info the real SDK would log in by itself; here the server
     * cannot be reached, so the account stays UNLOGIN.
     */
    public static void init(Context context, LoginInfo info, SDKOptions sdkOptions) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        options = sdkOptions;
    }

    public static StatusCode getStatus() {
        return StatusCode.UNLOGIN;
    }

    public static SDKOptions getOptions() {
        return options;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        if (service == AuthService.class) {
            return (T) AUTH_SERVICE;
        }
        if (service == AuthServiceObserver.class) {
            return (T) AUTH_OBSERVER;
        }
        throw new IllegalArgumentException("service not available: " + service.getName());
    }

    private static final AuthService AUTH_SERVICE = new AuthService() {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            return new UnreachableFuture<>();
        }

        @Override
        public void logout() {
        }
    };

    private static final AuthServiceObserver AUTH_OBSERVER = new AuthServiceObserver() {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            synchronized (statusObservers) {
                statusObservers.remove(observer);
                if (register) {
                    statusObservers.add(observer);
                }
            }
        }
    };

    /** A request that fails because the server cannot be reached. */
    private static class UnreachableFuture<T> implements AbortableFuture<T> {
        private volatile boolean aborted;

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!aborted) {
                        callback.onFailed(CODE_UNREACHABLE);
                    }
                }
            });
        }

        @Override
        public boolean abort() {
            aborted = true;
            return true;
        }
    }
}
