/*
 * Abstract base that passes the context, item list and a single layout resource id straight to
 * SuperAdapter, leaving each item's binding to subclasses.
 */
package com.teltarex.citywide.commonmodule.Adapter;

import android.content.Context;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;

/**
 * 通用列表适配器：单一布局，子类在 onBind 中绑定每一项
 */
public abstract class CityWide_CommonModule_BasicAdapter<T> extends SuperAdapter<T> {

    public CityWide_CommonModule_BasicAdapter(Context context, List<T> items, int layoutResId) {
        super(context, items, layoutResId);
    }
}
