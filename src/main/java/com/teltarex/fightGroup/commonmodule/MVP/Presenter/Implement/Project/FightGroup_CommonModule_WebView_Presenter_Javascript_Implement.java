/*
 * Exposes a bridge to JavaScript running in the app's WebView. Through it the page can ask for the
 * signed-in user's id, mobile number and app version code, request the login screen, and hand
 * share data to the native view. Login state comes from the project utility and user details from
 * the application singleton's user info. Sharing is forwarded to the web view contract, which
 * receives either a raw JSON string or a ready share bean.
 */
package com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_Application;
import com.teltarex.fightGroup.commonmodule.MVP.Contract.Activity.FightGroup_CommonModule_Act_WebView_Contract;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Implement.FightGroup_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Interface.FightGroup_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_ProjectUtil_Interface;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_WebView_Presenter_Javascript_Interface;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_CustomDialogBuilder;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_WebView_Presenter_Javascript_Interface;
import com.teltarex.publicproject.commonmodule.R;
import com.umeng.socialize.media.UMImage;
import com.utlis.lib.AppUtils;
import com.utlis.lib.Textutils;

import mvpdemo.com.unmeng_share_librarys.UmengShareBean;

public class FightGroup_CommonModule_WebView_Presenter_Javascript_Implement implements PublicProject_CommonModule_WebView_Presenter_Javascript_Interface, FightGroup_CommonModule_WebView_Presenter_Javascript_Interface {

    Context mContext;
    FightGroup_CommonModule_ProjectUtil_Interface mCommonProjectUtilInterface;
    FightGroup_CommonModule_Application mApplication;
    FightGroup_CommonModule_Act_WebView_Contract.ViewFightGroup mCommonActWebViewViewInterface;
    FightGroup_CommonModule_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;
    FightGroup_CommonModule_CustomDialogBuilder mCityWideCommon_Module_customDialogBuilder;
    FightGroup_CommonModule_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;

    /**
     * Only the context and view come from the caller; the utility, request and user presenters are
     * created here, one set per bridge instance.
     */
    public FightGroup_CommonModule_WebView_Presenter_Javascript_Implement(Context context, FightGroup_CommonModule_Act_WebView_Contract.ViewFightGroup view) {
        mContext = context;
        mCommonProjectUtilInterface = new FightGroup_CommonModule_ProjectUtil_Implement();
        mApplication = FightGroup_CommonModule_Application.getInstance();
        mCommonActWebViewViewInterface = view;
        mCommonBaseHttpRequestInterface = new FightGroup_CommonModule_Base_HttpRequest_Implement();
        mCommonUserAllPresenterInterface = new FightGroup_CommonModule_UserAll_Presenter_Implement();
    }

    @JavascriptInterface
    @Override
    public String getUserID() {
        String userId = null;
        // When no user is logged in, the login route is opened and null is returned to the page,
        // so scripts must treat null as not signed in.
        if (!mCommonProjectUtilInterface.logingStatus()) {
            mCommonProjectUtilInterface.urlIntentJudge(mContext, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log", "");
        } else {
            userId = mApplication.getUseInfoVo().getUserId();
        }
        return userId;
    }

    @JavascriptInterface
    @Override
    public String getUserMobile() {
        String mobile = null;
        // Same login check as getUserID: when not logged in, it opens the login route and returns
        // null to the page.
        if (!mCommonProjectUtilInterface.logingStatus()) {
            mCommonProjectUtilInterface.urlIntentJudge(mContext, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log", "");
        } else {
            mobile = mApplication.getUseInfoVo().getMobile();
        }
        return mobile;
    }

    @JavascriptInterface
    @Override
    public int getVersion() {
        // Returns the installed package's numeric version code, not the version name.
        return AppUtils.getAppVersionCode(mContext);
    }

    @JavascriptInterface
    @Override
    public void toLogin() {
        mCommonProjectUtilInterface.urlIntentJudge(mContext, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log", "");
    }

    @JavascriptInterface
    @Override
    public void setShareData(String shareJsonStr) {
        // The raw JSON string is passed through unparsed, leaving its format to the view.
        mCommonActWebViewViewInterface.setShareData(shareJsonStr);
    }

    @JavascriptInterface
    @Override
    public void setInviteFriendDialog(String title, String content, String link, String iconImg) //标题，内容，链接，图标地址
    {
        // The stored mobile number is appended to the link as is. For example, link "a?m=" with
        // mobile "123" yields "a?m=123".
        String mobile = mApplication.getUseInfoVo().getMobile();
        // 链接末尾加上用户手机号
        String lastLink = link + mobile;

        UMImage umImage;
        // An icon address that passes checkStringNoNull is loaded as a remote image; otherwise the
        // app's launcher icon is used.
        if (Textutils.checkStringNoNull(iconImg)) {
            umImage = new UMImage(mContext, iconImg);
        } else {
            umImage = new UMImage(mContext, R.mipmap.icon_launcher);
        }

        // The bean pairs the title, content, extended link and image, and the view opens its share
        // UI with it.
        UmengShareBean shareBean = new UmengShareBean(title, content, lastLink, umImage);
        mCommonActWebViewViewInterface.openShare(shareBean);
    }
}
