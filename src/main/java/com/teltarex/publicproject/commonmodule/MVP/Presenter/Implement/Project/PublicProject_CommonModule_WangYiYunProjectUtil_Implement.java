/*
 * Logs the user in to the NIM instant messaging SDK and opens its main messaging screen, either
 * for a chat with one contact or for the contact list. Each public entry method first checks
 * WangYiDemoCache for a logged-in account: if one is cached, it requests storage, camera and audio
 * permissions and then starts the screen; if not, intentWangYiCommunication reads the user id and
 * token from the application's user info, logs in through AuthService, and only then asks for
 * permissions and starts the screen. initWangYiCommunication sets up the SDK and, in the main
 * process only, the UI kit, passing login info so the SDK can log in by itself.
 * RXjavaRequestlogingWangYiCommunication wraps the same login in an Observable with retry,
 * subscribing on the io scheduler and delivering on the main thread. State shared across calls is
 * the account and the last failure message held in WangYiDemoCache, plus a permission helper
 * created on first use.
 */
package com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HttpPath;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultListener;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_WangYiUserInfo;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_ProjectUtil_Interface;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_WangYiYunProjectUtil_Interface;
import com.teltarex.publicproject.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.example.permission_library.Permission_ProjectUtil_Interface;
import com.netease.nim.uikit.PublicConfiguration;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;
import com.miridex.NimSDKOptionConfig;
import com.miridex.WangYiDemoCache;
import com.miridex.main.WangYiCommunicationMainActivity;
import com.miridex.session.SessionHelper;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.RetryWhenNetworkException;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublicProject_CommonModule_WangYiYunProjectUtil_Implement implements PublicProject_CommonModule_WangYiYunProjectUtil_Interface {
    /**
     * Taken from the module's shared instance in the constructor and used only to build the
     * progress dialog during login.
     */
    PublicProject_CommonModule_ProjectUtil_Interface mPublicProjectCommonModuleProjectUtilInterface;
    /**
     * Created lazily on the first permission request and reused for every later one.
     */
    Permission_ProjectUtil_Interface mPermissionProjectUtilInterface;

    public PublicProject_CommonModule_WangYiYunProjectUtil_Implement() {
        if (mPublicProjectCommonModuleProjectUtilInterface == null) {
            mPublicProjectCommonModuleProjectUtilInterface = PublicProject_CommonModule_Module_ProjectUtil_Implement.getInstance();
        }
    }

    /**
     * 获取网易云信功能主页面权限
     *
     * @param context
     * @param permissionsResultListener
     */
    private void intentWangYiCommunicationPermission(final Context context, final Permission_ProjectUtil_Implement.PermissionsResultListener permissionsResultListener) {
        if (mPermissionProjectUtilInterface == null) {
            mPermissionProjectUtilInterface = new Permission_ProjectUtil_Implement();
        }
        // The permission array and the label array are read index by index, so the second array
        // must stay the same length and in the same order as the first.
        mPermissionProjectUtilInterface.onePermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}
                , new String[]{"SD卡", "相机相册", "音频"}
                , new Permission_ProjectUtil_Implement.PermissionsResultListener() {
                    @Override
                    public void onResult(boolean isSucc, List<String> failPermissions) {
                        // Only a full grant is passed on, so on denial the caller's listener is
                        // never called and no screen opens.
                        if (isSucc) {
                            permissionsResultListener.onResult(isSucc, failPermissions);
                        }
                    }
                }, true);
    }

    @Override
    public void intentWangYiCommunicationP2P(final Context context, final Intent intent) {
        // The account is set either by getLoginInfo during SDK init or by a successful direct
        // login, so a non-null value skips the login step here.
        if (WangYiDemoCache.getAccount() != null) {//登陆成功后，权限设置完可以跳了
            intentWangYiCommunicationPermission(context, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
                @Override
                public void onResult(boolean isSucc, List<String> failPermissions) {
                    if (isSucc) {
                        WangYiCommunicationMainActivity.start(context, intent);
                    }
                }
            });
        } else {//登陆后跳转
            intentWangYiCommunication(context, intent);
        }
    }

    @Override
    public void intentWangYiCommunicationP2P(final Context context, String contactId) {
        final Intent intent = new Intent();
        // The contact id goes in under the key "P2P", and the same intent object is handed to the
        // login path when no account is cached, so the extra survives login.
        intent.putExtra("P2P", contactId);
        if (WangYiDemoCache.getAccount() != null) {//登陆成功后，权限设置完可以跳了
            intentWangYiCommunicationPermission(context, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
                @Override
                public void onResult(boolean isSucc, List<String> failPermissions) {
                    if (isSucc) {
                        WangYiCommunicationMainActivity.start(context, intent);
                    }
                }
            });
        } else {//登陆后跳转
            intentWangYiCommunication(context, intent);
        }
    }

    @Override
    public void intentWangYiCommunicationList(final Context context) {
        if (WangYiDemoCache.getAccount() != null) {//登陆成功后，权限设置完可以跳了
            intentWangYiCommunicationPermission(context, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
                @Override
                public void onResult(boolean isSucc, List<String> failPermissions) {
                    if (isSucc) {
                        // Passing null instead of an intent means no P2P extra is carried, unlike
                        // the two chat entry methods.
                        WangYiCommunicationMainActivity.start(context, null);
                    }
                }
            });
        } else {//登陆后跳转
            intentWangYiCommunication(context, null);
        }
    }

    /**
     * 跳转到网易云信
     *
     * @param context
     * @param intent
     */
    private void intentWangYiCommunication(final Context context, final Intent intent) {
        // The dialog is shown before any check, and every exit path below dismisses it: either of
        // the two early returns, or the end of the login callback.
        final Dialog wangYiDialog = mPublicProjectCommonModuleProjectUtilInterface.getDialog(context, false, "正在登陆...");
        wangYiDialog.show();
        //判断是否拿到网易云信的userId 和token
        if (PublicProject_CommonModule_Application.getInstance().getUseInfoVo() != null) {
            String uid = PublicProject_CommonModule_Application.getInstance().getUseInfoVo().getUserId();
            String wangYiToken = PublicProject_CommonModule_Application.getInstance().getUseInfoVo().getWangYiToken();

            if (uid == null || wangYiToken == null) { //未获取到账户或token 直接给出提示
                if (WangYiDemoCache.getLogingFailMsg() != null) {
                    ToastUtils.WarnImageToast(context, WangYiDemoCache.getLogingFailMsg());
                } else {
                    ToastUtils.WarnImageToast(context, " 即时通讯功能正在初始化...，请稍后重试或重新登录");
                }
                wangYiDialog.dismiss();
                return;
            }


        } else {
            if (WangYiDemoCache.getLogingFailMsg() != null) {
                ToastUtils.WarnImageToast(context, WangYiDemoCache.getLogingFailMsg());
            } else {
                ToastUtils.WarnImageToast(context, " 即时通讯功能正在初始化...，请稍后重试或重新登录");
            }
            wangYiDialog.dismiss();
            return;
        }
        // These are read again only after the checks above have passed, so neither value can be
        // null here.
        String uid = PublicProject_CommonModule_Application.getInstance().getUseInfoVo().getUserId();
        String wangYiToken = PublicProject_CommonModule_Application.getInstance().getUseInfoVo().getWangYiToken();
        // The token is passed unchanged as the login password, as getLoginInfo also passes it.
        logingWangYiCommunication(uid, wangYiToken, new PublicProject_CommonModule_ResultListener() {
            @Override
            public void onResult(boolean isSucc, String msg, String request) {
                // After a successful login the account is already cached, so later entry calls
                // take the direct permission path instead of coming back here.
                if (isSucc) {
                    intentWangYiCommunicationPermission(context, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
                        @Override
                        public void onResult(boolean isSucc, List<String> failPermissions) {
                            if (isSucc) {
                                WangYiCommunicationMainActivity.start(context, intent);
                            }
                        }
                    });
                } else if (WangYiDemoCache.getLogingFailMsg() != null) {
                    ToastUtils.WarnImageToast(context, WangYiDemoCache.getLogingFailMsg());
                } else {
                    ToastUtils.WarnImageToast(context, " 即时通讯功能正在初始化...，请稍后重试或重新登录");
                }
                // Runs for every login result. On success it runs right after the permission
                // request is handed off, not when the user answers it.
                wangYiDialog.dismiss();
            }
        });

    }

    @Override
    public void initWangYiCommunication(String userName, String psw) {
        L.e("=======初始化网易云信=======", "=======初始化网易云信=======");
        // The cache gets the application context before the SDK is initialised.
        WangYiDemoCache.setContext(PublicProject_CommonModule_Application.getApplication());

        Class<?> classType = null;
        // The push target class is looked up by name first. If it is not on the classpath,
        // ClassNotFoundException jumps to the catch block, and neither NIMClient.init nor the UI
        // kit setup runs.
        try {
            classType = Class.forName("com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_MainActivity_View");//设置推送直接跳转的页面

            // SDK初始化（启动后台服务，若已经存在用户登录信息， SDK 将完成自动登录）
            NIMClient.init(PublicProject_CommonModule_Application.getApplication(), getLoginInfo(userName, psw), NimSDKOptionConfig.getSDKOptions(PublicProject_CommonModule_Application.getApplication(), "YOUR_NIM_APP_KEY", classType, R.mipmap.icon_launcher));

            // The SDK can start extra processes. The pinyin and UI kit setup run only when this
            // call happens in the app's main process.
            if (NIMUtil.isMainProcess(PublicProject_CommonModule_Application.getApplication())) {
                // 注意：以下操作必须在主进程中进行
                // 1、UI相关初始化操作
                // 2、相关Service调用
                PinYin.init(PublicProject_CommonModule_Application.getApplication());
                PinYin.validate();
                initUIKit();
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化云信UIKit
     */
    private void initUIKit() {
        // 初始化
        NimUIKit.init(PublicProject_CommonModule_Application.getApplication(), buildUIKitOptions());

        // IM 会话窗口的定制初始化。
        SessionHelper.init();
    }

    /**
     * 配置 APP 保存图片/语音/文件/log等数据的目录
     */
    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // The UI kit cache directory is the SDK cache directory with "/app" appended; for example
        // "/data/cache" becomes "/data/cache/app".
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(PublicProject_CommonModule_Application.getApplication()) + "/" + "app";
        return options;
    }

    /**
     * 获取登陆参数
     *
     * @param userName
     * @param psw
     * @return
     */
    private LoginInfo getLoginInfo(final String userName, final String psw) {
        // Both values must be non-empty. With either one empty, null is returned and the SDK
        // starts without logging in automatically.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(psw)) {
            final String account = userName;
            // The saved token is the one the direct login sent unchanged, so it goes as it is.
            // The account is cached before any server login succeeds, so after this the intent
            // methods treat the user as logged in and skip intentWangYiCommunication.
            WangYiDemoCache.setAccount(account);
            return new LoginInfo(account, psw);
        } else {
            return null;
        }
    }

    @Override
    public void RXjavaRequestlogingWangYiCommunication(final String userName, final String psw, final PublicProject_CommonModule_ResultListener common_resultListener) {
        // With an empty user name or password nothing is subscribed and the listener is never
        // called.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(psw)) {
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    // The private subscriber overload turns the callback result into
                    // onNext/onCompleted on success, or onError on failure.
                    logingWangYiCommunication(userName, psw, subscriber);
                }
            }).retryWhen(new RetryWhenNetworkException())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Storing this message makes later failed intentWangYiCommunication
                            // attempts show it instead of the initializing hint.
                            String msg = "即时通讯登录失败，请重新登录或联系客服！";
                            WangYiDemoCache.setLogingFailMsg(msg);

                            if (common_resultListener != null) {
                                common_resultListener.onResult(false, "网易云信登录失败", e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(String request) {
                            // The request value here is the message passed to onNext in the
                            // subscriber overload, that is "网易云信登录成功".
                            if (common_resultListener != null) {
                                common_resultListener.onResult(true, "网易云信登录成功", request);
                            }
                        }
                    });
        }

    }

    /**
     * 网易云信登录判断成功失败
     *
     * @param userName
     * @param psw
     * @param subscriber
     */
    private void logingWangYiCommunication(final String userName, final String psw, final Subscriber<? super String> subscriber) {
        // Adapts the listener-based login to the Observable: success becomes onNext with the
        // message followed by onCompleted, and failure becomes onError with the text of the
        // HTTPDNS_Exception string resource.
        logingWangYiCommunication(userName, psw, new PublicProject_CommonModule_ResultListener() {
            @Override
            public void onResult(boolean isSucc, String msg, String request) {
                if (isSucc) {
                    subscriber.onNext(msg);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Exception(PublicProject_CommonModule_Application.getApplication().getResources().getString(R.string.HTTPDNS_Exception)));
                    subscriber.onNext("网易云信登录失败！");
                }
            }
        });
    }

    /**
     * 网易云信直接登录
     *
     * @param userName
     * @param psw
     * @param common_resultListener
     */
    private void logingWangYiCommunication(final String userName, final String psw, final PublicProject_CommonModule_ResultListener common_resultListener) {

        L.e("=====网易云信userName=====", userName);

        // The token or password is sent exactly as received; nothing is hashed or changed here.
        LoginInfo loginInfo = new LoginInfo(userName, psw);

        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                        L.e("=============", "登录成功！");

                        // On success the UI kit's global package name and image host are set, the
                        // credentials are saved to shared preferences, and the account is cached.
                        // This happens before the listener is told, so code running inside the
                        // listener already sees the cached account.
                        PublicConfiguration.packageName = PublicProject_CommonModule_Application.getApplication().getPackageName();
                        PublicConfiguration.imgHost = PublicProject_CommonModule_HttpPath.IMG_SERVICE_PATH;

                        PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_Put_WangYiUserInfoCache(new PublicProject_CommonModule_Bean_WangYiUserInfo(userName, psw));
                        WangYiDemoCache.setAccount(userName);
                        common_resultListener.onResult(true, "网易云信登录成功", "");
                    }

                    @Override
                    public void onFailed(int code) {
                        // Codes 302 and 404 get the account-or-password message. Any other code is
                        // added to a generic message; for example, code 7 gives "网易云信登录失败:7".
                        if (code == 302 || code == 404) {
                            L.e("=============", "帐号或密码错误");
                            common_resultListener.onResult(false, "网易云信帐号或密码错误", "");
                        } else {
                            L.e("=============", "登录失败: " + code);
                            common_resultListener.onResult(false, "网易云信登录失败:" + code, "");
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        L.e("=============", "登录异常！");
                        // The exception's details are not passed to the listener, which gets only
                        // a fixed message and an empty request string.
                        common_resultListener.onResult(false, "网易云信登录异常！", "");

                    }
                };

        // The login runs asynchronously, and the callback above fires later with one of its three
        // outcomes.
        NIMClient.getService(AuthService.class).login(loginInfo)
                .setCallback(callback);
    }
}
