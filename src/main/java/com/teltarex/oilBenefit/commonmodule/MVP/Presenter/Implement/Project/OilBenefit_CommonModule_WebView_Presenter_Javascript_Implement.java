/*
 * Gives a WebView page's JavaScript access to native app functions through methods marked
 * @JavascriptInterface. The page can ask for the logged-in user's id or mobile number and the app
 * version code, open the login route, and pass share data or an invite-share request back to the
 * owning view. The id and mobile getters first check login status through the project utility.
 * When no user is logged in, they open the login route and return null. User details come from the
 * application singleton's user info object.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_Application;
import com.teltarex.oilBenefit.commonmodule.MVP.Contract.Activity.OilBenefit_CommonModule_Act_WebView_Contract;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_UserAll_Presenter_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_ProjectUtil_Interface;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_WebView_Presenter_Javascript_Interface;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_CustomDialogBuilder;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_WebView_Presenter_Javascript_Interface;
import com.teltarex.publicproject.commonmodule.R;
import com.umeng.socialize.media.UMImage;
import com.utlis.lib.AppUtils;
import com.utlis.lib.Textutils;

import mvpdemo.com.unmeng_share_librarys.UmengShareBean;

/**
 * getUserMobile, setShareData and setInviteFriendDialog must come from the first interface,
 * because the second declares only getUserID, getVersion and toLogin.
 */
public class OilBenefit_CommonModule_WebView_Presenter_Javascript_Implement implements
        PublicProject_CommonModule_WebView_Presenter_Javascript_Interface,
        OilBenefit_CommonModule_WebView_Presenter_Javascript_Interface {

    Context mContext;
    OilBenefit_CommonModule_ProjectUtil_Interface mCommonProjectUtilInterface;
    OilBenefit_CommonModule_Application mApplication;
    OilBenefit_CommonModule_Act_WebView_Contract.ViewOilBenefit mCommonActWebViewViewInterface;
    OilBenefit_CommonModule_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;
    OilBenefit_CommonModule_CustomDialogBuilder mCityWideCommon_Module_customDialogBuilder;
    OilBenefit_CommonModule_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;

    /**
     * The context is used both for routing and for building share images, and the view receives
     * whatever the page sends for sharing.
     */
    public OilBenefit_CommonModule_WebView_Presenter_Javascript_Implement(Context context, OilBenefit_CommonModule_Act_WebView_Contract.ViewOilBenefit commonActWebViewViewInterface) {
        mContext = context;
        mCommonProjectUtilInterface = new OilBenefit_CommonModule_ProjectUtil_Implement();
        // This singleton is the shared store that the getters and the invite method read the
        // current user from.
        mApplication = OilBenefit_CommonModule_Application.getInstance();
        mCommonActWebViewViewInterface = commonActWebViewViewInterface;
        mCommonBaseHttpRequestInterface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();
        mCommonUserAllPresenterInterface = new OilBenefit_CommonModule_UserAll_Presenter_Implement();
    }


    /**
     * When logged out, this returns null after starting the login route, so the calling script
     * must handle a null id.
     */
    @JavascriptInterface
    @Override
    public String getUserID() {
        String userId = null;
        //判断登陆状态
        if (!mCommonProjectUtilInterface.logingStatus()) {
            // The empty third argument passes no extra data with the login route.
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
        // This uses the same login gate as getUserID, so a logged-out call returns null and opens
        // login.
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
        // This returns the numeric version code, not the display version name.
        return AppUtils.getAppVersionCode(mContext);
    }

    @JavascriptInterface
    @Override
    public void toLogin() {
        // This opens login unconditionally, without checking whether a user is already logged in.
        mCommonProjectUtilInterface.urlIntentJudge(mContext, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log", "");
    }

    @JavascriptInterface
    @Override
    public void setShareData(String shareJsonStr) {
        // The JSON text is forwarded unparsed, and the view is responsible for interpreting it.
        mCommonActWebViewViewInterface.setShareData(shareJsonStr);
    }

    @JavascriptInterface
    @Override
    public void setInviteFriendDialog(String title, String content, String link, String iconImg) {
        // The mobile is appended directly to the link, so link "share?code=" with mobile "123"
        // becomes "share?code=123". A null mobile appends the text "null".
        String mobile = mApplication.getUseInfoVo().getMobile();
        link = link + mobile;
        UMImage image;
        // A non-empty iconImg is passed to UMImage as an image source string, and otherwise the
        // launcher mipmap is used.
        if (Textutils.checkStringNoNull(iconImg)) {
            image = new UMImage(mContext, iconImg);
        } else {
            image = new UMImage(mContext, R.mipmap.icon_launcher);
        }
        // Title, content, the extended link and the image are bundled so the view can open its
        // share panel.
        mCommonActWebViewViewInterface.openShare(new UmengShareBean(title, content, link, image));
    }
}
