/*
 * Hosts a web page in an AgentWeb fragment and ties the page's sharing data to the title bar. init
 * adds the fragment to framWeb with the launch Bundle and the title view. Once the fragment
 * reports a loaded AgentWeb, the JavaScript object is handed to the page as "android". Showing or
 * hiding the share button and opening a share are all turned into messages on webViewHandle, so
 * callers on any thread can use them. Loads and reloads sync cookies for the URL first, and a
 * sticky login-success event causes a reload.
 */
package com.teltarex.fightGroup.commonmodule.MVP.View.Implement.Activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.DragImageView;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_View_BaseActivity;
import com.teltarex.fightGroup.commonmodule.Lintener.FightGroup_CommonModule_Fra_BaseAgentWebLoadFinishListener;
import com.teltarex.fightGroup.commonmodule.Lintener.FightGroup_CommonModule_WXShareLintener;
import com.teltarex.fightGroup.commonmodule.MVP.Contract.Activity.FightGroup_CommonModule_Act_WebView_Contract;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Activity.FightGroup_CommonModule_Act_WebView_Presenter;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project.FightGroup_CommonModule_ProjectUtil_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project.FightGroup_CommonModule_WebView_Presenter_Javascript_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_ProjectUtil_Interface;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_WebView_Presenter_Javascript_Interface;
import com.teltarex.fightGroup.commonmodule.MVP.View.Implement.Fragment.FightGroup_CommonModule_Fra_View_BaseAgentWeb;
import com.teltarex.fightGroup.commonmodule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_LoginSuccess;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_SyncCookie;
import com.just.agentweb.AgentWeb;
import com.umeng.socialize.media.UMImage;

import mvpdemo.com.unmeng_share_librarys.UmengShare;
import mvpdemo.com.unmeng_share_librarys.UmengShareBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route("TeltarexFightGroupRoute://TeltarexFightGroupModule/interactionWebView")
public class FightGroup_CommonModule_Act_Module_BaseActivity_BaseAgentWebX5_View extends FightGroup_CommonModule_View_BaseActivity<FightGroup_CommonModule_Act_WebView_Contract.PresenterFightGroup, FightGroup_CommonModule_Act_WebView_Presenter> implements FightGroup_CommonModule_Act_WebView_Contract.ViewFightGroup {
    /**
     * Created in init and used for URL routing (urlIntentJudge) and cookie syncing before every
     * load or reload.
     */
    FightGroup_CommonModule_ProjectUtil_Interface mProjectUtil_presenter_implement;
    /**
     * webView加载的界面
     */
    private FrameLayout mFrameLayout;
    /**
     * Assigned in openFragment and kept so that key presses and activity results can be forwarded
     * to the fragment.
     */
    FightGroup_CommonModule_Fra_View_BaseAgentWeb mCommonBaseAgentWebX5Fragment;
    private FragmentManager mFragmentManager;
    /**
     * 自定义拖动View
     */
    private DragImageView cusDragImageView;
    /**
     * 拖动View的父控件
     */
    private RelativeLayout reyDragImageViewParent;
    /**
     * 拖动关闭控件
     */
    private ImageView imgDragImageClose;
    /**
     * 上个界面传过来的标题
     */
    private String bar_name;
    /**
     * 请求地址url
     */
    private String url;
    /**
     * 分享标题
     */
    private String shareTitle;
    /**
     * 分享链接
     */
    private String shareLink;
    /**
     * 分享图片的url
     */
    private String shareImage;
    /**
     * 分享的内容
     */
    private String shareContent;
    /**
     * Holds the most recent message sent to webViewHandle; each send builds a new Message rather
     * than reusing one.
     */
    Message mMessage;
    private AgentWeb mAgentWeb;
    //做一个标记，√为x5，×为webview
    private String marker = "";
    /**
     * 与网页交互的JS接口
     */
    FightGroup_CommonModule_WebView_Presenter_Javascript_Interface mMainWebView_presenter_javascript_interface;
    /**
     * Created in initHandler, so it is bound to the looper of the thread that runs init; it
     * handles codes 4097, 4098 and 4099.
     */
    Handler webViewHandle;

