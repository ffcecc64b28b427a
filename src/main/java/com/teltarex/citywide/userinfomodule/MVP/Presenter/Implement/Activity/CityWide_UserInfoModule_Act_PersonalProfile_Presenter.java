/*
 * Presents and edits the signed-in member's personal profile for its view, over POST requests made
 * through a shared HTTP helper. requestPersonalProfileData fetches the member record and fills the
 * supplied widgets: four verification-dependent fields show either a value or a prompt that routes
 * to the authentication screen. uploadAvatar runs in two stages: it uploads the image file, then
 * saves the returned URL to the member record and refreshes the cached user info. isReal,
 * updateNickname and the WeChat binding each send a single request or authorization call. The
 * widgets, context and mView come from the caller or the contract base class, and all results
 * arrive in asynchronous callbacks.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obtevo.lib.CircleImageView;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.Lintener.CityWide_CommonModule_UmengAuthListener;
import com.teltarex.citywide.commonmodule.Lintener.CityWide_CommonModule_UploadPicResultListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_KeyValue;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_UserAll_Presenter_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_PersonalProfile_Contract;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utlis.lib.Textutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvpdemo.com.unmeng_share_librarys.UmengUserInfo;

public class CityWide_UserInfoModule_Act_PersonalProfile_Presenter extends CityWide_UserInfoModule_Act_PersonalProfile_Contract.Presenter {
    /**
     * Shared state written only by the isReal callback, so it holds whatever the most recently
     * completed member-info request reported; it starts false.
     */
    boolean flag=false;
    /**
     * One HTTP helper per presenter instance, used for every profile, save-icon, member-info and
     * nickname request in this class.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    /**
     * Used only by uploadAvatar to push the image file before its URL is saved.
     */
    CityWide_CommonModule_ProjectUtil_Interface commonModule_projectUtil_interface = new CityWide_CommonModule_ProjectUtil_Implement();
    CityWide_CommonModule_UserAll_Presenter_Interface cityWideCommonModuleUserAllPresenterInterface = new CityWide_CommonModule_UserAll_Presenter_Implement();

    @Override
    public void onStart() {

    }

    /**
     * Issues one POST with an empty parameter map. The widgets change only when the call succeeds
     * and returns data, so on failure they keep their previous content.
     */
    @Override
    public void requestPersonalProfileData(final CircleImageView iv_avatar, final TextView tv_nickname, final TextView tv_age, final TextView tv_sex,
                                           final TextView tv_realName, final TextView tv_idCard, final TextView tv_address, final ImageView iv_age_arrow,
                                           final ImageView iv_sex_arrow, final ImageView iv_realName_arrow, final ImageView iv_idCard_arrow) {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_UN_GETBASEMEMBE#false", new HashMap<String, Object>(),  new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null) {
                    // The response data is converted to a string and parsed into the user bean;
                    // every widget update below reads from this one bean.
                    CityWide_CommonModule_UserInfoBean userInfoBean = JSONObject.parseObject(request_bean.getData().toString(), CityWide_CommonModule_UserInfoBean.class);
                        // A present sex value hides the arrow and clears any click listener. Only
                        // the missing case routes to the verification screen.
                        if (userInfoBean.getSex() != null && !userInfoBean.getSex().equals("") && Textutils.checkStringNoNull(userInfoBean.getSex())) {
                            // Only "female" and "male" (the latter compared after trimming) map to
                            // display labels. Any other non-empty value leaves sex as an empty
                            // string, yet the arrow is still hidden because the outer check
                            // passed.
                            String sex = "";
                            if (userInfoBean.getSex().equals("female")) {
                                sex = "女";
                            } else if (userInfoBean.getSex().trim().equals("male")) {
                                sex = "男";
                            }
                            tv_sex.setText(sex);
                            iv_sex_arrow.setVisibility(View.INVISIBLE);
                            tv_sex.setOnClickListener(null);
                        }else {
                            tv_sex.setText("请实名认证");
                            iv_sex_arrow.setVisibility(View.VISIBLE);
                            // The listener is attached only in this branch. The filled branch
                            // above clears a listener set by an earlier call.
                            tv_sex.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PublicProject_CommonModule_IntentUtil().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalAuthenticationActivity");
                                }
                            });
                        }

                        // Age, real name and ID card follow the same pattern as sex: a filled
                        // value clears the listener and hides the arrow, while a blank one shows
                        // the prompt, shows the arrow and routes to the same authentication
                        // screen.
                        if (userInfoBean.getAge() != null && !userInfoBean.getAge().equals("") && Textutils.checkStringNoNull(userInfoBean.getAge())) {
                            tv_age.setText(userInfoBean.getAge());
                            iv_age_arrow.setVisibility(View.INVISIBLE);
                            tv_age.setOnClickListener(null);
                        }else {
                            tv_age.setText("请实名认证");
                            iv_age_arrow.setVisibility(View.VISIBLE);
                            tv_age.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PublicProject_CommonModule_IntentUtil().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalAuthenticationActivity");
                                }
                            });
                        }
                        if (userInfoBean.getRealName() != null && !userInfoBean.getRealName().equals("") && Textutils.checkStringNoNull(userInfoBean.getRealName())) {
                            // Mask the real name, keeping only its first and last characters
                            String realName = userInfoBean.getRealName();
                            StringBuffer name= new StringBuffer(realName);
                            // The middle is replaced by a single asterisk whatever its length, so
                            // "abcd" becomes "a*d" and "abc" becomes "a*c". A two-character name
                            // "ab" becomes "a*", and a one-character name is shown unmasked.
                            if (name.length() > 2) {
                                name.replace(1, name.length() - 1, "*" );
                            }else if (name.length() == 2) {
                                name.setCharAt(1, '*');
                            }
                            tv_realName.setText(name);
                            iv_realName_arrow.setVisibility(View.INVISIBLE);
                            tv_realName.setOnClickListener(null);
                        }else {
                            tv_realName.setText("请实名认证");
                            iv_realName_arrow.setVisibility(View.VISIBLE);
                            tv_realName.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PublicProject_CommonModule_IntentUtil().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalAuthenticationActivity");
                                }
                            });
                        }
                        if (userInfoBean.getIdCard() != null && !userInfoBean.getIdCard().equals("") && Textutils.checkStringNoNull(userInfoBean.getIdCard())) {
                            // The ternary's null fallback never applies here, because the
                            // enclosing check already required a non-null ID card.
                            tv_idCard.setText(userInfoBean.getIdCard() == null ? "--" : userInfoBean.getIdCard());
                            iv_idCard_arrow.setVisibility(View.INVISIBLE);
                            tv_idCard.setOnClickListener(null);
                        }else {
                            tv_idCard.setText("请实名认证");
                            iv_idCard_arrow.setVisibility(View.VISIBLE);
                            tv_idCard.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PublicProject_CommonModule_IntentUtil().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalAuthenticationActivity");
                                }
                            });
                        }
                    // Nickname, address and avatar are set whether or not the member is verified.
                    tv_nickname.setText(userInfoBean.getNickName());
                    // Every literal "null" substring is stripped, so "nullRoad 5" shows as "Road
                    // 5". A null address shows as empty text.
                    tv_address.setText(userInfoBean.getAddress() == null ? "" :userInfoBean.getAddress().replaceAll("null", ""));
                    // The avatar is loaded from the head-photo URL through the shared image-loader
                    // singleton.
                    CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(userInfoBean.getHeadPhoto(), iv_avatar);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Runs in two stages: the file upload must finish with a URL before the save request is sent.
     * The map is created here and filled inside the upload callback.
     */
    @Override
    public void uploadAvatar(final String path) {
        final List<CityWide_CommonModule_KeyValue<Integer, String>> uploadPaths = new ArrayList<>();
        final Map<String, Object> params = new HashMap<>();
        // A single file is uploaded under key 0, so the listener's currentIndex can only refer to
        // this one entry.
        uploadPaths.add(new CityWide_CommonModule_KeyValue(0, path));

        commonModule_projectUtil_interface.requestUploadFilePic(context, uploadPaths, "member_icon_img_path", "", new CityWide_CommonModule_UploadPicResultListener() {
            @Override
            public void onResult(boolean isFinish, boolean isSucc, int currentIndex, String msg, String url) {
                // Acts only once the upload reports it is finished, succeeded and delivered a
                // non-empty url.
                if (isFinish && isSucc && Textutils.checkStringNoNull(url)) {
                    params.put("headPhoto", url);
                    // The view shows the new avatar as soon as the upload succeeds, before the
                    // save request below has been answered. A failed save therefore leaves the new
                    // image on screen.
                    mView.setAvatar(url);
                    mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_SAVEICONS#false", params, new CityWide_CommonModule_ResultDataListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                            if (isSucc) {
                                // The cached user info is refreshed only after the server has
                                // accepted the new head photo.
                                cityWideCommonModuleUserAllPresenterInterface.refreshUserInfo(context, null, true);
                            }
                        }
                    }, true, CityWide_CommonModule_HttpRequestMethod.POST);
                }
            }
        }, "");
    }

    // Returns the last known value; the request updates flag asynchronously
    public boolean isReal(){
        // Each call sends a fresh POST with no parameters; its callback may update flag after this
        // method has already returned.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_INFO#false", new HashMap<String, Object>(),  new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // Both the response and its data must be present and the data string must pass the
                // non-null check before the JSON is parsed.
                if(isSucc&&request_bean!=null&&request_bean.getData()!=null&&Textutils.checkStringNoNull(request_bean.getData().toString())){
                    String isReal=JSONObject.parseObject(request_bean.getData().toString()).getString("isReal");
                    // Only "Y" sets the flag to true; "N" and any other value both set it to
                    // false.
                    if(isReal.equals("Y")){
                        flag=true;
                    }else if(isReal.equals("N")){
                        flag=false;
                    }else {
                        flag=false;
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
        return flag;
    }

    /**
     * Records a TalkingData custom event first, then starts WeChat authorization with a listener
     * newly built from the current context.
     */
    @Override
    public void bindWXOnClick() {
        TalkingDataAppCpa.onCustEvent2();
        bindUmengAuth(context, SHARE_MEDIA.WEIXIN, new CityWide_CommonModule_UmengAuthListener(context).umAuthListener);
    }

    /**
     * Only the nickname is sent to the server. iconurl is simply handed back to the view when the
     * save succeeds.
     */
    @Override
    public void updateNickname(final String nickname, final String iconurl) {
        Map<String, Object> params = new HashMap<>();
        params.put("nickName", nickname);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_SAVENICKNAME#false", params,  new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // Logs the submitted nickname and the server message for every response, whether
                // it succeeded or failed.
                Log.d("ReviseNickname", "onResult: " + nickname + "msg:" + msg);
                if (isSucc) {
                    // The view is told of success only; a failed save produces no view callback,
                    // so the view keeps its current state.
                    mView.updateNicknameSuccess(iconurl);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Creates a new UmengUserInfo for each call and asks it for the platform's user info, passing
     * results to the supplied listener.
     */
    public void bindUmengAuth(Context context, SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        new UmengUserInfo().getPlatformInfo(context, platform, umAuthListener);
    }
}
