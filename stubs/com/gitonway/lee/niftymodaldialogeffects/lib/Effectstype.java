/*
 * Small working replacement for NiftyDialogEffects' Effectstype: how a NiftyDialogBuilder's panel
 * comes in when shown. Each value moves the panel from a start look (alpha, offset, scale,
 * rotation) to its normal look.
 */
package com.gitonway.lee.niftymodaldialogeffects.lib;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

public enum Effectstype {
    Fadein, Slideleft, Slidetop, SlideBottom, Slideright, Fall, Newspager, Fliph, Flipv, RotateBottom, RotateLeft, Slit, Shake, Sidefill;

    /** Runs this effect on view over duration ms. */
    public void start(View view, long duration) {
        float w = view.getResources().getDisplayMetrics().widthPixels;
        float h = view.getResources().getDisplayMetrics().heightPixels;
        view.setAlpha(0f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setRotation(0f);
        view.setRotationX(0f);
        view.setRotationY(0f);
        switch (this) {
            case Slideleft:
                view.setTranslationX(-w / 2);
                break;
            case Slideright:
                view.setTranslationX(w / 2);
                break;
            case Slidetop:
                view.setTranslationY(-h / 3);
                break;
            case SlideBottom:
                view.setTranslationY(h / 3);
                break;
            case Fall:
                view.setScaleX(2f);
                view.setScaleY(2f);
                break;
            case Newspager:
                view.setScaleX(0.1f);
                view.setScaleY(0.1f);
                view.setRotation(1080f);
                break;
            case Fliph:
                view.setRotationY(-90f);
                break;
            case Flipv:
                view.setRotationX(-90f);
                break;
            case RotateBottom:
                view.setRotationX(90f);
                view.setTranslationY(h / 4);
                break;
            case RotateLeft:
                view.setRotationY(90f);
                view.setTranslationX(-w / 4);
                break;
            case Slit:
                view.setRotationY(90f);
                view.setScaleX(0.5f);
                view.setScaleY(0.5f);
                break;
            // Shake here only slides the panel in from a tenth of the screen width and eases it to
            // rest; the library's Shake instead moves the panel quickly left and right several
            // times before it settles.
            case Shake:
                view.setTranslationX(w / 10);
                break;
            case Sidefill:
                view.setRotationY(-90f);
                view.setTranslationX(w / 4);
                break;
            case Fadein:
            default:
                break;
        }
        view.animate().alpha(1f).translationX(0f).translationY(0f).scaleX(1f).scaleY(1f)
                .rotation(0f).rotationX(0f).rotationY(0f)
                .setDuration(duration).setInterpolator(new DecelerateInterpolator()).start();
    }
}
