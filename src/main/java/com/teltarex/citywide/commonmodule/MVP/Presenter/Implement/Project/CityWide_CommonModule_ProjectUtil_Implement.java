/*
 * Collects this module's shared UI and network helpers behind one lazily created instance. Menu
 * addresses are routed three ways, cookie and login state are flushed or reset, and loading
 * dialogs are built here. imageCompression shrinks a picture on a worker thread, and the upload
 * methods send files through the HTTP implement created in the constructor, reporting back on the
 * main thread. A multi-image upload runs one file at a time, each started from the previous one's
 * callback, while a non-cancelable loading dialog stays up. checkAppVersion calls the checkVersion
 * service and shows an update dialog or a toast.
 */
package com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpPath;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultListener;
import com.teltarex.citywide.commonmodule.Lintener.CityWide_CommonModule_UploadPicResultListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_KeyValue;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_VersionBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Dialog.CityWide_CommonModule_Dialog_UpdateApp;
import com.teltarex.citywide.commonmodule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_IntentUtil;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultListener;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project.PublicProject_CommonModule_Module_ProjectUtil_Implement;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;
import com.utlis.lib.AppUtils;
import com.utlis.lib.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 同城模块公共业务工具：菜单跳转、Cookie同步、登录状态、对话框、图片上传与压缩、版本检查
 */
public class CityWide_CommonModule_ProjectUtil_Implement implements CityWide_CommonModule_ProjectUtil_Interface {

    /**
     * 模块内网页界面路由
     */
    public static final String ROUTER_WEBVIEW = "TeltarexCityWideRoute://TeltarexCityWideModule/interactionWebView";
    /**
     * 压缩后图片的最长边
     */
    private static final int COMPRESS_MAX_SIZE = 1280;

    /**
     * Shared instance returned by getInstance. The public constructor still allows separate
     * instances, each with its own HTTP implement.
     */
    static CityWide_CommonModule_ProjectUtil_Implement mProjectUtilImplement;

    CityWide_CommonModule_IntentUtil mIntentUtil = new CityWide_CommonModule_IntentUtil();
    /**
     * Created per instance in the constructor. That constructor also overwrites the public
     * project's host fields.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mBaseHttpRequestInterface;
    /**
     * Used to deliver compression results on the main thread.
     */
    Handler mMainHandler = new Handler(Looper.getMainLooper());

    public CityWide_CommonModule_ProjectUtil_Implement() {
        mBaseHttpRequestInterface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    /**
     * The unlocked check skips the lock once the instance exists. The second check inside the
     * class lock stops two first callers from each creating one.
     */
    public static CityWide_CommonModule_ProjectUtil_Implement getInstance() {
        if (mProjectUtilImplement == null) {
            synchronized (CityWide_CommonModule_ProjectUtil_Implement.class) {
                if (mProjectUtilImplement == null) {
                    mProjectUtilImplement = new CityWide_CommonModule_ProjectUtil_Implement();
                }
            }
        }
        return mProjectUtilImplement;
    }

    /**
     * 菜单地址跳转：切换平台地址交公共工具，网页地址打开模块网页界面，其余按路由地址跳转
     */
    @Override
    public void urlIntentJudge(Context context, String menuUrl, String title) {
        // A null context or a blank address does nothing.
        if (context == null || menuUrl == null || menuUrl.trim().isEmpty()) {
            return;
        }
        String url = menuUrl.trim();
        if (url.startsWith(PublicProject_CommonModule_Module_ProjectUtil_Implement.PLATFORM_SWITCH)) {
            PublicProject_CommonModule_Module_ProjectUtil_Implement.getInstance().urlIntentJudge(context, url, title);
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            // The web view route receives the keys url and barname, and a null title becomes an
            // empty bar name.
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("barname", title == null ? "" : title);
            mIntentUtil.intent_RouterTo(context, ROUTER_WEBVIEW, bundle);
        } else {
            mIntentUtil.intent_RouterTo(context, url);
        }
    }

    /**
     * 同步网页Cookie
     */
    @Override
    public void syncCookie(Context mContext, String url, SyncCookieListener syncCookieListener) {
        // Reports success unless getting, configuring or flushing the cookie manager throws.
        boolean isSucc = true;
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // flush writes the cookies held in memory to persistent storage.
            cookieManager.flush();
        } catch (Exception e) {
            e.printStackTrace();
            isSucc = false;
        }
        if (syncCookieListener != null) {
            syncCookieListener.onResult(isSucc);
        }
    }

    /**
     * 用户是否已登录
     */
    @Override
    public boolean logingStatus() {
        // Reads the cached login flag from the public project's user info preferences.
        return PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_GetUserLogingStatusCache();
    }

    /**
     * 用户注销登录：清除登录状态与用户信息
     */
    @Override
    public void logOut() {
        // Clears the cached login flag first, then drops the application's in-memory user bean.
        PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_PutUserLogingStatusCache(false);
        CityWide_CommonModule_Application.getInstance().setUserInfoBean(null);
    }

