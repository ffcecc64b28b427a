/*
 * Checks a signed-in user's real-name verification with the server and, when it is incomplete,
 * blocks the current screen with a dialog that routes to the next verification step.
 * refreshUserInfo fetches the member profile, stores the parsed bean on the shared application
 * singleton and reports it to a RefreshUserInfoListener. requestSecurityCenter fetches the
 * verification record and branches on its check status: a missing record leads to ID-card entry,
 * "auth_pass" leads to face recognition, and only "live_pass" reaches the caller's listener.
 * showRealNameDialog reuses one lazily created dialog builder and needs an Activity context
 * because its buttons finish that Activity.
 */
package com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HttpPath;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HttpRequestMethod;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultDataListener;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultListener;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_AuthenticationResult;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_RequestBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Implement.PublicProject_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Model.Interface.PublicProject_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.publicproject.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_CustomDialogBuilder;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class PublicProject_CommonModule_UserAll_Presenter_Implement implements
        PublicProject_CommonModule_UserAll_Presenter_Interface {
    String TAG = "CityWide_CommonModule_UserAll_Presenter_Implement";
    /**
     * Every request below goes through this single model instance, which performs the call and
     * reports back through a result-data listener.
     */
    PublicProject_CommonModule_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new
            PublicProject_CommonModule_Base_HttpRequest_Implement();
    /**
     * Application singleton that receives the refreshed profile, so other screens can read the
     * latest user bean from it.
     */
    PublicProject_CommonModule_Application mCommonApplication = PublicProject_CommonModule_Application.getInstance();
    /**
     * Created on the first showRealNameDialog call and reused afterwards, so later dialogs come
     * from a builder made with the first context passed in.
     */
    PublicProject_CommonModule_CustomDialogBuilder common_customDialogBuilder;
    PublicProject_CommonModule_CustomDialogBuilder mCommonCustomDialogBuilder;


    /**
     * Builds the request parameters through the overridable hook below, then delegates to the
     * four-argument overload.
     */
    @Override
    public void refreshUserInfo(Context context, RefreshUserInfoListener requestListener,
            boolean showDialog) {
        Map<String, Object> params = getRefreshUserInfo_Params();
        refreshUserInfo(context, params, requestListener, showDialog);
    }

    /**
     * Returns a new empty map on each call, so the profile request carries no extra parameters
     * unless an override adds some.
     */
    public Map<String, Object> getRefreshUserInfo_Params() {
        return new HashMap<>();
    }

    public void refreshUserInfo(final Context context, Map<String, Object> params, final
    RefreshUserInfoListener requestListener,
            boolean showDialog) {
        // Returns before any request when the cached login status is false, so neither the
        // listener nor the application bean is touched for a signed-out user.
        if (!PublicProject_CommonModule_SharePer_UserInfo.getInstance()
                .sharePre_GetUserLogingStatusCache()) {
            return;
        }
        // showDialog is passed through to the model unchanged, and the request is always sent as
        // POST.
        mCommonBaseHttpRequestInterface.requestData(context,
                "DDT_TC_MEMBER_UN_GETBASEMEMBE#false", params, new
                        PublicProject_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean status, String url,
                            PublicProject_CommonModule_RequestBean
                                    request_bean) {
                        // Stays null on failure or when the response has no data, and the listener
                        // then receives that null.
                        PublicProject_CommonModule_UserInfoBean userBean = null;
                        if (status) {
                            //获取数据完成
                            if (request_bean.getData() != null) {
                                // The data object is turned back into JSON text and mapped onto
                                // the user bean by fastjson.
                                userBean = JSONObject.parseObject(request_bean.getData().toString()
                                        , PublicProject_CommonModule_UserInfoBean
                                                .class);
                            }
                            // Runs on every successful response, so a success with null data sets
                            // the application's user bean to null; a failed request leaves the
                            // stored bean unchanged.
                            mCommonApplication.setUserInfoBean(userBean);
                        }
                        // The listener is optional; when present it is called for both success and
                        // failure, with the status passed through.
                        if (requestListener != null) {
                            requestListener.requestListener(status, userBean);
                        }
                    }
                }, showDialog, PublicProject_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Callback for refreshUserInfo, reporting the request status and the parsed bean, which may be
     * null.
     */
    public interface RefreshUserInfoListener {
        /**
         * 请求完成
         *
         * @param status
         * @param userInfoBean
         */
        public void requestListener(boolean status,
                PublicProject_CommonModule_UserInfoBean
                        userInfoBean);
    }

    /**
     * 查询用户安全信息接口
     *
     * @param context
     * @param resultListener
     */
    @Override
    public void requestSecurityCenter(final Context context,
            final PublicProject_CommonModule_ResultListener resultListener) {
        // Always asks the model to show its loading dialog (the true argument), unlike
        // refreshUserInfo, where the caller decides.
        mCommonBaseHttpRequestInterface.requestData(context,
                "DDT_TC_MEMBER_REALNAME_GETMEMBERBYUCID#false", new HashMap(), new
                        PublicProject_CommonModule_ResultDataListener() {
                            @Override
                            public void onResult(boolean status, String url,
                                    PublicProject_CommonModule_RequestBean
                                            request_bean) {
                                if (status) {
                                    // Data must be non-null and its text must pass the non-empty
                                    // check before parsing; otherwise nothing further happens and
                                    // the listener is not called.
                                    if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                                        JSONObject data = JSONObject.parseObject(request_bean
                                                .getData().toString());
                                        // The verification record is read from the memberRealName
                                        // field of the data object; when that field is missing,
                                        // the parse yields null.
                                        PublicProject_CommonModule_Bean_AuthenticationResult userInfo = JSONObject.parseObject(data.getString("memberRealName"), PublicProject_CommonModule_Bean_AuthenticationResult.class);
                                        //附加判断是否已经实名验证
                                        if (userInfo == null) {
                                            // No record at all: the dialog's confirm button opens
                                            // the ID-card authentication screen.
                                            showRealNameDialog(context, "<font color='#333333' size='30px'>请您先完成实名认证</font><br/><font color='#666666' size='28px'>为保障交易安全请您先实名认证</font>", "idcard", userInfo);
                                        } else if (userInfo.getCheckStatus().equals("auth_pass")) {
                                            // An "auth_pass" status means the ID step is done, so
                                            // the confirm button leads to face recognition, using
                                            // the record's card details.
                                            showRealNameDialog(context, "<font color='#333333' size='30px'>请您先完成实名认证</font><br/><font color='#666666' size='28px'>为保障交易安全请您先实名认证</font>", "faceid", userInfo);
                                        } else if (userInfo.getCheckStatus().equals("live_pass")) {
                                            //实名认证通过啦
                                            if (resultListener != null) {
                                                // Only "live_pass" reports success, passing the raw
                                                // data text; any other status, or a failed request,
                                                // calls no listener and shows no dialog.
                                                resultListener.onResult(true, url,
                                                        request_bean.getData().toString());
                                            }
                                        }

                                    }
                                }
                            }
                        }, true,
                PublicProject_CommonModule_HttpRequestMethod.POST);

    }

    /**
     * Builds a blocking prompt from the shared custom dialog layout: one confirm button whose
     * target depends on status ("idcard" or "faceid"), and a close button and back key that both
     * finish the Activity. The context must be an Activity because of the casts below.
     */
    private void showRealNameDialog(final Context context, String content, final String status, final PublicProject_CommonModule_Bean_AuthenticationResult authenticationResult) {
        // Lazy creation; the builder made here is kept in the field for every later call.
        if (common_customDialogBuilder == null) {
            common_customDialogBuilder = new PublicProject_CommonModule_CustomDialogBuilder
                    (context);
        }
        final NiftyDialogBuilder dialogBuilder = common_customDialogBuilder.showDialog(R.layout
                .publicproject_commonmodule_dialog_custom_layout);
        // Touching outside cannot dismiss the dialog, so it can only be left through the buttons
        // or the back key.
        dialogBuilder.isCancelableOnTouchOutside(false);
        dialogBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Handles only the first back-key event (repeat count 0): it dismisses the dialog
                // and finishes the Activity with the module's slide animations. A held key's
                // repeats fall through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialogBuilder.dismiss();
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim
                                    .publicproject_commonmodule_anim_slide_in_left,
                            R.anim
                                    .publicproject_commonmodule_anim_slide_out_right);
                    return true;
                }
                // Any other key is left for the dialog's default handling.
                return false;
            }
        });
        // Replaces the panel background with a drawable built from the x20 dimension, with white
        // passed for both colour arguments.
        dialogBuilder.getParentPanel().setBackgroundDrawable(ViewUtils.getGradientDrawable(context
                .getResources().getDimension(R.dimen.x20), 1, context.getResources()
                .getColor(R
                        .color
                        .white), context.getResources().getColor(R.color.white)));
        LinearLayout customDialogLayout = (LinearLayout) dialogBuilder.findViewById(R.id
                .custom_dialog_layout);
        TextView tvTitle = (TextView) dialogBuilder.findViewById(R.id.tvTitle);
        View viewLineTop = dialogBuilder.findViewById(R.id.viewLineTop);
        ImageView imgBtnClose = (ImageView) dialogBuilder.findViewById(R.id.imgBtnClose);
        ImageView imgMsg = (ImageView) dialogBuilder.findViewById(R.id.imgMsg);
        TextView tvMsg = (TextView) dialogBuilder.findViewById(R.id.tvMsg);
        View viewLineBottom = dialogBuilder.findViewById(R.id.viewLineBottom);
        TextView tvBtnConfirm = (TextView) dialogBuilder.findViewById(R.id.tvBtnConfirm);
        TextView tvBtnCancel = (TextView) dialogBuilder.findViewById(R.id.tvBtnCancel);

        // No title or top divider; the close icon is shown instead.
        tvTitle.setVisibility(View.GONE);
        viewLineTop.setVisibility(View.GONE);
        imgBtnClose.setVisibility(View.VISIBLE);

        // The message image is resized from dimension resources and given the module's
        // no-real-name icon.
        LinearLayout.LayoutParams imgMsgLayoutParams = (LinearLayout.LayoutParams) imgMsg
                .getLayoutParams();
        imgMsgLayoutParams.width = (int) context.getResources().getDimension(R.dimen.x228);
        imgMsgLayoutParams.height = (int) context.getResources().getDimension(R.dimen.x192);
        imgMsg.setLayoutParams(imgMsgLayoutParams);
        imgMsg.setImageResource(R.drawable.publicproject_commonmodule_icon_norealname);

        // Text size is applied in raw pixels because getDimension already returns pixels.
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R
                .dimen.x28));
        tvMsg.setTextColor(Color.parseColor("#333333"));
        // The content string carries HTML font tags, so it is parsed before display rather than
        // set as plain text.
        tvMsg.setText(Html.fromHtml(content));
        tvMsg.setPadding((int) context.getResources().getDimension(R.dimen.x27), (int) context
                .getResources().getDimension(R.dimen.x50), (int) context.getResources()
                .getDimension
                        (R.dimen.x27), (int) context.getResources().getDimension(R.dimen.x50));

        viewLineBottom.setVisibility(View.VISIBLE);
        // The cancel button is hidden, leaving confirm as the only action besides closing.
        tvBtnCancel.setVisibility(View.GONE);
        tvBtnConfirm.setTextColor(Color.parseColor("#333333"));
        tvBtnConfirm.setText("立即实名认证");
        tvBtnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension
                (R.dimen.x32));
        tvBtnConfirm.setBackgroundColor(context.getResources().getColor(R.color.white));
        LinearLayout.LayoutParams tvBtnConfirmLayoutParams = (LinearLayout.LayoutParams)
                tvBtnConfirm
                .getLayoutParams();
        // Weight 0 with WRAP_CONTENT sizes the button to its text plus the padding below, instead
        // of sharing the row's width by weight.
        tvBtnConfirmLayoutParams.weight = 0;
        tvBtnConfirmLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tvBtnConfirm.setLayoutParams(tvBtnConfirmLayoutParams);
        tvBtnConfirm.setPadding((int) context.getResources().getDimension(R.dimen.x50), (int)
                        context
                                .getResources()
                                .getDimension
                                        (R.dimen.x30),
                (int) context.getResources().getDimension(R.dimen.x50), (int) context
                        .getResources().getDimension(R.dimen
                        .x30));
        // Closing dismisses the dialog and finishes the Activity, but without the slide animation
        // the back key applies.
        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                ((Activity) context).finish();
            }
        });
        tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the router opens the screen chosen by
                // status; an unrecognised status only dismisses it.
                dialogBuilder.dismiss();
                if (status.equals("idcard")) {
                    //处理点击按钮事件
                    PublicProject_CommonModule_IntentUtil.getInstance().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalAuthenticationActivity");
                } else if (status.equals("faceid")) {
                    Bundle bundle = new Bundle();
                    // The front-side image value is the image service path prefix followed by the
                    // stored path, e.g. IMG_SERVICE_PATH + "a.jpg". authenticationResult is
                    // non-null here because "faceid" is only passed when a record was parsed.
                    bundle.putString("idCardFrontSide", PublicProject_CommonModule_HttpPath.IMG_SERVICE_PATH + authenticationResult.getIdCardFrontSide());
                    bundle.putString("realName", authenticationResult.getRealName());
                    bundle.putString("cardNo", authenticationResult.getCardNo());
                    PublicProject_CommonModule_IntentUtil.getInstance().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/FaceIdDistinguishActivity", bundle);
                }

            }
        });
    }

}
