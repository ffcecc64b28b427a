/*
 * Module-local subclass of the shared auth listener. It overrides nothing, so every behaviour is
 * inherited.
 */
package com.teltarex.oilBenefit.commonmodule.Lintener;

import android.content.Context;

import com.teltarex.publicproject.commonmodule.Lintener.PublicProject_CommonModule_UmengAuthListener;

public class OilBenefit_CommonModule_UmengAuthListener extends PublicProject_CommonModule_UmengAuthListener {
    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public OilBenefit_CommonModule_UmengAuthListener(Context context) {
        // Forwards the context unchanged; no other setup happens here.
        super(context);
    }


}
