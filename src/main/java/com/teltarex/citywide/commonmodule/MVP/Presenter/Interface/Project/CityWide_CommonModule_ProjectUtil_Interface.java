/*
 * Declares the module's shared helper operations: menu address routing, cookie sync, login state
 * and logout, loading dialogs, single and sequential image uploads, image compression, password
 * visibility toggling and version checks. Several come in pairs, where the shorter form supplies a
 * default such as the loading text, a cache directory or no result listener.
 */
package com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultListener;
import com.teltarex.citywide.commonmodule.Lintener.CityWide_CommonModule_UploadPicResultListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_KeyValue;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultListener;

import java.util.List;

/**
 * 同城模块公共业务工具
 */
public interface CityWide_CommonModule_ProjectUtil_Interface {

    /**
     * 判断网络中的路由跳转，路由地址，路由参数，判断跳转方式
     */
    void urlIntentJudge(Context context, String menuUrl, String title);

    /**
     * 同步Cookie
     */
    void syncCookie(Context mContext, String url, CityWide_CommonModule_ProjectUtil_Implement.SyncCookieListener syncCookieListener);

    /**
     * 用户是否已登录
     */
    boolean logingStatus();

    /**
     * 用户注销登录：清除本地的用户信息
     */
    void logOut();

    /**
     * 加载对话框
     */
    Dialog getDialog(Context context, boolean isCancelable, String msg);

    /**
     * 依次上传图片，每张结束回调一次（最后一张 isFinish 为 true）
     *
     * @param uploadPaths key 为序号，value 为本地路径
     * @param pathType    服务端存放的类型
     * @param secondType  二级类型
     */
    void requestUploadFilePic(Context context, List<CityWide_CommonModule_KeyValue<Integer, String>> uploadPaths, String pathType, String secondType, CityWide_CommonModule_UploadPicResultListener uploadPicResultListener);

    /**
     * Same as above with a custom loading text. The implementation falls back to its default text
     * when this is null or empty.
     */
    void requestUploadFilePic(Context context, List<CityWide_CommonModule_KeyValue<Integer, String>> uploadPaths, String pathType, String secondType, CityWide_CommonModule_UploadPicResultListener uploadPicResultListener, String loadingMsg);

    /**
     * 上传一个文件（语音等），回答的 data 为文件地址
     */
    void requestUploadFilePicByUrl(Context context, String pathType, String filePath, String secondType, CityWide_CommonModule_ResultDataListener resultDataListener);

    /**
     * 压缩图片，结果为压缩后文件的路径
     */
    void imageCompression(Context context, String imgPath, CityWide_CommonModule_ResultListener resultListener);

    /**
     * saveDirPath is the folder the compressed JPEG is written into, and it is created if missing.
     */
    void imageCompression(Context context, String imgPath, String saveDirPath, CityWide_CommonModule_ResultListener resultListener);

    /**
     * 切换密码明文/密文显示
     *
     * @return 切换后的状态（true 为明文）
     */
    boolean isShowPassword(boolean isShowPassword, EditText editText, ImageView imageView);

    /**
     * 检查版本更新
     */
    void checkAppVersion(Context context, String type);

    /**
     * The listener's first argument tells whether a new version was found. It is called after the
     * request finishes, whether or not the request succeeded.
     */
    void checkAppVersion(Context context, String type, PublicProject_CommonModule_ResultListener resultListener);
}
