/*
 * Base list adapter built on SuperAdapter, with one layout resource shared by every row. The
 * default onBind is empty, so rows show only their inflated layout until a subclass binds data.
 */
package com.teltarex.publicproject.commonmodule.Adapter;

import android.content.Context;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * 通用列表适配器：单一布局，子类重写 onBind 绑定数据（可先调用 super.onBind）
 */
public abstract class PublicProject_CommonModule_BasicAdapter<T> extends SuperAdapter<T> {

    public PublicProject_CommonModule_BasicAdapter(Context context, List<T> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    /**
     * Left empty, so a subclass calling super.onBind gets no side effects.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item) {
    }
}
