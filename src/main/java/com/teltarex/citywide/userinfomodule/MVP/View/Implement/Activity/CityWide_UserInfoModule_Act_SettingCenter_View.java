/*
 * Settings screen activity that lists account rows (mobile number, login and pay password), info
 * pages opened as web URLs, feedback, store rating, version check, cache clearing, a
 * push-notification toggle and logout. Layout and views are bound in the base-class hooks, and
 * taps on rows arrive in click, which chooses the action by view id. Password rows depend on the
 * is_pwd and is_tradePswd flags that getMorePwdSign stores after onResume asks the presenter.
 * Logout and cache clearing each go through a confirm dialog and then a presenter call. Push state
 * is kept in global shared preferences, which setPushData reads back and changePush writes.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_WeiXinHttpPath;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_SharePer_GlobalInfo;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_Application_Utils;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_SettingCenterActivity_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_SettingCenter_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultListener;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_LogoutSuccess;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_GlobalInfo;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.leon.lib.settingview.LSettingItem;
import com.utlis.lib.AppUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The router annotation registers this activity under a string URI, so other modules can open it
 * through the router without referencing the class.
 */
@Route("TeltarexPublicProjectRoute://PublicProjectCommonModule/SettingCenterActActivity")
public class CityWide_UserInfoModule_Act_SettingCenter_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_SettingCenterActivity_Contract.Presenter,CityWide_UserInfoModule_Act_SettingCenter_Presenter> implements CityWide_UserInfoModule_Act_SettingCenterActivity_Contract.View,LSettingItem.OnLSettingItemClick {
    /**
     * Each row is looked up by id in initMyView, and its id is what click compares to pick the
     * action.
     */
    LSettingItem phoneLayout;//手机号码
    LSettingItem logPwdLayout;//登录密码
    LSettingItem payPwdLayout;//支付密码
    LSettingItem newNoticeLayout;//最新公告
    LSettingItem helpCenterLayout;//帮助中心
    LSettingItem serviceLayout;//联系客服
    LSettingItem aboutUsLayout;//关于我们
    LSettingItem feedbackLayout;//意见反馈
    LSettingItem scoreLayout;//应用评分
    LSettingItem updateLayout;//版本更新
    LSettingItem clearCacheLayout;//清除缓存
    CardView exitCardView;

    /**
     * Both dialogs are built on first use and reused on later taps, so their buttons and listeners
     * are set up only once.
     */
    AlertDialog alertDialog;
    AlertDialog clearCacheDialog;

    /**
     * Flags from getMorePwdSign; they stay null until that callback runs, and while null the
     * password rows do nothing when tapped.
     */
    String is_tradePswd;
    String is_pwd;

    private NiftyDialogBuilder dialogBuilder;
    private TextView mReceiveNotifyText;
    private CheckBox mReceiveNotifyCheckbox;

    /**
     * Shared helper set in init; used for opening web pages by URL and for clearing the login on
     * logout.
     */
    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface;

