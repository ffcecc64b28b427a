/*
 * Serves as the object a WebView exposes to page JavaScript: each @JavascriptInterface method can
 * be called from script. The getters answer from the application's logged-in user and the app
 * version, and when no one is logged in they return null after opening the login route. The share
 * calls do no UI work of their own; they pass the data to the web-view contract, whose openShare
 * or setShareData shows the share panel.
 */
package com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.MVP.Contract.Activity.CityWide_CommonModule_Act_WebView_Contract;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_WebView_Presenter_Javascript_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_CustomDialogBuilder;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_WebView_Presenter_Javascript_Interface;
import com.teltarex.publicproject.commonmodule.R;
import com.umeng.socialize.media.UMImage;
import com.utlis.lib.AppUtils;
import com.utlis.lib.Textutils;

import mvpdemo.com.unmeng_share_librarys.UmengShareBean;

public class CityWide_CommonModule_WebView_Presenter_Javascript_Implement implements PublicProject_CommonModule_WebView_Presenter_Javascript_Interface,CityWide_CommonModule_WebView_Presenter_Javascript_Interface {
    CityWide_CommonModule_CustomDialogBuilder mCityWideCommon_Module_customDialogBuilder;
    CityWide_CommonModule_ProjectUtil_Interface mCommonProjectUtilInterface;
    CityWide_CommonModule_Application mApplication;
    /**
     * The view that carries out share requests coming from page script.
     */
    CityWide_CommonModule_Act_WebView_Contract.ViewCityWide mCommonActWebViewViewInterface;
    Context mContext;
    CityWide_CommonModule_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;
    CityWide_CommonModule_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;

    /**
     * The context is used for routing, the version lookup and building share images.
     */
    public CityWide_CommonModule_WebView_Presenter_Javascript_Implement(Context context, CityWide_CommonModule_Act_WebView_Contract.ViewCityWide view) {
        mContext = context;
        mCommonProjectUtilInterface = new CityWide_CommonModule_ProjectUtil_Implement();
        mApplication=CityWide_CommonModule_Application.getInstance();
        mCommonActWebViewViewInterface=view;
        mCommonBaseHttpRequestInterface=new CityWide_CommonModule_Base_HttpRequest_Implement();
        mCommonUserAllPresenterInterface=new CityWide_CommonModule_UserAll_Presenter_Implement();
    }



    @Override
    @JavascriptInterface
    public String getUserID() {
        // Returns null to the script when logged out, after launching the login route.
        String userId = null;
        if (!mCommonProjectUtilInterface.logingStatus()){
            mCommonProjectUtilInterface.urlIntentJudge(mContext, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log","");
        }else {
            // Reads from the application's current user info, which the user presenter keeps up to
            // date.
            userId = mApplication.getUseInfoVo().getUserId();
        }
        return userId;
    }

    @Override
    @JavascriptInterface
    public String getUserMobile() {
        String mobile = null;
        if (!mCommonProjectUtilInterface.logingStatus()){
            mCommonProjectUtilInterface.urlIntentJudge(mContext, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log","");
        }else {
            mobile = mApplication.getUseInfoVo().getMobile();
        }
        return mobile;
    }

    @Override
    @JavascriptInterface
    public int getVersion() {
        // Returns the integer version code, not the version name.
        return AppUtils.getAppVersionCode(mContext);
    }

    @Override
    @JavascriptInterface
    public void toLogin() {
        // Opens the login route unconditionally, whatever the current login state.
        mCommonProjectUtilInterface.urlIntentJudge(mContext, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log", "");
    }

    //进行分享
    @Override
    @JavascriptInterface
    public void setShareData(String shareJsonStr) {
        // Passes the JSON string through unparsed; the view decides how to read it.
        mCommonActWebViewViewInterface.setShareData(shareJsonStr);
    }

    //邀请好友分享
    @Override
    @JavascriptInterface
    public void setInviteFriendDialog(String title, String content, String link, String iconImg) {
        // Appends the mobile number directly to the link with no separator, so a link ending in
        // "code=" and a mobile number of "123" gives "code=123". Unlike the getters, this method
        // does not check the login state first.
        String mobile = mApplication.getUseInfoVo().getMobile();
        String lastLink = link + mobile;
        // 收集分享信息
        UMImage image;
        // Uses the page's image address when it is non-empty and otherwise falls back to the
        // launcher icon.
        if (Textutils.checkStringNoNull(iconImg)) {// 有分享图片地址时使用该图片，否则用应用图标
            image = new UMImage(mContext, iconImg);
        } else {
            image = new UMImage(mContext, R.mipmap.icon_launcher);
        }
        // Bundles title, content, the built link and the image, and hands them to the view to open
        // the share panel.
        mCommonActWebViewViewInterface.openShare(new UmengShareBean(title, content, lastLink, image));
    }



}
