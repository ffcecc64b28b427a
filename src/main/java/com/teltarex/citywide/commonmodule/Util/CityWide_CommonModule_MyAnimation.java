/*
 * Two animation helpers. One returns an unstarted horizontal shake; the other builds and
 * immediately starts a combined X/Y translation.
 */
package com.teltarex.citywide.commonmodule.Util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 常用动画
 */
public class CityWide_CommonModule_MyAnimation {

    /**
     * 左右晃动（输入有误时提示）
     *
     * @param counts 1秒内晃动的次数
     */
    public static Animation shakeAnimation(int counts) {
        // The offset runs from 0 to 10 px on the x axis. CycleInterpolator multiplies it by a
        // sine, so the view swings between -10 and +10. For example, counts 5 gives five full
        // swings within the 1000 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * 平移动画：从 (fromX, fromY) 移到 (toX, toY)，创建后即开始（延迟 startDelay，调用方可在此之前加监听）
     *
     * @param duration   时长（毫秒）
     * @param startDelay 延迟开始（毫秒）
     */
    public static AnimatorSet getAnimatorSet(Context context, View view, float fromX, float toX, float fromY, float toY, long duration, long startDelay) {
        AnimatorSet animatorSet = new AnimatorSet();
        // translationX and translationY are offsets from the view's layout position. Both
        // animators share the duration and delay set below.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationX", fromX, toX),
                ObjectAnimator.ofFloat(view, "translationY", fromY, toY));
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(startDelay);
        // The set is started before it is returned, so a listener added by the caller works only
        // if it is added within startDelay.
        animatorSet.start();
        return animatorSet;
    }
}