    @Override
    protected void initMyView() {
        // Views can only be found once the layout from setContentView is in place.
        phoneLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSetting_phoneLayout);
        logPwdLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSetting_logPwdLayout);
        payPwdLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSetting_payPwdLayout);
        newNoticeLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSetting_newNoticeLayout);
        helpCenterLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSetting_helpCenterLayout);
        serviceLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSetting_serviceLayout);
        aboutUsLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSetting_aboutUsLayout);

        mReceiveNotifyText = (TextView) findViewById(R.id.receive_notify_text);
        mReceiveNotifyCheckbox = (CheckBox) findViewById(R.id.receive_notify_checkbox);

        feedbackLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSetting_feedbackLayout);
        scoreLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSetting_scoreLayout);
        updateLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSetting_updateLayout);
        clearCacheLayout = (LSettingItem) findViewById(R.id.citywideUserInfoActSetting_clearCache);
        exitCardView = (CardView) findViewById(R.id.citywideUserInfoActSetting_exit);

        phoneLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_phone), null, null, null);
        logPwdLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_pwd), null, null, null);
        payPwdLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_wallet), null, null, null);
        newNoticeLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_notice), null, null, null);
        helpCenterLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_helpcenter), null, null, null);
        serviceLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_feedback), null, null, null);
        aboutUsLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_about), null, null, null);

        // Gap between the push label and its icon, taken from the x10 dimension.
        mReceiveNotifyText.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.x10));
        mReceiveNotifyText.setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_push), null, null, null);

        feedbackLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_feedback), null, null, null);
        scoreLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_score), null, null, null);
        updateLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_update), null, null, null);
        clearCacheLayout.getLeftText().setCompoundDrawables(ViewUtils.getDrawableSvg(this, R.drawable.citywide_commonmodule_drawable_svg_clearcache), null, null, null);
        // The exit button gets a rounded left-to-right gradient between these two colours, with
        // corner radius from the x45 dimension.
        int[] solidColor = new int[]{Color.parseColor("#ffcb99"), Color.parseColor("#ffb7ad")};
        exitCardView.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x45), 0, getResources().getColor(R.color.white), GradientDrawable.Orientation.LEFT_RIGHT, solidColor));

        // Side padding for the version text, which setVersion may turn into a coloured badge.
        updateLayout.getRightTextView().setPadding((int) getResources().getDimension(R.dimen.x15), 0, (int) getResources().getDimension(R.dimen.x15), 0);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_setting_layout);
    }

    @Override
    protected void init() {
        // The singleton is used here, while the update check in click makes its own new instance.
        mCityWideCommonModuleProjectUtilInterface = CityWide_CommonModule_ProjectUtil_Implement.getInstance();
        // Applies the saved push preference to both the push service and the checkbox.
        setPushData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Password flags and the mobile number are only requested when a user info object exists;
        // otherwise the fields keep their earlier values.
        if(CityWide_UserInfoModule_Application_Utils.getApplication().getUseInfoVo()!=null) {
            mPresenter.isPwd();
        }

        // Checked on every resume, so coming back after logging in or out shows or hides the exit
        // button to match the cached login status.
        if(!PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_GetUserLogingStatusCache()){
            exitCardView.setVisibility(View.GONE);
        }else{
            exitCardView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListeners() {
        phoneLayout.setmOnLSettingItemClick(this);
        logPwdLayout.setmOnLSettingItemClick(this);
        payPwdLayout.setmOnLSettingItemClick(this);
        newNoticeLayout.setmOnLSettingItemClick(this);
        helpCenterLayout.setmOnLSettingItemClick(this);
        serviceLayout.setmOnLSettingItemClick(this);
        aboutUsLayout.setmOnLSettingItemClick(this);
        feedbackLayout.setmOnLSettingItemClick(this);
        scoreLayout.setmOnLSettingItemClick(this);
        updateLayout.setmOnLSettingItemClick(this);
        clearCacheLayout.setmOnLSettingItemClick(this);
        exitCardView.setOnClickListener(this);

        // changePush calls setChecked with the same value the box already has; CompoundButton does
        // not call its listener when the state is unchanged, so this does not loop.
        mReceiveNotifyCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changePush(isChecked);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Base-class click handling runs before the exit check.
        super.onClick(v);
        if(v.getId()==R.id.citywideUserInfoActSetting_exit){
            // Only the exit card is handled here; the setting rows report through click instead.
            if(alertDialog==null){
                alertDialog = new AlertDialog.Builder(this).setTitle("退出登录").setMessage("您确定要退出吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The result of the logout request comes back through
                                // logoutSuccess.
                                mPresenter.exit();
                            }
                        }).setNegativeButton("取消", null).create();
            }
            alertDialog.show();
            // AlertDialog creates its buttons only when shown, so getButton must come after show
            // or it returns null.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.citywide_commonmodule_app_color));
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.citywide_commonmodule_app_text_normal_color));
        }
    }

    @Override
    public void click(boolean isChecked, View view) {
        // All rows share this listener and are told apart only by view id.
        if(view.getId()==R.id.citywideUserInfoActSetting_newNoticeLayout){
            // Opens the notice list as a web page, with the given title.
            mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(context, CityWide_CommonModule_WeiXinHttpPath.NOTICE_LIST,"最新公告");
        } else if(view.getId()==R.id.citywideUserInfoActSetting_helpCenterLayout){
            mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(context, CityWide_CommonModule_WeiXinHttpPath.HELPCENTER,"帮助中心");
        } else if(view.getId()==R.id.citywideUserInfoActSetting_phoneLayout){//手机号码
           // Request code 1001 pairs with onActivityResult, which reads the new number when the
           // result code is 1002.
           getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/ReviseMobileActivity",1001);
        } else if(view.getId()==R.id.citywideUserInfoActSetting_logPwdLayout){//登录密码
            // "y" (any case) opens the change-password page and "n" the set-password page; any
            // other value, or null, ignores the tap.
            if(is_pwd!=null){
                if(is_pwd.equalsIgnoreCase("y")){
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/ReviseLoginPasswordActivity");
                }else if(is_pwd.equalsIgnoreCase("n")){
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/SetLogingPasswordActivity");
                }
            }
        } else if(view.getId()==R.id.citywideUserInfoActSetting_payPwdLayout){//支付密码
            // The pay-password flag is passed on unchanged as the "sign" extra, leaving the target
            // page to choose between setting and changing.
            if(is_tradePswd!=null){
                Bundle bundle = new Bundle();
                bundle.putString("sign",is_tradePswd);
                getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/RevisePayPasswordActivity",bundle);
            }
        } else if(view.getId()==R.id.citywideUserInfoActSetting_serviceLayout){//联系客服

            mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(context, CityWide_CommonModule_WeiXinHttpPath.CONTACTSERVICE,"联系客服");
        } else if(view.getId()==R.id.citywideUserInfoActSetting_aboutUsLayout){//关于我们
            // The app version name is appended as a query value, so version 3.0.1 gives ABOUT_US
            // followed by "?v=v3.0.1".
            mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(context, CityWide_CommonModule_WeiXinHttpPath.ABOUT_US+"?v=v"+AppUtils.getVersionName(this),"关于我们");
        } else if(view.getId()==R.id.citywideUserInfoActSetting_feedbackLayout){//意见反馈
            getIntentTool().intent_RouterTo(context,"TeltarexCityWideRoute://TeltarexCityWide/FeedbackActivity");
        } else if(view.getId()==R.id.citywideUserInfoActSetting_scoreLayout){//应用评分
            // Opens the app's detail page for this package name.
            AppUtils.launchAppDetail(context,getPackageName());
        } else if(view.getId()==R.id.citywideUserInfoActSetting_updateLayout){//版本更新
            // The success flag of the version check is saved as the global update flag.
            CityWide_CommonModule_ProjectUtil_Interface mCommonProjectUtilInterface = new CityWide_CommonModule_ProjectUtil_Implement();
            mCommonProjectUtilInterface.checkAppVersion(context, "abot", new PublicProject_CommonModule_ResultListener() {
                @Override
                public void onResult(boolean isSucc, String msg, String request) {
                    CityWide_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_PutIsUpdate(isSucc);
                }
            });
        } else if(view.getId()==R.id.citywideUserInfoActSetting_clearCache){//清除缓存
            // Same reuse pattern as the exit dialog; confirming asks the presenter to clear the
            // cache.
            if(clearCacheDialog==null){
                clearCacheDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("清理缓存")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.clearCache();
                            }
                        }).setNegativeButton("取消", null).create();
            }
            clearCacheDialog.show();
            clearCacheDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.citywide_commonmodule_app_color));
            clearCacheDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.citywide_commonmodule_app_text_normal_color));
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("设置",R.color.white,R.color.citywide_commonmodule_app_text_normal_color,true,true);
    }

    @Override
    protected void getData() {
        // Shows the cache size string from the presenter on the clear-cache row, then fills in the
        // version row.
        setCacheData(mPresenter.getCache());
        setVersion();
    }

    @Override
    public void setSettingCenterInfo() {

    }

    @Override
    public void setCurrentPushStatus(boolean isOpen) {

    }

    @Override
    public void exitSucceed(boolean isSucceed) {

    }

    @Override
    public void setCacheData(String cacheData) {
        // The text is shown as given, with no formatting here.
        clearCacheLayout.setRightText(cacheData);
    }

    /**
     *
     * @Description: 设置接受push通知的controller
     */
    public void setPushData() {
        // Read on start-up so the toggle reflects the choice saved by changePush on an earlier
        // run.
        boolean pushStatus = CityWide_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetIsPush();
        changePush(pushStatus);
    }

    public void changePush(boolean isOn) {
        // Resumes or stops JPush, syncs the checkbox, and then saves the choice so setPushData
        // restores it next time.
        if (isOn) {
            JPushInterface.resumePush(context);
            mReceiveNotifyCheckbox.setChecked(true);
        } else {
            JPushInterface.stopPush(context);
            mReceiveNotifyCheckbox.setChecked(false);
        }
        CityWide_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_PutIsPush(isOn);
    }

    @Override
    public void logoutSuccess(String msg) {
        // Shows the message, clears the login through the helper, queues the logout event and
        // closes the screen.
        ToastUtils.RightImageToast(context,msg);
        mCityWideCommonModuleProjectUtilInterface.logOut();//用户注销登录
        // The Handler is created on the main thread and is not tied to the activity, so the event
        // still fires 300 ms later even though FinishA runs first; postSticky keeps the event for
        // subscribers that register afterwards.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().postSticky(new PublicProject_CommonModule_EventBus_LogoutSuccess());
            }
        },300);
        FinishA();
    }

    @Override
    public void getMorePwdSign(String is_tradePswd, String is_pwd, String mobile) {
        // Stores the flags that click reads for the two password rows and shows the mobile number
        // on its row.
        this.is_tradePswd = is_tradePswd;
        this.is_pwd = is_pwd;
        phoneLayout.setRightText(mobile);
    }

    @Override
    public void setVersion() {
        // If a non-empty cached latest version differs from the installed version name, the row
        // shows a rounded app-colour badge with white text; otherwise it shows grey text with the
        // installed version. For example, latest "2.1" with "2.0" installed shows "有新版本 v2.1", and
        // an empty cache shows "当前版本 v2.0".
        String latestVersion = PublicProject_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetLatestVersion();
        if(Textutils.checkStringNoNull(latestVersion)){
            if(!latestVersion.equals( AppUtils.getAppVersionName(context))&& latestVersion!=null && !latestVersion.equals("")){
                updateLayout.setRightTextColor( getResources().getColor(R.color.white));
                updateLayout.getRightTextView().setBackgroundDrawable( ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x18), 0, getResources().getColor(R.color.white),getResources().getColor(R.color.citywide_commonmodule_app_color)));
                updateLayout.setRightText("有新版本 v" +latestVersion);
            }else {
                // The badge background is cleared so a row earlier styled as "new version" goes
                // back to plain text.
                updateLayout.getRightTextView().setBackgroundDrawable( null);
                updateLayout.setRightTextColor( getResources().getColor(R.color.citywide_commonmodule_app_text_gray2));
                updateLayout.setRightText("当前版本 v" +AppUtils.getAppVersionName(context));
            }
        }else {
            updateLayout.getRightTextView().setBackgroundDrawable( null);
            updateLayout.setRightTextColor( getResources().getColor(R.color.citywide_commonmodule_app_text_gray2));
            updateLayout.setRightText("当前版本 v" +AppUtils.getAppVersionName(context));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the phone-change result with code 1002 is handled; its "mobile" extra replaces the
        // number on the phone row.
        if(requestCode==1001&&resultCode==1002){
            String mobile = data.getStringExtra("mobile");
            phoneLayout.setRightText(mobile);
        }
    }
}
