/*
 * Umeng authorization listener for this module that adds no behaviour and only passes the given
 * Context to the shared parent listener.
 */
package com.teltarex.citywide.commonmodule.Lintener;

import android.content.Context;

import com.teltarex.publicproject.commonmodule.Lintener.PublicProject_CommonModule_UmengAuthListener;

/**
 * 友盟授权监听器
 */
public class CityWide_CommonModule_UmengAuthListener extends PublicProject_CommonModule_UmengAuthListener {

    public CityWide_CommonModule_UmengAuthListener(Context context) {
        super(context);
    }
}