    /**
     * 动态分享
     */
    private String tvRightTitleStr;
    /**
     * 动态分享的接口地址
     */
    private String tvRightTitleUrl;

    /**
     * The right title button has two roles: it opens the dynamic-share page when tvRightTitleStr
     * came in the Bundle, and otherwise it shares the current share fields directly. The close
     * image hides the whole draggable overlay.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvRightTitleRight) {
            if (!TextUtils.isEmpty(tvRightTitleStr)) {
                //跳动态分享界面
                mProjectUtil_presenter_implement.urlIntentJudge(context, tvRightTitleUrl, "");
            } else {
                //直接分享
                UMImage umImage;
                // shareImage is filled only by setShareData, so before the page supplies an
                // iconUrl the launcher icon is shared instead.
                if (shareImage != null && !shareImage.isEmpty())
                    umImage = new UMImage(context, shareImage);
                else {
                    umImage = new UMImage(context, R.mipmap.icon_launcher);
                }
                new UmengShare().openShare(context, shareTitle, shareContent, shareLink, umImage, new FightGroup_CommonModule_WXShareLintener());
            }
        } else if (v.getId() == R.id.imgDragImageClose) {
            reyDragImageViewParent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initMyView() {
        mFrameLayout = (FrameLayout) findViewById(R.id.framWeb);
        cusDragImageView = (DragImageView) findViewById(R.id.cusDragImageView);
        reyDragImageViewParent = (RelativeLayout) findViewById(R.id.reyDragImageViewParent);
        imgDragImageClose = (ImageView) findViewById(R.id.imgDragImageClose);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fightgroup_commonmodule_act_base_agentweb);
    }

    @Override
    protected void init() {
        /**
         * 窗口使用半透明像素格式
         */
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        /**
         * 键盘弹出时调整布局，初始隐藏键盘
         */
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setBackgroundDrawableResource(R.color.white);

        // Both helpers are built before the fragment is opened, because the load-finish callback
        // reads the JavaScript interface field and onClick and the loaders read the utility.
        mProjectUtil_presenter_implement = new FightGroup_CommonModule_ProjectUtil_Implement();
        mMainWebView_presenter_javascript_interface = new FightGroup_CommonModule_WebView_Presenter_Javascript_Implement(context, this);

