/*
 * Shows the account's security settings as a list of rows. Each row's status text comes from the
 * auth info the presenter returns, and each row's tap either opens another screen or makes a
 * presenter request. Every onStart asks the presenter for the security info. setSecurityCenterInfo
 * keeps it in authInfoBean, which the password rows read, and writes the "已认证"/"未认证" labels that
 * the WeChat, QQ and Weibo rows later test to choose between unbinding and binding. A third-party
 * bind result arrives as an EventBus event on the main thread, whose id is passed to the
 * presenter, and each bind or unbind success fetches the info again.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpPath;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_SecurityCenterActivity_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_AuthenticationResult;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_SecurityCenter_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_UmengAuth;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_AuthInfoBean;
import com.leon.lib.settingview.LSettingItem;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:安全中心
 */
@Route(interceptors = "TeltarexCityWideRoute://userInfo",value = "TeltarexPublicProjectRoute://PublicProjectCommonModule/SecurityCenterActActivity")
public class CityWide_UserInfoModule_Act_SecurityCenter_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_SecurityCenterActivity_Contract.Presenter, CityWide_UserInfoModule_Act_SecurityCenter_Presenter>
        implements CityWide_UserInfoModule_Act_SecurityCenterActivity_Contract.View ,LSettingItem.OnLSettingItemClick{
    
    /**
     * Null until the first setSecurityCenterInfo call; the login and pay password rows ignore taps
     * until it is set.
     */
    CityWide_CommonModule_AuthInfoBean authInfoBean;//用户认证信息
    
    /**
     * One row per security item, looked up in initMyView; setListeners makes this activity the
     * click listener of each.
     */
    LSettingItem autonymLayout,//实名认证
            skillLayout,//技能认证
            phoneLayout,//手机绑定
            logPwdLayout,//登录密码
            payPwdLayout,//支付密码设置
            emailLayout,//邮箱绑定
            wxLayout,//微信绑定
            qqLayout,//qq绑定
            weiboLayout,//微博绑定
            alipayLayout,//支付宝绑定
            creditLayout;//征信授权
    
    @Override
    protected void initMyView() {
        autonymLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSecurityCenter_autonymLayout);
        skillLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSecurityCenter_skillLayout);
        phoneLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSecurityCenter_phoneLayout);
        logPwdLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSecurityCenter_logPwdLayout);
        payPwdLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSecurityCenter_payPwdLayout);
        emailLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSecurityCenter_emailLayout);
        wxLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSecurityCenter_wxLayout);
        qqLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSecurityCenter_qqLayout);
        weiboLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSecurityCenter_weiboLayout);
        alipayLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSecurityCenter_alipayLayout);
        creditLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSecurityCenter_creditLayout);
        
        // Puts an icon to the left of each row's label text; the three nulls leave the top, right
        // and bottom slots empty.
        autonymLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_autonym),null,null,null);
        skillLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_skill),null,null,null);
        phoneLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_phone),null,null,null);
        logPwdLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_pwd),null,null,null);
        payPwdLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_wallet),null,null,null);
        emailLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_email),null,null,null);
        wxLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_wx),null,null,null);
        qqLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_qq),null,null,null);
        weiboLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_weibo),null,null,null);
        alipayLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_alipay),null,null,null);
        creditLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_credit),null,null,null);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_security_center_layout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requesting here rather than once means the labels are fetched again each time the screen
        // comes back into view, such as after returning from the password or mobile screens.
        mPresenter.requestSecurityCenterInfo();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListeners() {
        autonymLayout.setmOnLSettingItemClick(this);//实名认证
        skillLayout.setmOnLSettingItemClick(this);//技能认证
        phoneLayout.setmOnLSettingItemClick(this);//手机绑定
        logPwdLayout.setmOnLSettingItemClick(this);//登录密码
        payPwdLayout.setmOnLSettingItemClick(this);//支付密码设置
        emailLayout.setmOnLSettingItemClick(this);//邮箱绑定
        wxLayout.setmOnLSettingItemClick(this);//微信绑定
        qqLayout.setmOnLSettingItemClick(this);//qq绑定
        weiboLayout.setmOnLSettingItemClick(this);//微博绑定
        alipayLayout.setmOnLSettingItemClick(this);//支付宝绑定
        creditLayout.setmOnLSettingItemClick(this);//征信授权
    }

    @Override
    public void click(boolean isChecked, View v) {
        if(v.getId() == R.id.citywideUserInfoActSecurityCenter_autonymLayout){//实名认证
            // The presenter answers through setAuthenticationInfo, which picks the next screen
            // from the returned status.
            mPresenter.requestAuthenticationInfo();
        }else if(v.getId() == R.id.citywideUserInfoActSecurityCenter_skillLayout){//技能认证
            getIntentTool().intent_RouterTo(context,"TeltarexCityWideRoute://userInfo/SkillAuthenticationActivity");
        }else if(v.getId() == R.id.citywideUserInfoActSecurityCenter_phoneLayout){//手机绑定
            getIntentTool().intent_RouterTo(context,"TeltarexCityWideRoute://userInfo/ReviseMobileActivity");
        }else if(v.getId() == R.id.citywideUserInfoActSecurityCenter_logPwdLayout){//登录密码
            // Both password rows depend on authInfoBean, so a tap before the info has loaded is
            // dropped.
            if (authInfoBean == null){
                return;
            }
            // An is_pwd of "Y", in any case, means a login password exists and opens the change
            // screen; any other value opens the set-password screen.
            if (authInfoBean.getIs_pwd().equalsIgnoreCase("Y")){
                getIntentTool().intent_RouterTo(context,"TeltarexCityWideRoute://userInfo/ReviseLoginPasswordActivity");
            }else {
                getIntentTool().intent_RouterTo(context,"TeltarexCityWideRoute://userInfo/SetLogingPasswordActivity");
            }
        }else if(v.getId() == R.id.citywideUserInfoActSecurityCenter_payPwdLayout){//支付密码设置
            if (authInfoBean == null){
                return;
            }
            // The pay password flag is appended unchanged as the sign query parameter; a flag "Y"
            // gives ...RevisePayPasswordActivity?sign=Y.
            getIntentTool().intent_RouterTo(context,"TeltarexCityWideRoute://userInfo/RevisePayPasswordActivity"+"?sign="+authInfoBean.getIs_tradePswd());
        }else if(v.getId() == R.id.citywideUserInfoActSecurityCenter_emailLayout){//邮箱绑定
            
        }else if(v.getId() == R.id.citywideUserInfoActSecurityCenter_wxLayout){//微信绑定
            // The bound state is read from the label text that setSecurityCenterInfo wrote, not
            // from authInfoBean. "wx", "qq" and "wb" are the same platform codes that
            // umengAuthSuccess uses when binding.
            if (wxLayout.getRightText().contains("已认证")){
                mPresenter.requestUnbindThirdPlatform("wx");
            }else {
                bindWXOnClick();
            }
        }else if(v.getId() == R.id.citywideUserInfoActSecurityCenter_qqLayout){//qq绑定
            if (qqLayout.getRightText().contains("已认证")){
                mPresenter.requestUnbindThirdPlatform("qq");
            }else {
                bindQQOnClick();
            }
        }else if(v.getId() == R.id.citywideUserInfoActSecurityCenter_weiboLayout){//微博绑定
            if (weiboLayout.getRightText().contains("已认证")){
                mPresenter.requestUnbindThirdPlatform("wb");
            }else {
                bindWBOnClick();
            }
        }else if(v.getId() == R.id.citywideUserInfoActSecurityCenter_alipayLayout){//支付宝绑定
            
        }else if(v.getId() == R.id.citywideUserInfoActSecurityCenter_creditLayout){//征信授权
            
        }
    }
    

    @Override
    protected void setTitleBar() {
        setActionbarBar("安全中心", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    /**
     * 设置用户安全信息
     * @param authInfoBean
     */
    @Override
    public void setSecurityCenterInfo(CityWide_CommonModule_AuthInfoBean authInfoBean) {
        // Kept for the password rows in click. The bean and each flag read below are dereferenced
        // directly, so they must be non-null; any flag value other than "Y", such as "N", shows
        // 未认证.
        this.authInfoBean = authInfoBean;
        if (authInfoBean.getIsReal().equalsIgnoreCase("Y")){
            autonymLayout.setRightText("已认证");
        }else {
            autonymLayout.setRightText("未认证");
        }
        // The mobile row keeps its previous text unless Textutils.checkStringNoNull accepts the
        // number.
        if (Textutils.checkStringNoNull(authInfoBean.getMobile())) {
            phoneLayout.setRightText(authInfoBean.getMobile());
        }
        if (authInfoBean.getWxBind().equalsIgnoreCase("Y")){
            wxLayout.setRightText("已认证");
        }else {
            wxLayout.setRightText("未认证");
        }
        if (authInfoBean.getQqBind().equalsIgnoreCase("Y")){
            qqLayout.setRightText("已认证");
        }else {
            qqLayout.setRightText("未认证");
        }
        if (authInfoBean.getWbBind().equalsIgnoreCase("Y")){
            weiboLayout.setRightText("已认证");
        }else {
            weiboLayout.setRightText("未认证");
        }
    }
    /**
     * 设置用户认证信息
     */
    @Override
    public void setAuthenticationInfo(CityWide_UserinfoModule_Bean_AuthenticationResult authenticationInfo) {
        // A null result opens the personal authentication screen.
        if(authenticationInfo == null){
            getIntentTool().intent_RouterTo(context,"TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalAuthenticationActivity");
        }else if(authenticationInfo.getCheckStatus().equals("auth_pass")){
            Bundle bundle = new Bundle();
            // The stored front-side image path is prefixed with IMG_SERVICE_PATH to form the full
            // image address.
            bundle.putString("idCardFrontSide", CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH + authenticationInfo.getIdCardFrontSide());
            bundle.putString("realName", authenticationInfo.getRealName());
            bundle.putString("cardNo", authenticationInfo.getCardNo());
            getIntentTool().intent_RouterTo(context,"TeltarexPublicProjectRoute://PublicProjectCommonModule/FaceIdDistinguishActivity",bundle);
        }else if(authenticationInfo.getCheckStatus().equals("live_pass")){
            ToastUtils.ErrorImageToast(context,"已实名认证");
        }
    }

    /**
     * 移除第三方
     */
    @Override
    public void unbindThirdPlatformSuccess(String msg) {
        // Fetching again rewrites the labels, which also flips what the next tap on that row does.
        ToastUtils.RightImageToast(context, msg);
        mPresenter.requestSecurityCenterInfo();
    }

    /**
     * 绑定成功
     */
    @Override
    public void bindThirdPlatformSuccess(String msg) {
        // The refresh turns the row's label to 已认证, so the next tap on it requests unbinding.
        ToastUtils.RightImageToast(context, msg);
        mPresenter.requestSecurityCenterInfo();
    }

    /**
     * 绑定微信
     */
    private void bindWXOnClick(){
        // WeChat binding needs the client installed; QQ has the same check below, while Weibo
        // binding has none.
        if (!CheckUtils.checkPackage(this, "com.tencent.mm")) {//微信未安装
            ToastUtils.WarnImageToast(context, "请安装微信客户端");
            return;
        }
        mPresenter.bindWXOnClick();
    }

    /**
     * 绑定qq
     */
    private void bindQQOnClick(){
        if (!CheckUtils.checkPackage(this, "com.tencent.mobileqq")) {//qq未安装
            ToastUtils.WarnImageToast(context, "请安装QQ客户端");
            return;
        }
        mPresenter.bindQQOnClick();
    }

    /**
     * 绑定微博
     */
    private void bindWBOnClick(){
        mPresenter.bindWBOnClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, and EventBus throws if the same
        // subscriber is registered twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps events arriving while the activity is paused in the
        // background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * UMeng绑定结果接收
     * @param eventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void umengAuthSuccess(PublicProject_CommonModule_EventBus_UmengAuth eventBus) {
        // The isReceive flag on the event object marks it consumed, so the same instance triggers
        // a bind request only once. Only SHARE_SUCCESS is handled. WeChat and QQ pass the "openid"
        // entry of the data map, and Sina passes "uid".
        if (!eventBus.isReceive()) {
            eventBus.setReceive(true);
            switch (eventBus.getShareCode()) {
                case SHARE_SUCCESS:
                    switch (eventBus.getPlatform()) {
                        case WEIXIN:
                            String wxOpenId = eventBus.getData().get("openid");
                            mPresenter.requestbindThirdPlatform("wx", wxOpenId);
                            break;
                        case QQ:
                            String qqOpenId = eventBus.getData().get("openid");
                            mPresenter.requestbindThirdPlatform("qq", qqOpenId);
                            break;
                        case SINA:
                            String uid = eventBus.getData().get("uid");
                            mPresenter.requestbindThirdPlatform("wb", uid);
                            break;
                    }
                    break;
            }
        }
    }
}
