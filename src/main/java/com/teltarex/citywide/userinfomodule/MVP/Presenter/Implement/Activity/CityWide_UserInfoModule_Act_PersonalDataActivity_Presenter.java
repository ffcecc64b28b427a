/*
 * Backs a personal-data screen by sending POST requests through a shared HTTP request helper and
 * pushing the parsed results to mView. Each request method builds a small parameter map, using the
 * member-id key that its endpoint expects, then handles the reply in an anonymous listener that
 * acts only when isSucc is true. The read methods parse the reply's data with fastjson into beans,
 * lists or strings for the view. The follow and block actions show a toast and then call one
 * shared AttentionSuccess callback. onStart must run before any request, since it creates the
 * helper that every method uses.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_Visitor;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_PersonalDataActivity_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_SkillDetails;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_PersonalInfo;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Act_PersonalDataActivity_Presenter extends CityWide_UserInfoModule_Act_PersonalDataActivity_Contract.Presenter {
    //通用网络请求
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;

    @Override
    public void onStart() {
        // The helper is created here rather than at the declaration, so the presenter has none
        // until this lifecycle call.
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    @Override
    public void requestPersonalInfo(String mid) {
        Map<String, Object> params = new HashMap<>();
        params.put("mid", mid);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ZONE_MEMBERINFO#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                if (isSucc && request_bean.getData() != null) {
                    JSONObject json_data = JSONObject.parseObject(request_bean.getData().toString());
                    // The bean is parsed straight from the data's string form.
                    CityWide_UserinfoModule_Bean_PersonalInfo personalInfo = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserinfoModule_Bean_PersonalInfo.class);
                    mView.setPersonalInfo(personalInfo);
                }
            }

        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestPersonalDynamics(String mid) {
        Map<String, Object> params = new HashMap<>();
        params.put("mid", mid);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ZONE_DYNAMICTOP3#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                if (isSucc && request_bean.getData() != null) {
                    JSONObject json_data = JSONObject.parseObject(request_bean.getData().toString());
                    List<String> personalDynamics = JSONObject.parseArray(json_data.getString("list"), String.class);
                    // Caps the list at three. A reply of five entries gives subList(0, 3), the
                    // first three, while a reply of two passes through whole. subList returns a
                    // view backed by the parsed list, not a copy.
                    mView.setPersonalDynamics(personalDynamics.size() > 3 ? personalDynamics.subList(0, 3) : personalDynamics);
                }
            }

        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestVisitorInfo(String mid) {
        Map<String, Object> params = new HashMap<>();
        params.put("serverMid", mid);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ZONE_VISITMEMBERLIST#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                if (isSucc && request_bean.getData() != null) {
                    JSONObject json_data = JSONObject.parseObject(request_bean.getData().toString());
                    List<CityWide_CommonModule_Bean_Visitor> visitorList = JSONObject.parseArray(json_data.getString("list"), CityWide_CommonModule_Bean_Visitor.class);
                    // The count is passed on as the text the server sends, without numeric
                    // parsing. fastjson's getString gives null when the field is absent.
                    String visiterNum = json_data.getString("visiterNum");

                    mView.setVisitorInfo(visiterNum, visitorList);
                }
            }

        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestVisitSpace(final String mid) {
        Map<String, Object> params = new HashMap<>();
        params.put("serverMid", mid);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ZONE_VISITMEMBERHOME#false",params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                if (isSucc) {
                    // The second request starts from inside the first one's callback, so the
                    // visitor fetch is only sent after this reply has arrived.
                    requestVisitorInfo(mid);
                }
            }

        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestSkillList(String mid) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mid);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_PERSONALHOME_LIST#false", params, new CityWide_CommonModule_ResultDataListener() {
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null){
                    JSONObject json_data = JSONObject.parseObject(request_bean.getData().toString());
                    List<CityWide_UserInfoModule_Bean_SkillDetails> skillDetails= JSONArray.parseArray(json_data.getString("list"),CityWide_UserInfoModule_Bean_SkillDetails.class);
                    mView.setSkillList(skillDetails);
                }
            }

        },true,CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestAttention(String mid) {
        Map<String, Object> params = new HashMap<>();
        params.put("attentionMid", mid);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_SETATTENTION#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                if (isSucc) {
                    ToastUtils.ErrorImageToast(context, "关注成功");
                    mView.AttentionSuccess();
                }
            }

        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestCancelAttention(String mid) {
        Map<String, Object> params = new HashMap<>();
        params.put("attentionMids", mid);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_DELETEATTENTION#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    ToastUtils.ErrorImageToast(context, "取消关注成功");
                    mView.AttentionSuccess();
                }
            }

        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestBlack(String mid) {
        Map<String, Object> params = new HashMap<>();
        params.put("blackMid", mid);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ZONE_SETBLACK#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                if (isSucc) {
                    ToastUtils.ErrorImageToast(context, "拉黑成功");
                    mView.AttentionSuccess();
                }
            }

        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestCancelBlack(String mid) {
        Map<String, Object> params = new HashMap<>();
        params.put("blackMid", mid);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ZONE_DELETEBLACK#false", params, new CityWide_CommonModule_ResultDataListener() {

            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                if (isSucc) {
                    ToastUtils.ErrorImageToast(context, "取消拉黑成功");
                    mView.AttentionSuccess();
                }
            }

        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestOnlineNotice(String noticeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("noticeId", noticeId);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ZONE_ONLINENOTICE#false", params, new CityWide_CommonModule_ResultDataListener() {

            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                if (isSucc) {
                    mView.onlineNoticeSuccess();
                }
            }

        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestOnlineNoticeMoney() {
        Map<String, Object> params = new HashMap<>();
        params.put("key", "buy_notice_onilne_money");
        params.put("bizType", "tc");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_PROFILE_DETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                if (isSucc) {
                    // This returns without touching the view when the bean or its data is null or
                    // the data's string form is empty.
                    if (request_bean == null || request_bean.getData() == null || !Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        return;
                    }

                    JSONObject json_data = JSONObject.parseObject(request_bean.getData().toString());
                    // The wanted value sits one level down, inside the sysProfileVo object of
                    // data, not in data itself.
                    JSONObject json_profile = json_data.getJSONObject("sysProfileVo");

                    String money = json_profile.getString("value");

                    mView.setOnlineNoticeMoney(money);

                }
            }

        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestShare() {
        Map<String, Object> params = new HashMap<>();
        params.put("key","PARTNER_SHARE_INFO");
        params.put("bizType","partner");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_PROFILE_DETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                if (isSucc) {

                    if (request_bean == null || request_bean.getData() == null || !Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        return;
                    }

                    JSONObject json_data = JSONObject.parseObject(request_bean.getData().toString());
                    JSONObject json_sysProfile = json_data.getJSONObject("sysProfileVo");
                    String sysProfileValue = json_sysProfile.getString("value");

                    // The value field holds JSON text of its own, so it is parsed a second time to
                    // read title, url and content.
                    JSONObject commonShareBean = JSONObject.parseObject(sysProfileValue);

                    String bean_title = commonShareBean.getString("title");
                    String bean_url = commonShareBean.getString("url");
                    String bean_content = commonShareBean.getString("content");
                    List<PublicProject_CommonModule_Bean_CommonShare> beanCommonShares = new ArrayList<PublicProject_CommonModule_Bean_CommonShare>();



                    // All four entries share one title, url and content and differ only in label
                    // and icon resource. The view receives them in the order they are added below.
                    PublicProject_CommonModule_Bean_CommonShare bean1 = new PublicProject_CommonModule_Bean_CommonShare("微信好友", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_weixin, bean_title, bean_url, bean_content);
                    PublicProject_CommonModule_Bean_CommonShare bean2 = new PublicProject_CommonModule_Bean_CommonShare("朋友圈", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_circle, bean_title, bean_url, bean_content);
                    PublicProject_CommonModule_Bean_CommonShare bean3 = new PublicProject_CommonModule_Bean_CommonShare("QQ好友", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_qq, bean_title, bean_url, bean_content);
                    PublicProject_CommonModule_Bean_CommonShare bean5 = new PublicProject_CommonModule_Bean_CommonShare("二维码", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_qr_code, bean_title, bean_url, bean_content);

                    beanCommonShares.add(bean1);
                    beanCommonShares.add(bean2);
                    beanCommonShares.add(bean3);
                    beanCommonShares.add(bean5);

                    mView.setShare(beanCommonShares);
                }

            }

        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
