package com.teltarex.publicproject.commonmodule.Base;

import android.content.Context;

/**
 * MVP presenter 基类
 * <p>
 * 说明: T 表示相应的view接口；context 与 mView 由界面基类在创建 presenter 后通过 setVM 传入
 */
public abstract class PublicProject_CommonModule_BasePresenter<T> {
    public Context context;
    public T mView;

    /**
     * 绑定界面，绑定后调用 onStart
     */
    public void setVM(Context context, T view) {
        this.context = context;
        this.mView = view;
        this.onStart();
    }

    public void onStart() {
    }

    /**
     * 界面销毁时调用，子类在此释放资源
     */
    public void onDestroy() {
    }
}
