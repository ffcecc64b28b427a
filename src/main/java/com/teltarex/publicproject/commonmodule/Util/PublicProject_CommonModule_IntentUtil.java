/*
 * Makes every screen change through the Router library from a route string. A call can add a
 * Bundle, a request code, task-clearing flags and enter and exit animations. The short overloads
 * fill in null or -1 and delegate to the full ones, so each family has one place where the router
 * call is made.
 */
package com.teltarex.publicproject.commonmodule.Util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.chenenyu.router.IRouter;
import com.chenenyu.router.Router;
import com.teltarex.publicproject.commonmodule.R;

/**
 * Description:页面跳转工具（路由跳转）
 * 所有跳转都经过路由：url 为路由表中的地址，可带 ?key=value 参数。
 */
public class PublicProject_CommonModule_IntentUtil {

    private static PublicProject_CommonModule_IntentUtil mIntentUtil;

    /**
     * Lazily created shared instance; synchronized so concurrent first calls create only one.
     */
    public static synchronized PublicProject_CommonModule_IntentUtil getInstance() {
        if (mIntentUtil == null) {
            mIntentUtil = new PublicProject_CommonModule_IntentUtil();
        }
        return mIntentUtil;
    }

    /**
     * 普通跳转（带左右滑动动画）
     */
    public void intent_RouterTo(Context context, String url) {
        // -1 means no request code, so no result is asked for.
        intent_RouterTo(context, url, null, -1);
    }

    public void intent_RouterTo(Context context, String url, Bundle bundle) {
        intent_RouterTo(context, url, bundle, -1);
    }

    public void intent_RouterTo(Context context, String url, int requestCode) {
        intent_RouterTo(context, url, null, requestCode);
    }

    /**
     * 带参数、带请求码的跳转；requestCode 小于0时不需要返回结果
     */
    public void intent_RouterTo(Context context, String url, Bundle bundle, int requestCode) {
        IRouter router = Router.build(url);
        if (bundle != null) {
            router.with(bundle);
        }
        // Zero is a valid request code; only negative values skip it.
        if (requestCode >= 0) {
            router.requestCode(requestCode);
        }
        // The same slide-in-left and slide-out-right resources are used for every animated jump.
        router.anim(R.anim.publicproject_commonmodule_anim_slide_in_left, R.anim.publicproject_commonmodule_anim_slide_out_right);
        router.go(context);
    }

    /**
     * 无动画跳转
     */
    public void intent_no_animation_RouterTo(Context context, String url) {
        intent_no_animation_RouterTo(context, url, null);
    }

    public void intent_no_animation_RouterTo(Context context, String url, Bundle bundle) {
        IRouter router = Router.build(url);
        if (bundle != null) {
            router.with(bundle);
        }
        // Zero resources mean no transition animation.
        router.anim(0, 0);
        router.go(context);
    }

    /**
     * 跳转并销毁其他页面（清空任务栈）
     */
    public void intent_destruction_other_activity_RouterTo(Context context, String url) {
        intent_destruction_other_activity_RouterTo(context, url, null);
    }

    public void intent_destruction_other_activity_RouterTo(Context context, String url, Bundle bundle) {
        IRouter router = Router.build(url);
        if (bundle != null) {
            router.with(bundle);
        }
        // NEW_TASK with CLEAR_TASK finishes every activity in the task before the target starts,
        // so back cannot return to them.
        router.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        router.anim(R.anim.publicproject_commonmodule_anim_slide_in_left, R.anim.publicproject_commonmodule_anim_slide_out_right);
        router.go(context);
    }

    /**
     * 跳转并销毁其他页面（无动画）
     */
    public void intent_destruction_other_activity_RouterToNoAnim(Context context, String url) {
        intent_destruction_other_activity_RouterToNoAnim(context, url, null);
    }

    public void intent_destruction_other_activity_RouterToNoAnim(Context context, String url, Bundle bundle) {
        IRouter router = Router.build(url);
        if (bundle != null) {
            router.with(bundle);
        }
        router.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Same task clearing as the animated version, but with no transition.
        router.anim(0, 0);
        router.go(context);
    }

    /**
     * 跳转并销毁其他页面（无动画）
     */
    public void intent_destruction_other_activity_no_animation_RouterTo(Context context, String url, Bundle bundle) {
        // Behaves the same as intent_destruction_other_activity_RouterToNoAnim with a bundle, by
        // delegating to it.
        intent_destruction_other_activity_RouterToNoAnim(context, url, bundle);
    }
}
