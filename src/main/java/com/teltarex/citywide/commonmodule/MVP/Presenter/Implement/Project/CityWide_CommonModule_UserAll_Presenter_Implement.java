/*
 * Runs the user-related network requests for the local-life module and keeps the current user's
 * info on the application singleton. refreshUserInfo re-fetches the member profile, but only while
 * the cached login flag is set. refreshOtherLogin handles a third-party login result: it either
 * routes to a phone-binding screen or marks the user logged in, stores the returned profile and
 * broadcasts a delayed login-success event. requestSecurityCenter passes member data to its
 * listener only when the member is real-name verified, and otherwise shows a blocking prompt that
 * leads to verification. Each public override builds its parameter map and delegates to an
 * overload that takes the map, and every request goes through one shared HTTP helper as a POST.
 */
package com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_SecurityCenter;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.citywide.commonmodule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_CustomDialogBuilder;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_IntentUtil;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_Eventbus_OtherLoginSuccess;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述 本地生活处用户模块
 **/
public class CityWide_CommonModule_UserAll_Presenter_Implement implements CityWide_CommonModule_UserAll_Presenter_Interface {
    /**
     * Shared request helper for all three requests, created once in the constructor; each call
     * supplies its own result callback.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;
    /**
     * Application singleton whose user info bean is overwritten by both refresh paths; other
     * screens read the current user from it.
     */
    CityWide_CommonModule_Application mCommonApplication;
    public CityWide_CommonModule_UserAll_Presenter_Implement() {
        mCommonBaseHttpRequestInterface=new CityWide_CommonModule_Base_HttpRequest_Implement();
        mCommonApplication=CityWide_CommonModule_Application.getInstance();
    }

    @Override
    public void refreshUserInfo(Context context, RefreshUserInfoListener refreshUserInfoListener, boolean isLoadingDialog) {
        // Delegates with the default parameter map, which is empty.
        refreshUserInfo(context,getRefreshUserInfo_Params(),refreshUserInfoListener,isLoadingDialog);
    }

