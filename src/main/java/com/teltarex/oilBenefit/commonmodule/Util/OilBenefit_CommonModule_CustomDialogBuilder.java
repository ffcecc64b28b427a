/*
 * Module-level dialog builder that only passes the context to the shared project's builder and
 * adds nothing else.
 */
package com.teltarex.oilBenefit.commonmodule.Util;

import android.content.Context;

import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_CustomDialogBuilder;

/**
 * 自定义对话框：与公共项目的对话框相同
 */
public class OilBenefit_CommonModule_CustomDialogBuilder extends PublicProject_CommonModule_CustomDialogBuilder {

    public OilBenefit_CommonModule_CustomDialogBuilder(Context context) {
        super(context);
    }
}
