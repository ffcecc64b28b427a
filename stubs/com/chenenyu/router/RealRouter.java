/*
 * Small working replacement for the router's builder: collects one route call in a RouteRequest
 * and, on go(...), finds the target, runs its interceptors and starts it.
 */
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

class RealRouter implements IRouter {
    private final RouteRequest request;

    RealRouter(Uri uri) {
        request = new RouteRequest(uri);
    }

    @Override
    public IRouter with(Bundle bundle) {
        if (bundle != null) {
            request.getExtras().putAll(bundle);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public IRouter with(String key, Object value) {
        Bundle b = request.getExtras();
        if (value == null) {
            b.putString(key, null);
        } else if (value instanceof String) {
            b.putString(key, (String) value);
        } else if (value instanceof Integer) {
            b.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            b.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            b.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            b.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            b.putFloat(key, (Float) value);
        } else if (value instanceof Short) {
            b.putShort(key, (Short) value);
        } else if (value instanceof Byte) {
            b.putByte(key, (Byte) value);
        } else if (value instanceof Character) {
            b.putChar(key, (Character) value);
        } else if (value instanceof CharSequence) {
            b.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            b.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            b.putParcelable(key, (Parcelable) value);
        } else if (value instanceof String[]) {
            b.putStringArray(key, (String[]) value);
        } else if (value instanceof int[]) {
            b.putIntArray(key, (int[]) value);
        } else if (value instanceof Serializable) {
            b.putSerializable(key, (Serializable) value);
        } else if (value instanceof ArrayList) {
            b.putParcelableArrayList(key, (ArrayList<Parcelable>) value);
        } else {
            throw new IllegalArgumentException("cannot put " + value.getClass().getName() + " for " + key);
        }
        return this;
    }

    @Override
    public IRouter requestCode(int requestCode) {
        request.setRequestCode(requestCode);
        return this;
    }

    @Override
    public IRouter addFlags(int flags) {
        request.setFlags(request.getFlags() | flags);
        return this;
    }

    @Override
    public IRouter setFlags(int flags) {
        request.setFlags(flags);
        return this;
    }

    @Override
    public IRouter anim(int enterAnim, int exitAnim) {
        request.setAnim(enterAnim, exitAnim);
        return this;
    }

    @Override
    public IRouter callback(RouteCallback callback) {
        request.setCallback(callback);
        return this;
    }

    @Override
    public IRouter skipInterceptors() {
        request.setSkipInterceptors(true);
        return this;
    }

    @Override
    public IRouter addInterceptors(String... names) {
        if (names != null) {
            for (String n : names) {
                request.getAddedInterceptors().add(n);
            }
        }
        return this;
    }

    @Override
    public IRouter removeInterceptors(String... names) {
        if (names != null) {
            for (String n : names) {
                request.getRemovedInterceptors().add(n);
            }
        }
        return this;
    }

    @Override
    public RouteRequest getRouteRequest() {
        return request;
    }

    @Override
    public Intent getIntent(Context context) {
        Class<?> target = Router.findTarget(request.getUri());
        if (target == null) {
            return null;
        }
        return buildIntent(context, target);
    }

    private Intent buildIntent(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        Bundle extras = new Bundle();
        Uri uri = request.getUri();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                extras.putString(name, uri.getQueryParameter(name));
            }
        }
        extras.putAll(request.getExtras());
        intent.putExtras(extras);
        int flags = request.getFlags();
        if (findActivity(context) == null) {
            flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        if (flags != 0) {
            intent.addFlags(flags);
        }
        return intent;
    }

    /** Runs the interceptors and answers the intent to start, or null when the route ends here. */
    private Intent prepare(Context context) {
        Uri uri = request.getUri();
        Class<?> target = Router.findTarget(uri);
        if (target == null) {
            Log.w(Router.TAG, "no route matches " + uri);
            finish(RouteResult.FAILED, "no route matches " + Router.routeKey(uri));
            return null;
        }
        if (!request.isSkipInterceptors()) {
            Set<String> names = new LinkedHashSet<>();
            String[] own = Router.interceptorsOf(target);
            if (own != null) {
                for (String n : own) {
                    names.add(n);
                }
            }
            names.addAll(request.getAddedInterceptors());
            names.removeAll(request.getRemovedInterceptors());
            for (String name : names) {
                RouteInterceptor interceptor = Router.interceptor(name);
                if (interceptor != null && interceptor.intercept(context, request)) {
                    Router.log("intercepted by " + name + ": " + uri);
                    finish(RouteResult.INTERCEPTED, "intercepted by " + name);
                    return null;
                }
            }
        }
        // an interceptor may have changed the url
        if (!Router.routeKey(uri).equals(Router.routeKey(request.getUri()))) {
            target = Router.findTarget(request.getUri());
            if (target == null) {
                finish(RouteResult.FAILED, "no route matches " + Router.routeKey(request.getUri()));
                return null;
            }
        }
        return buildIntent(context, target);
    }

    private void finish(RouteResult result, String message) {
        RouteCallback callback = request.getCallback();
        if (callback != null) {
            callback.callback(result, request.getUri(), message);
        }
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    @Override
    public void go(Context context) {
        Intent intent = prepare(context);
        if (intent == null) {
            return;
        }
        Activity activity = findActivity(context);
        try {
            if (activity != null && request.getRequestCode() >= 0) {
                activity.startActivityForResult(intent, request.getRequestCode());
            } else {
                context.startActivity(intent);
            }
        } catch (RuntimeException e) {
            Log.w(Router.TAG, "cannot start " + intent.getComponent(), e);
            finish(RouteResult.FAILED, String.valueOf(e.getMessage()));
            return;
        }
        if (activity != null && request.getEnterAnim() >= 0 && request.getExitAnim() >= 0) {
            activity.overridePendingTransition(request.getEnterAnim(), request.getExitAnim());
        }
        finish(RouteResult.SUCCEED, "");
    }

    @Override
    public void go(android.app.Fragment fragment) {
        Activity activity = fragment.getActivity();
        Intent intent = prepare(activity);
        if (intent == null) {
            return;
        }
        try {
            if (request.getRequestCode() >= 0) {
                fragment.startActivityForResult(intent, request.getRequestCode());
            } else {
                fragment.startActivity(intent);
            }
        } catch (RuntimeException e) {
            Log.w(Router.TAG, "cannot start " + intent.getComponent(), e);
            finish(RouteResult.FAILED, String.valueOf(e.getMessage()));
            return;
        }
        if (activity != null && request.getEnterAnim() >= 0 && request.getExitAnim() >= 0) {
            activity.overridePendingTransition(request.getEnterAnim(), request.getExitAnim());
        }
        finish(RouteResult.SUCCEED, "");
    }

    @Override
    public void go(android.support.v4.app.Fragment fragment) {
        Activity activity = fragment.getActivity();
        Intent intent = prepare(activity);
        if (intent == null) {
            return;
        }
        try {
            if (request.getRequestCode() >= 0) {
                fragment.startActivityForResult(intent, request.getRequestCode());
            } else {
                fragment.startActivity(intent);
            }
        } catch (RuntimeException e) {
            Log.w(Router.TAG, "cannot start " + intent.getComponent(), e);
            finish(RouteResult.FAILED, String.valueOf(e.getMessage()));
            return;
        }
        if (activity != null && request.getEnterAnim() >= 0 && request.getExitAnim() >= 0) {
            activity.overridePendingTransition(request.getEnterAnim(), request.getExitAnim());
        }
        finish(RouteResult.SUCCEED, "");
    }
}