    /**
     * Returns a new empty map on every call, so the profile request sends no extra fields.
     */
    public Map<String,Object> getRefreshUserInfo_Params(){
        return new HashMap<>();
    }
    /**
     * Does nothing when the cached login status is false: no request is sent and the listener is
     * never called.
     */
    public void refreshUserInfo(Context context, Map<String,Object> params, final RefreshUserInfoListener refreshUserInfoListener, boolean isLoadingDialog){
      if(PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_GetUserLogingStatusCache()){//登录的才去刷新用户信息
          mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_MEMBER_UN_GETBASEMEMBE#false", params, new CityWide_CommonModule_ResultDataListener() {
              @Override
              public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                  // Stays null when the request fails or the response data is null, and the
                  // listener then receives null.
                  CityWide_CommonModule_UserInfoBean infoBean=null;
                  if(isSucc){
                      if (request_bean.getData() != null){
                          infoBean = JSONObject.parseObject(request_bean.getData().toString(), CityWide_CommonModule_UserInfoBean.class);
                          // Maps is_pwd to the boolean password flag: any value containing "Y"
                          // gives true, so "Y" gives true and "N" gives false. A null or empty
                          // value leaves the bean's default untouched.
                          if(!Textutils.isEmpty(infoBean.getIs_pwd())){
                              infoBean.setPassword(infoBean.getIs_pwd().contains("Y"));
                          }
                      }
                      // Runs on every success, so a successful response with null data stores null
                      // and clears the cached user.
                      mCommonApplication.setUserInfoBean(infoBean);
                  }
                  // The listener is optional and is called for both outcomes.
                  if (refreshUserInfoListener != null) {
                      refreshUserInfoListener.requestListener(isSucc,infoBean);
                  }
              }
          }, isLoadingDialog,  CityWide_CommonModule_HttpRequestMethod.POST);
      }
    }

    /**
     * Callback for both refresh paths; infoBean is null whenever no profile could be parsed.
     */
    public interface RefreshUserInfoListener {
        void requestListener(boolean isSucc, CityWide_CommonModule_UserInfoBean infoBean);
    }
    @Override
    public void refreshOtherLogin(Context context, String content, String loginType, String openId, RefreshUserInfoListener refreshUserInfoListener, boolean isLoadingDialog) {
        // The helper's parameters are ordered (content, openId, openType), so openId is passed
        // second and loginType third.
        refreshOtherLogin(context,getOtherLogin_Params(content,openId,loginType),loginType,openId, refreshUserInfoListener, isLoadingDialog);
    }
    /**
     * Builds a two-entry map holding openId and loginType.
     */
    public Map<String,Object> getOtherLogin_Params(String content,String openId,String openType){
        Map<String, Object> params = new HashMap<>();
        params.put("openId", openId);
        params.put("loginType", openType);
        return params;
    }
    /**
     * The listener must be non-null here, because it is called without a check.
     */
    public void refreshOtherLogin(final Context context, Map<String, Object> params, final String loginType, final String openId, final RefreshUserInfoListener refreshUserInfoListener, boolean isLoadingDialog) {
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_MEMBER_OTHERLOGIN#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // Any exception raised while parsing, routing or in the listener is caught and
                // printed, and in that case the listener may not have been called.
                try {
                    if (request_bean.getData() != null) {
                        JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                        if (jsonObject != null) {
                            final String login_status = jsonObject.getString("thirdBindStatus");
                            CityWide_CommonModule_UserInfoBean infoBean=null;
                            L.e("====login_status======", login_status);
                            // The "0" check comes before isSucc, so even a successful response
                            // with status "0" opens the binding screen and reports a null bean.
                            // The bundle passes loginType and openId on so that screen can finish
                            // the same login.
                            if (login_status != null && login_status.equals("0")) {//未绑定手机号的
                                L.e("======三方登录授权通过，未绑定手机号=====", "三方登录授权通过，未绑定手机号");
                                Bundle bundle = new Bundle();
                                bundle.putString("loginType", loginType);
                                bundle.putString("openId", openId);
                                new CityWide_CommonModule_IntentUtil().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/thiryActivity", bundle);

                            } else if (isSucc) {
                                // Sets the login flag before storing the bean, so later
                                // refreshUserInfo calls pass their login check.
                                PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_PutUserLogingStatusCache(true);
                                // When userInfo is absent, infoBean stays null and the
                                // application's stored bean is left unchanged.
                                if(jsonObject.containsKey("userInfo")){
                                    infoBean = JSONObject.parseObject(jsonObject.getString("userInfo"), CityWide_CommonModule_UserInfoBean.class);
                                    if (jsonObject.containsKey("isLoginPwd")) {
                                        // On this path the password flag comes directly from the
                                        // boolean isLoginPwd, rather than from is_pwd as in
                                        // refreshUserInfo.
                                        infoBean.setPassword( jsonObject.getBoolean("isLoginPwd"));
                                    }
                                    mCommonApplication.setUserInfoBean(infoBean);
                                }
                                // new Handler() binds to the calling thread's Looper, and the
                                // event is posted 300 ms later with the value true.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //延迟发送三方登录成功的通知
                                        EventBus.getDefault().post(new PublicProject_CommonModule_Eventbus_OtherLoginSuccess(true));
                                    }
                                }, 300);
                            }
                            // Reached on every branch once jsonObject parses, including the
                            // unbound case and failures whose data is non-null.
                            refreshUserInfoListener.requestListener(isSucc,infoBean);
                        }
                    } else {
                        // When the data is null the listener gets the raw success flag and no
                        // bean.
                        refreshUserInfoListener.requestListener(isSucc, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },isLoadingDialog, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    @Override
    public void requestSecurityCenter(final Context context, final CityWide_CommonModule_ResultListener resultListener) {
        // The member-info request takes no parameters, and the loading dialog is always shown for
        // it.
        Map<String, Object> params = new HashMap<>();
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_MEMBER_INFO#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() != null) {
                        CityWide_CommonModule_Bean_SecurityCenter beanSecurityCenter = JSONObject.parseObject(request_bean.getData().toString(), CityWide_CommonModule_Bean_SecurityCenter.class);
                        // The listener is notified only when isReal is present and contains no
                        // "N": "Y" passes, while "N" or null opens the prompt and the listener is
                        // not called.
                        if (beanSecurityCenter.getIsReal() != null && !beanSecurityCenter.getIsReal().contains("N")) {
                            if (resultListener != null) {
                                resultListener.onResult(true, msg, request_bean.getData().toString());
                            }
                        } else {
                            // The two-line HTML message is rendered by showRealNameDialog through
                            // Html.fromHtml.
                            showRealNameDialog(context, "<font color='#333333' size='30px'>请您先完成实名认证</font><br/><font color='#666666' size='28px'>为保障交易安全请您先实名认证</font>");
                        }
                    }
                } else {
                    if (resultListener != null) {
                        // On failure the listener receives the message and the raw data string, or
                        // null when there is no data.
                        resultListener.onResult(false, msg, request_bean.getData() == null ? null : request_bean.getData().toString());
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 实名认证提示框
     */
    CityWide_CommonModule_CustomDialogBuilder common_customDialogBuilder;
    /**
     * The builder is created on the first call with that call's context and reused afterwards,
     * even if a later call passes a different context.
     */
    private void showRealNameDialog(final Context context, String content){
        if(common_customDialogBuilder==null){
            common_customDialogBuilder = new CityWide_CommonModule_CustomDialogBuilder(context);
        }
        // Each call inflates and shows a new dialog from the shared custom layout.
        final NiftyDialogBuilder dialogBuilder = common_customDialogBuilder.showDialog(R.layout.citywide_commonmodule_dialog_custom_layout);
        // The dialog can only be closed by its buttons or the back key, not by tapping outside it.
        dialogBuilder.isCancelableOnTouchOutside(false);
        // 点击返回键监听
        dialogBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Checking repeat count 0 makes a held back key act only once. The back key
                // dismisses the dialog and finishes the Activity behind context with a slide-out
                // animation, and returns true to consume the event.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialogBuilder.dismiss();
                    ((Activity)context).finish();
                    ((Activity)context).overridePendingTransition(R.anim.publicproject_commonmodule_anim_slide_in_left, R.anim.publicproject_commonmodule_anim_slide_out_right);
                    return true;
                }
                // Other keys are not consumed, so the dialog's default handling applies.
                return false;
            }
        });

        //自定义dialog背景
        dialogBuilder.getParentPanel().setBackgroundDrawable(ViewUtils.getGradientDrawable(context.getResources().getDimension(R.dimen.x20), 1, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.white)));
        LinearLayout layout1 = (LinearLayout) dialogBuilder.findViewById(R.id.custom_dialog_layout);
        final TextView tvTitle = (TextView) dialogBuilder.findViewById(R.id.tvTitle);
        final View viewLineTop = dialogBuilder.findViewById(R.id.viewLineTop);
        final ImageView imgBtnClose = (ImageView) dialogBuilder.findViewById(R.id.imgBtnClose);
        final ImageView imgMsg = (ImageView) dialogBuilder.findViewById(R.id.imgMsg);
        final TextView tvMsg = (TextView) dialogBuilder.findViewById(R.id.tvMsg);
        final View viewLineBottom = dialogBuilder.findViewById(R.id.viewLineBottom);
        final TextView tvBtnConfirm = (TextView) dialogBuilder.findViewById(R.id.tvBtnConfirm);
        final TextView tvBtnCancel = (TextView) dialogBuilder.findViewById(R.id.tvBtnCancel);

        // Hides the title and top divider and shows the close icon, leaving the layout as icon,
        // message and a single button.
        tvTitle.setVisibility(View.GONE);
        viewLineTop.setVisibility(View.GONE);
        imgBtnClose.setVisibility(View.VISIBLE);
        // Sizes the icon from the x228 by x192 dimension resources before setting the not-verified
        // image.
        LinearLayout.LayoutParams imgMsgLayoutParams = (LinearLayout.LayoutParams) imgMsg.getLayoutParams();
        imgMsgLayoutParams.width = (int) (context.getResources().getDimension(R.dimen.x228));
        imgMsgLayoutParams.height = (int) context.getResources().getDimension(R.dimen.x192);
        imgMsg.setLayoutParams(imgMsgLayoutParams);
        imgMsg.setImageResource(R.drawable.citywide_commonmodule_icon_norealname);//设置不是实名认证的图标

        // Uses pixel units because getDimension already returns pixels; passing that value as sp
        // would scale it again.
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x28));
        tvMsg.setTextColor(Color.parseColor("#333333"));
        // The content is parsed as HTML so the font tags in the caller's string set the colours.
        tvMsg.setText(Html.fromHtml(content));
        tvMsg.setPadding((int) context.getResources().getDimension(R.dimen.x27), (int) context.getResources().getDimension(R.dimen.x50)
                , (int) context.getResources().getDimension(R.dimen.x27), (int) context.getResources().getDimension(R.dimen.x50));


        viewLineBottom.setVisibility(View.VISIBLE);
        // Hides Cancel, so Confirm is the only action button.
        tvBtnCancel.setVisibility(View.GONE);
        tvBtnConfirm.setTextColor(Color.parseColor("#333333"));

        tvBtnConfirm.setText("立即实名认证");
        tvBtnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x32));
        tvBtnConfirm.setBackgroundColor(context.getResources().getColor(R.color.white));
        LinearLayout.LayoutParams tvBtnConfirmLayoutParams = (LinearLayout.LayoutParams) tvBtnConfirm.getLayoutParams();
        // Weight 0 with WRAP_CONTENT sizes the button to its text instead of a weighted share of
        // the row.
        tvBtnConfirmLayoutParams.weight = 0;
        tvBtnConfirmLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        tvBtnConfirm.setLayoutParams(tvBtnConfirmLayoutParams);
        tvBtnConfirm.setPadding((int) context.getResources().getDimension(R.dimen.x50), (int) context.getResources().getDimension(R.dimen.x30)
                , (int) context.getResources().getDimension(R.dimen.x50), (int) context.getResources().getDimension(R.dimen.x30));

        tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog before routing, so it is not left showing over the
                // verification screen.
                dialogBuilder.dismiss();
                CityWide_CommonModule_IntentUtil.getInstance().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalAuthenticationActivity");
            }
        });
        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses the dialog, unlike the back key, which also finishes the
                // activity.
                dialogBuilder.dismiss();
            }
        });
    }

}