    /**
     * 加载对话框：转圈加提示文字
     */
    @Override
    public Dialog getDialog(Context context, boolean isCancelable, String msg) {
        // Inflated without a parent. The layout must contain citywide_commonmodule_tv_loading_msg,
        // or setText throws.
        View view = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_dialog_loading_layout, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.citywide_commonmodule_tv_loading_msg);
        tvMsg.setText(msg);
        Dialog dialog = new Dialog(context, R.style.CityWide_CommonModule_LoadingDialog);
        dialog.setContentView(view);
        // isCancelable governs both the back key and touches outside the dialog.
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);
        return dialog;
    }

    @Override
    public void requestUploadFilePic(Context context, List<CityWide_CommonModule_KeyValue<Integer, String>> uploadPaths, String pathType, String secondType, CityWide_CommonModule_UploadPicResultListener uploadPicResultListener) {
        // Uses the default loading text.
        requestUploadFilePic(context, uploadPaths, pathType, secondType, uploadPicResultListener, "正在上传");
    }

    /**
     * 依次上传图片：每张结束回调一次，最后一张 isFinish 为 true
     */
    @Override
    public void requestUploadFilePic(final Context context, final List<CityWide_CommonModule_KeyValue<Integer, String>> uploadPaths, final String pathType, final String secondType, final CityWide_CommonModule_UploadPicResultListener uploadPicResultListener, String loadingMsg) {
        // For a null or empty list, the listener is called at once with isFinish true, isSucc
        // false and index 0, and no dialog is shown. uploadPicResultListener must be non-null here
        // and in the chain below.
        if (uploadPaths == null || uploadPaths.isEmpty()) {
            uploadPicResultListener.onResult(true, false, 0, "没有要上传的图片", "");
            return;
        }
        // The dialog is not cancelable, so it stays up until the last upload's result. A null or
        // empty loadingMsg falls back to the default text.
        final Dialog dialog = getDialog(context, false, loadingMsg == null || loadingMsg.isEmpty() ? "正在上传" : loadingMsg);
        dialog.show();
        uploadOnePic(context, uploadPaths, 0, pathType, dialog, uploadPicResultListener);
    }

    /**
     * Uploads the entry at index and, from its result callback, starts index + 1, so uploads run
     * strictly one after another and the list must not change meanwhile. A failed upload does not
     * stop the chain. Example with [(5, a), (null, b)]: the callbacks are (false, isSucc, 5, msg,
     * url), then (true, isSucc, 1, msg, url).
     */
    private void uploadOnePic(final Context context, final List<CityWide_CommonModule_KeyValue<Integer, String>> uploadPaths, final int index, final String pathType, final Dialog dialog, final CityWide_CommonModule_UploadPicResultListener uploadPicResultListener) {
        CityWide_CommonModule_KeyValue<Integer, String> keyValue = uploadPaths.get(index);
        // The reported index is the entry's key, falling back to its list position when the key is
        // null.
        final int currentIndex = keyValue.getKey() == null ? index : keyValue.getKey();
        // uploadFile delivers its result through postResult on the main thread, so the dialog can
        // be dismissed directly in this callback.
        mBaseHttpRequestInterface.uploadFile(context, CityWide_CommonModule_HttpPath.URL_API_UPLOAD_FILE_PIC_SINGLE, pathType, new File(keyValue.getValue()), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean bean) {
                // True only for the last list position, for example index 2 of a 3-item list.
                boolean isFinish = index >= uploadPaths.size() - 1;
                // On success with data present, url is that data as text; otherwise it is empty.
                String url = (isSucc && bean != null && bean.getData() != null) ? bean.getData().toString() : "";
                // Dismissed before the final callback, so the listener no longer sees the dialog.
                if (isFinish && dialog.isShowing()) {
                    dialog.dismiss();
                }
                uploadPicResultListener.onResult(isFinish, isSucc, currentIndex, msg, url);
                if (!isFinish) {
                    uploadOnePic(context, uploadPaths, index + 1, pathType, dialog, uploadPicResultListener);
                }
            }
        }, false);
    }

    /**
     * 上传一个文件，回答的 data 为文件地址
     */
    @Override
    public void requestUploadFilePicByUrl(Context context, String pathType, String filePath, String secondType, CityWide_CommonModule_ResultDataListener resultDataListener) {
        // Passes the caller's listener straight to uploadFile, so it receives the bean whose data
        // holds the server's returned value.
        mBaseHttpRequestInterface.uploadFile(context, CityWide_CommonModule_HttpPath.URL_API_UPLOAD_FILE_PIC_SINGLE, pathType, new File(filePath), resultDataListener, false);
    }

    @Override
    public void imageCompression(Context context, String imgPath, CityWide_CommonModule_ResultListener resultListener) {
        // The default destination is a compress folder inside the app cache directory, with a
        // trailing separator.
        imageCompression(context, imgPath, context.getCacheDir().getAbsolutePath() + File.separator + "compress" + File.separator, resultListener);
    }

    /**
     * 压缩图片（最长边不超过 COMPRESS_MAX_SIZE，JPEG 质量 80），结果回调压缩后文件的路径
     */
    @Override
    public void imageCompression(Context context, final String imgPath, final String saveDirPath, final CityWide_CommonModule_ResultListener resultListener) {
        // Decoding and writing run on a new thread for each call, and only the listener callback
        // returns to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isSucc = false;
                String result = "";
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first pass reads only the dimensions and allocates no pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imgPath, options);
                    int sample = 1;
                    // Doubles sample until the longer side divided by it is at most 1280. Example
                    // 4000x3000: 4000 > 1280 gives 2, 2000 > 1280 gives 4, and 1000 stops, so
                    // about 1000x750 is decoded. If the bounds cannot be read, both sizes are -1,
                    // sample stays 1, and the second decode returns null, so failure is reported.
                    while (Math.max(options.outWidth, options.outHeight) / sample > COMPRESS_MAX_SIZE) {
                        sample *= 2;
                    }
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = sample;
                    Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
                    if (bitmap != null) {
                        File dir = new File(saveDirPath);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // Named by the current time in milliseconds with a .jpg extension,
                        // whatever the source format.
                        File outFile = new File(dir, System.currentTimeMillis() + ".jpg");
                        FileOutputStream out = new FileOutputStream(outFile);
                        // Written at JPEG quality 80 of 100, then the bitmap is recycled because
                        // only the file is needed from here on.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        out.close();
                        bitmap.recycle();
                        isSucc = true;
                        result = outFile.getAbsolutePath();
                    }
                } catch (Exception e) {
                    // Any exception leaves isSucc false and the path empty.
                    e.printStackTrace();
                }
                final boolean succ = isSucc;
                final String path = result;
                // Values are copied to finals for the main-thread callback, and resultListener
                // must be non-null.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        resultListener.onResult(succ, succ ? "压缩成功" : "压缩失败", path);
                    }
                });
            }
        }).start();
    }

    /**
     * 切换密码明文/密文显示
     */
    @Override
    public boolean isShowPassword(boolean isShowPassword, EditText editText, ImageView imageView) {
        // Returns the flipped state: true means the text is now shown plainly, with the open-eye
        // icon.
        boolean isShow = !isShowPassword;
        if (isShow) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.citywide_commonmodule_drawable_svg_icon_pwd_eye_open);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.citywide_commonmodule_drawable_svg_icon_pwd_eye_close);
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        editText.setSelection(editText.getText().length());
        return isShow;
    }

    @Override
    public void checkAppVersion(Context context, String type) {
        // Checks without a result listener.
        checkAppVersion(context, type, null);
    }

    /**
     * 检查版本更新：有新版本时弹出更新对话框；type 为 "main" 时是启动时的自动检查，其余为手动检查（无新版本时提示）
     *
     * @param resultListener 结果：是否有新版本
     */
    @Override
    public void checkAppVersion(final Context context, final String type, final PublicProject_CommonModule_ResultListener resultListener) {
        // Sends the installed versionCode and the type to the checkVersion service, unencrypted
        // because of the #false suffix.
        Map<String, Object> params = new HashMap<>();
        params.put("versionCode", AppUtils.getAppVersionCode(context));
        params.put("type", type);
        mBaseHttpRequestInterface.requestData(context, "checkVersion#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                boolean isUpdate = false;
                if (isSucc && request_bean != null && request_bean.getData() != null) {
                    // data is parsed as a version bean. refreshCode 1 or 2 counts as an update;
                    // any other value, null included, means none.
                    CityWide_CommonModule_VersionBean versionBean = JSONObject.parseObject(request_bean.getData().toString(), CityWide_CommonModule_VersionBean.class);
                    if (versionBean != null && ("1".equals(versionBean.getRefreshCode()) || "2".equals(versionBean.getRefreshCode()))) {
                        isUpdate = true;
                        // The dialog needs an Activity's fragment manager. With any other context
                        // the update is still reported, but nothing is shown.
                        if (context instanceof Activity) {
                            CityWide_CommonModule_Dialog_UpdateApp.newInstance(versionBean).show(((Activity) context).getFragmentManager(), "updateApp");
                        }
                    }
                }
                // Example: a manual check, with type other than main, whose refreshCode is 0 shows
                // the latest-version toast. A failed request shows nothing.
                if (isSucc && !isUpdate && !"main".equals(type)) {
                    ToastUtils.RightImageToast(context, "已是最新版本");
                }
                if (resultListener != null) {
                    // Called on failure too, with isUpdate false, the server message and an empty
                    // third value.
                    resultListener.onResult(isUpdate, msg, "");
                }
            }
        }, false, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Receives whether the cookie manager calls completed without throwing.
     */
    public interface SyncCookieListener {
        void onResult(boolean isSucc);
    }
}