        // The handler must exist before the page can trigger the show, hide or share messages that
        // target webViewHandle.
        initHandler();
        mFragmentManager = getSupportFragmentManager();
        openFragment(new FightGroup_CommonModule_Fra_BaseAgentWebLoadFinishListener() {
            @Override
            public void onLoadFinishListener(AgentWeb mAgentWebs) {
                // mAgentWeb stays null until this callback runs. reload, webViewLoadUrl and the
                // lifecycle overrides all expect it to be set.
                mAgentWeb = mAgentWebs;
                if (mAgentWeb != null) {
                    // Pages reach the interface as the global JavaScript object android, for
                    // example android.getUserID().
                    mAgentWeb.getJsInterfaceHolder().addJavaObject("android", mMainWebView_presenter_javascript_interface);
                }
            }
        });
    }

    @Override
    protected void setListeners() {
        tvRightTitleRight.setOnClickListener(this);
        // When a drag ends, the parent is invalidated so it redraws with the image at its new
        // position.
        cusDragImageView.setOnTouchUpListener(new DragImageView.TouchUpListener() {
            @Override
            public void doAfterTouchUp() {
                //刷新拖动View的父控件
                reyDragImageViewParent.invalidate();
            }
        });
        imgDragImageClose.setOnClickListener(this);
        // The left title shows 返回 (back), set in setTitleBar. Tapping it calls FinishA directly
        // instead of going through onClick.
        tvLeftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FinishA();
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("", R.color.white, R.color.account_text_gray, true, true);
        settvTitleStr(tvLeftTitle, "返回", R.color.account_text_gray);
        // When a dynamic-share label came in the Bundle it is shown as text. Otherwise the button
        // shows a share icon, and onClick then shares directly.
        if (!TextUtils.isEmpty(tvRightTitleStr)) {
            settvTitleStr(tvRightTitleRight, tvRightTitleStr, R.color.fightgroup_commonmodule_app_text_normal_color);
        } else {
            VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.fightgroup_commonmodule_drawable_svg_icon_share, context.getTheme());

            // setCompoundDrawables draws using the drawable's existing bounds, so they are set
            // here to the vector's minimum size; without them the icon would not appear.
            vectorDrawableCompat.setBounds(0, 0,
                    vectorDrawableCompat.getMinimumWidth(),
                    vectorDrawableCompat.getMinimumHeight());
            tvRightTitleRight.setCompoundDrawables(null, null, vectorDrawableCompat, null);
        }
    }

    @Override
    protected void getData() {

    }

    private void openFragment(FightGroup_CommonModule_Fra_BaseAgentWebLoadFinishListener mWebLoadFinishListeners) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // The fragment receives the launch Bundle, the main title view and the load-finish
        // listener. It is tagged with its class name, and the field keeps the reference used for
        // forwarding.
        ft.add(R.id.framWeb, mCommonBaseAgentWebX5Fragment = FightGroup_CommonModule_Fra_View_BaseAgentWeb.getInstance(mBundle, tvMainTitle, mWebLoadFinishListeners), FightGroup_CommonModule_Fra_View_BaseAgentWeb.class.getName());
        ft.commit();
    }


    private void initHandler() {
        webViewHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                obtainMessage();
                // Code 4097 shows the right title button and 4098 hides it. Code 4099 opens a
                // share from the UmengShareBean carried in msg.obj. Any other code is ignored.
                switch (msg.what) {
                    case 4097:
                        tvRightTitleRight.setVisibility(View.VISIBLE);
                        break;
                    case 4098:
                        tvRightTitleRight.setVisibility(View.GONE);
                        break;
                    case 4099:
                        /**
                         * 分享
                         */
                        UmengShareBean shareParameterBean = (UmengShareBean) msg.obj;
                        new UmengShare().
                                openShare(context, shareParameterBean.getShareTitle(),
                                        shareParameterBean.getShareContent(), shareParameterBean.getShareLink(),
                                        shareParameterBean.getShareImg(), new FightGroup_CommonModule_WXShareLintener());
                        break;

                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // A missing key becomes "", so the later TextUtils.isEmpty checks treat absent and empty
        // values alike. For example, with no tvRightTitleStr the button runs in share-icon mode.
        bar_name = mBundle.getString("barname", "");
        url = mBundle.getString("url", "");
        shareLink = mBundle.getString("shareLink", "");
        shareTitle = mBundle.getString("shareTitle", "");
        shareContent = mBundle.getString("shareContent", "");
        marker = mBundle.getString("marker", "");
        tvRightTitleStr = mBundle.getString("tvRightTitleStr", "");
        tvRightTitleUrl = mBundle.getString("tvRightTitleUrl", "");
    }

    @Override
    public void reload() {
        // Cookies for the launch url are synced first, and the page reloads only when the sync
        // reports success. On failure the current page is left as it is.
        mProjectUtil_presenter_implement.syncCookie(context, url, new FightGroup_CommonModule_ProjectUtil_Implement.SyncCookieListener() {
            @Override
            public void onResult(boolean isSucc) {
                if (isSucc) {
                    mAgentWeb.getUrlLoader().reload();
                }
            }
        });

    }

    @Override
    public void webViewLoadUrl(String url) {
        // A null or empty url does nothing; otherwise the page loads only after cookie sync for
        // that same url succeeds.
        if (url != null && !url.isEmpty()) {
            final String loadUrl = url;
            mProjectUtil_presenter_implement.syncCookie(context, loadUrl, new FightGroup_CommonModule_ProjectUtil_Implement.SyncCookieListener() {
                @Override
                public void onResult(boolean isSucc) {
                    if (isSucc) {
                        mAgentWeb.getUrlLoader().loadUrl(loadUrl);
                    }
                }
            });
        }
    }

    @Override
    public void openShare(UmengShareBean shareParameterBean) {
        // The share is sent through the handler, so the share UI opens on the handler's thread
        // whichever thread calls this method.
        mMessage = new Message();
        mMessage.what = 4099;
        mMessage.obj = shareParameterBean;
        webViewHandle.sendMessage(mMessage);
    }

    @Override
    public void setShareData(String shareJsonStr) {
        try {
            // If the input parses to null the method returns early and leaves the earlier share
            // fields in place. If parsing throws, the exception is swallowed and nothing changes.
            JSONObject json = JSONObject.parseObject(shareJsonStr);
            if (json == null) {
                return;
            }
            //获取分享链接
            shareLink = json.getString("link");
            //获取分享标题
            shareTitle = json.getString("title");
            //获取分享内容
            shareContent = json.getString("content");
            //获取分享图片
            shareImage = json.getString("iconUrl");
            // Because && binds tighter than ||, any one non-empty value among link, title and
            // content shows the button. For example, {"title":"A"} shows it, while a JSON holding
            // only iconUrl hides it.
            if (shareLink != null && !shareLink.equals("")
                    || shareTitle != null && !shareTitle.equals("")
                    || shareContent != null && !shareContent.equals("")) {
                showAcbarBtnShare();
            } else {
                hideAcbarBtnShare();
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void showAcbarBtnShare() {
        // Like hideAcbarBtnShare, this posts a message code instead of touching the view, so
        // setShareData can run off the UI thread.
        mMessage = new Message();
        mMessage.what = 4097;
        webViewHandle.sendMessage(mMessage);
    }

    @Override
    public void hideAcbarBtnShare() {
        mMessage = new Message();
        mMessage.what = 4098;
        webViewHandle.sendMessage(mMessage);
    }

    @Override
    public FightGroup_CommonModule_WebView_Presenter_Javascript_Interface getJavascriptInterface() {
        return mMainWebView_presenter_javascript_interface;
    }

    @Override
    public Handler getHandler() {
        return webViewHandle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on so the fragment receives results for the activities it starts.
        mCommonBaseAgentWebX5Fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bool = false;
        if (mCommonBaseAgentWebX5Fragment != null) {
            // The fragment handles the key first; if it consumes the key the result is true, and
            // otherwise the activity's default handling decides.
            bool = mCommonBaseAgentWebX5Fragment.onFragmentKeyDown(keyCode, event) ? true : super.onKeyDown(keyCode, event);
        } else {
            bool = super.onKeyDown(keyCode, event);
        }
        return bool;
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down first, then any pending show, hide or share messages are
        // dropped so they cannot run on a destroyed activity. Only then do super and the EventBus
        // unregistration run.
        mAgentWeb.getWebLifeCycle().onDestroy();
        webViewHandle.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        isShowSystemBarTintManager = true;
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
        //注册是（判断是否被注册），不注册EventBus功能不启用
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void syncCookieSuccess(PublicProject_CommonModule_EventBus_SyncCookie eventBus) {
        if (eventBus.isSyncCookie()) {
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void longinSuccess(PublicProject_CommonModule_EventBus_LoginSuccess eventBus) {
        // Registration happens in onResume and the subscription is sticky, so a login event posted
        // while the activity was away is delivered on resume. The page reloads only when the event
        // reports success and its isReceive flag is false.
        if (eventBus.isLoginSuccess() && !eventBus.isReceive()) {
            reload();
        }
    }
}
