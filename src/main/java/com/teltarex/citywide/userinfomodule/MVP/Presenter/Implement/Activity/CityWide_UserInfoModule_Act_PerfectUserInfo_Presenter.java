/*
 * Presenter for a profile-completion screen that checks and saves the user's nickname, sex, age
 * and head photo. The field headPhotoUrl is shared by its two public methods. It is seeded from
 * the stored user info at construction, and requestUpLoadUserImg replaces it when an upload
 * completes, so submitUserInfo sends whichever photo URL was set last. After a successful save,
 * the cached user info is refreshed, then the user is routed to another screen and the hosting
 * activity is finished. A private helper queries a requirement list and reports through its
 * listener whether that list is empty.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultListener;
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
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_IntentUtil;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_PerfectUserInfo_Contract;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Act_PerfectUserInfo_Presenter extends CityWide_UserInfoModule_Act_PerfectUserInfo_Contract.Presenter {

    /**
     * Starts empty and stays empty if there is no stored photo and no upload finishes, in which
     * case an empty string is submitted as headPhoto.
     */
    String headPhotoUrl ="";
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;
    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface;
    CityWide_CommonModule_UserAll_Presenter_Interface cityWideCommonModuleUserAllPresenterInterface;

    public CityWide_UserInfoModule_Act_PerfectUserInfo_Presenter() {
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
        mCityWideCommonModuleProjectUtilInterface = CityWide_CommonModule_ProjectUtil_Implement.getInstance();
        cityWideCommonModuleUserAllPresenterInterface = new CityWide_CommonModule_UserAll_Presenter_Implement();
        // Both the stored user object and its photo must be present; a null user or an empty photo
        // leaves the default empty string.
        if (PublicProject_CommonModule_Application.getInstance().getUseInfoVo()!=null&& !TextUtils.isEmpty(PublicProject_CommonModule_Application.getInstance().getUseInfoVo().getHeadPhoto())){
            headPhotoUrl = PublicProject_CommonModule_Application.getInstance().getUseInfoVo().getHeadPhoto();
        }
    }

    @Override
    public void submitUserInfo(final String nikeName, final int sex, final String age) {
        // Checks run in order, nickname first then age; the first failure shows a warning toast
        // and returns before any request is built.
        if (TextUtils.isEmpty(nikeName)){
            ToastUtils.WarnImageToast(context, "请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(age)){
            ToastUtils.WarnImageToast(context, "请选择年龄");
            return;
        }

        Map<String,Object>params = new HashMap<>();
        params.put("nickname",nikeName);
        // Only 0 maps to "female"; any other value (1, 2, -1) is sent as "male".
        params.put("gender",(sex==0?"female":"male"));
        params.put("age",age);
        params.put("headPhoto",headPhotoUrl);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_SAVEMEMBERATTRINFO#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // A failed save has no branch here, so the screen stays open with no extra message
                // from this callback.
                if (isSucc){
                    //更新用户信息
                    cityWideCommonModuleUserAllPresenterInterface.refreshUserInfo(context,new CityWide_CommonModule_UserAll_Presenter_Implement.RefreshUserInfoListener(){

                        @Override
                        public void requestListener(boolean isSucc, CityWide_CommonModule_UserInfoBean userInfoBean) {
                            // Navigation runs whatever the refresh result is, because isSucc from
                            // requestListener is not checked. The cast requires the presenter's
                            // context to be an Activity.
                            CityWide_CommonModule_IntentUtil.getInstance().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/OneClickReleaseActivity?role=1");
                            ((Activity)context).finish();
                        }
                    },true);

                }
            }
        },true,CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestUpLoadUserImg(String path) {
        List<CityWide_CommonModule_KeyValue<Integer,String>> uploadpath = new ArrayList<>();
        // A single image is uploaded under key 0, so the uploader's final callback refers to this
        // one path.
        CityWide_CommonModule_KeyValue<Integer,String> keyValue = new CityWide_CommonModule_KeyValue<Integer,String>(0,path);
        uploadpath.add(keyValue);

        Map<String,Object> params = new HashMap<>();
        mCityWideCommonModuleProjectUtilInterface.requestUploadFilePic(context, uploadpath, "member_icon_img_path","", new CityWide_CommonModule_UploadPicResultListener() {
            @Override
            public void onResult(boolean isFinish,boolean isSucc, int currentIndex, String msg,String url) {
                // Intermediate or failed callbacks are ignored, so after a failed upload
                // headPhotoUrl keeps its previous value and the view is not told.
                if (isFinish && isSucc){
                    // Stored before notifying the view so that a submit triggered from the view's
                    // update already sees the new URL.
                    headPhotoUrl = url; //上传完成得到图像地址
                    mView.setUpLoadUserImgSuccess(msg,headPhotoUrl);
                    ToastUtils.RightImageToast(context, msg);

                }
            }
        },"");
    }
    /**
     * 是否有发布需求
     */
    private void requestIsPublishingService(final CityWide_CommonModule_ResultListener resultListener){
        // Asks for the first page of up to 10 entries with an empty status filter.
        Map<String,Object> params = new HashMap<>();
        params.put("status","");
        params.put("page","1");
        params.put("size","10");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_REQUIRE_LIST#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // The boolean passed to resultListener means "no entries found", not request
                // success.
                if (isSucc){
                    // A successful response with no data counts as empty and reports true with an
                    // empty message.
                    if (request_bean.getData()==null){
                        resultListener.onResult(true, "","");
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    if (jsonObject.containsKey("list")){
                        JSONArray jsonArray = JSONArray.parseArray(jsonObject.getString("list"));
                        // For example, a list of 3 entries reports false, while "[]" reports true;
                        // the raw data string is passed as the message in both cases.
                        resultListener.onResult(jsonArray.size()>0?false:true, request_bean.getData().toString(),"");
                    }else{
                        resultListener.onResult(true, request_bean.getData().toString(),"");
                    }
                }else{
                    // A failed request also reports true, the same as an empty list.
                    resultListener.onResult(true, request_bean.getData().toString(),"");
                }
            }
        },true,CityWide_CommonModule_HttpRequestMethod.POST);
    }
    
}
