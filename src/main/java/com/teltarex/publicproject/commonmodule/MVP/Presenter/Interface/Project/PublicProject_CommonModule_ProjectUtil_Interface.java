package com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

/**
 * 公共业务工具接口
 */
public interface PublicProject_CommonModule_ProjectUtil_Interface {
    /**
     * 菜单地址跳转：网页地址打开网页界面，路由地址按路由跳转
     */
    void urlIntentJudge(Context context, String menuUrl, String title);

    /**
     * 加载对话框
     */
    Dialog getDialog(Context context, boolean cancelable, String msg);

    /**
     * 首页活动弹窗图片：有新的活动图片时弹出
     */
    void requestHomeEventImgs(FragmentActivity activity);
}
