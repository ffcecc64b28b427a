/*
 * Backs a screen that loads selectable service modes, a skill's details and a hint text, then
 * checks the user's choices and submits them either as a new skill or as an update to an existing
 * one. Publishing is a callback chain: requestPublishSkill checks the input and stores the form in
 * fields, uploads the pictures and then an optional voice file, then requestToken() fetches a
 * submit token and requestHttpPublishSkill sends the stored fields. Updating is shorter:
 * requestToken(list, checkbox, skillId) fetches a token and passes it to requestUpdateService.
 * Because the publish steps share these fields, they must be written before the token reply reads
 * them.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import android.widget.CheckBox;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_EditServiceMode_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.RequestBean.CityWide_BusinessModule_Bean_ServiceModeJson;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ServiceMode;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.Lintener.CityWide_CommonModule_UploadPicResultListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_KeyValue;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_BusinessModule_Act_EditServiceMode_Presenter extends CityWide_BusinessModule_Act_EditServiceMode_Contract.Presenter {
    /**
     * Both helpers stay null until onStart runs, and every request method below calls one of them,
     * so onStart must come first.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface;
    CityWide_CommonModule_ProjectUtil_Interface commonModule_projectUtil_interface;
    /**
     * Holds the JSON array of the ticked modes, each with price, service type and English unit;
     * both publish and update overwrite it.
     */
    private String serviceMode;//服务方式
    /**
     * Set to "Y" or "N" from the notification checkbox just before each request.
     */
    private String acceptFlag;//是否接收需求通知
    /**
     * Comma-joined URLs of the uploaded pictures, or "" when no pictures were given; sent as
     * skillImg.
     */
    private String filePaths;
    /**
     * Server path of the uploaded voice file; stays null when no voice file is given, and is then
     * sent as null.
     */
    private String voicePaths;
    private String voiceIntroduced;
    /**
     * skillCategory, skillSubCategory, serviceIntroduced and attrId copy the publish arguments so
     * that the later token callback can send them.
     */
    private String skillCategory;
    private String skillSubCategory;
    private String serviceIntroduced;
    private String attrId;
    private String skillImg;

    @Override
    public void onStart() {
        commonModule_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
        commonModule_projectUtil_interface = new CityWide_CommonModule_ProjectUtil_Implement();
    }

    /**
     * 获取服务方式列表
     */
    @Override
    public void requestServiceMode(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_CATEGORY_SERVICE_LIST#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    // The reply's data holds a "list" array, which is parsed into mode beans and
                    // passed to the view unchanged; a failed reply shows nothing.
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    List<CityWide_BusinessModule_Bean_ServiceMode> serviceModeList = JSONArray.parseArray(jsonObject.getString("list"), CityWide_BusinessModule_Bean_ServiceMode.class);
                    mView.setServiceModeList(serviceModeList);

                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestPublishSkill(List<CityWide_BusinessModule_Bean_ServiceMode> serviceModeList, CheckBox setting_receive_notify_status, CheckBox agreement_checkbox, ArrayList<String> pictureUrl, String skillCategory, String skillSubCategory, String optionIds, String introduce, String voiceFname) {
        // isSelect records whether at least one mode is ticked; an empty list, or a list with
        // nothing ticked, ends in the choose-a-mode toast.
        boolean isSelect = false;
        List<CityWide_BusinessModule_Bean_ServiceModeJson> serviceModeJsonList = new ArrayList<>();
        for (CityWide_BusinessModule_Bean_ServiceMode serviceMode : serviceModeList) {
            if (serviceMode.isSelect()) {
                isSelect = true;
                // The first ticked mode with a missing price stops the whole publish with a toast,
                // so nothing is uploaded or sent.
                if (serviceMode.getPrice() == null || serviceMode.getPrice().isEmpty()) {
                    ToastUtils.ErrorImageToast(context, "请输入服务报价");
                    return;
                } else {
                    // Prices are checked as raw text only: "0" and "05" are refused, while "15"
                    // passes.
                    if (serviceMode.getPrice().startsWith("0")) {
                        ToastUtils.ErrorImageToast(context, "请输入正确格式的服务报价");
                        return;
                    }
                    CityWide_BusinessModule_Bean_ServiceModeJson serviceModeJson = new CityWide_BusinessModule_Bean_ServiceModeJson();
                    serviceModeJson.setPrice(serviceMode.getPrice());
                    serviceModeJson.setServiceType(serviceMode.getServiceEnums());
                    // changeUnit turns the displayed unit into the server's English unit.
                    serviceModeJson.setUnit(changeUnit(serviceMode.getUnit()));
                    serviceModeJsonList.add(serviceModeJson);
                }
            }
        }
        if (!isSelect) {
            ToastUtils.ErrorImageToast(context, "请选择服务方式");
        } else {
            // The flag and the JSON are built only after every ticked mode has passed the price
            // checks.
            if (setting_receive_notify_status.isChecked()) {
                acceptFlag = "Y";
            } else {
                acceptFlag = "N";
            }
            // Nothing is stored or uploaded unless the agreement box is ticked.
            if (agreement_checkbox.isChecked()) {
                L.e("aaaa", "aaaa" + JSON.toJSONString(serviceModeJsonList));
                // These fields are read later by requestHttpPublishSkill, after the asynchronous
                // uploads and the token call, so they must be written here first.
                serviceMode = JSON.toJSONString(serviceModeJsonList);
                this.skillCategory = skillCategory;
                this.skillSubCategory = skillSubCategory;
                this.serviceIntroduced = introduce;
                this.attrId = optionIds;
                // These are reset so that a second publish from the same presenter does not append
                // to or reuse the earlier paths.
                filePaths = "";
                voicePaths = null;
                // Four routes lead to requestToken(): pictures and then voice, pictures only,
                // voice only, or neither.
                if (pictureUrl != null && pictureUrl.size() > 0) {
                    List<CityWide_CommonModule_KeyValue<Integer, String>> uploadPaths = new ArrayList<>();
                    for (String picUrl : pictureUrl) {
                        // Each picture is wrapped with key 0; this presenter does not read the
                        // key.
                        uploadPaths.add(new CityWide_CommonModule_KeyValue<>(0, picUrl));
                    }
                    // The listener fires once per picture. Only a successful call adds its URL,
                    // and only a successful call that also reports isFinish moves on to the voice
                    // upload or the token.
                    commonModule_projectUtil_interface.requestUploadFilePic(context, uploadPaths, "tc_skill_file_path", "", new CityWide_CommonModule_UploadPicResultListener() {
                        @Override
                        public void onResult(boolean isFinish, boolean isSucc, int currentIndex, String msg, String url) {
                            L.e("aaa", "aaa" + url);
                            if (isSucc) {
                                filePaths = filePaths + url + ",";
                                if (isFinish) {
                                    // Removes the trailing comma: uploads "a" then "b" give "a,"
                                    // and then "a,b,", which becomes "a,b".
                                    filePaths = filePaths.substring(0, filePaths.length() - 1);
                                    // The voice file is uploaded only after all pictures, so
                                    // filePaths is complete before voicePaths is set and the token
                                    // is requested.
                                    if (voiceFname != null && !voiceFname.isEmpty()) {
                                        commonModule_projectUtil_interface.requestUploadFilePicByUrl(context, "upload_path", voiceFname, "", new CityWide_CommonModule_ResultDataListener() {
                                            @Override
                                            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                                                if (isSucc) {
                                                    L.e("上传成功", request_bean.getData().toString());
                                                    voicePaths = request_bean.getData().toString();
                                                    // The token request starts only from a successful
                                                    // voice upload; a failed upload ends the chain
                                                    // without publishing.
                                                    requestToken();
                                                }
                                            }
                                        });
                                    } else {
                                        requestToken();
                                    }
                                }
                            }
                        }
                    }, "");
                } else {
                    // With no pictures, filePaths stays "" and the voice upload or the token
                    // request starts at once.
                    if (voiceFname != null && !voiceFname.isEmpty()) {
                        commonModule_projectUtil_interface.requestUploadFilePicByUrl(context, "upload_path", voiceFname, "", new CityWide_CommonModule_ResultDataListener() {
                            @Override
                            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                                if (isSucc) {
                                    L.e("上传成功", request_bean.getData().toString());
                                    voicePaths = request_bean.getData().toString();
                                    requestToken();
                                }
                            }
                        });
                    } else {
                        requestToken();
                    }
                }
            } else {
                ToastUtils.ErrorImageToast(context, "请认真阅读并勾选《优邻同城用户协议》");
            }
        }
    }

    /**
     * Sends the form stored by requestPublishSkill together with the fresh token; the view is told
     * only when the add succeeds.
     */
    private void requestHttpPublishSkill(String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("skillImg", filePaths);
        params.put("skillCategory", skillCategory);
        params.put("skillSubCategory", skillSubCategory);
        params.put("serviceIntroduced", serviceIntroduced);
        params.put("voiceIntroduced", voicePaths);
        params.put("attrId", attrId);
        params.put("serviceMode", serviceMode);
        params.put("acceptFlag", acceptFlag);
        params.put("submitToken", token);
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_ADD#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    mView.publishSkillSuccess();
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Maps the displayed unit to the server value: "小时" gives "hour", "分钟" gives "minute", and any
     * other text gives "".
     */
    private String changeUnit(String unit) {
        String changeunit = "";
        if (unit.equals("小时")) {
            changeunit = "hour";
        } else if (unit.equals("分钟")) {
            changeunit = "minute";
        }
        return changeunit;
    }

    /**
     * Uses the same selection and empty-price rules as publishing, but has no leading-zero check
     * and no uploads; the token comes from requestToken(list, checkbox, skillId).
     */
    @Override
    public void requestUpdateService(List<CityWide_BusinessModule_Bean_ServiceMode> serviceModeList, CheckBox setting_receive_notify_status, String skillId, String token) {
        boolean isSelect = false;
        List<CityWide_BusinessModule_Bean_ServiceModeJson> serviceModeJsonList = new ArrayList<>();
        for (CityWide_BusinessModule_Bean_ServiceMode serviceMode : serviceModeList) {
            if (serviceMode.isSelect()) {
                isSelect = true;
                if (serviceMode.getPrice() == null || serviceMode.getPrice().isEmpty()) {
                    ToastUtils.ErrorImageToast(context, "请输入服务报价");
                    return;
                } else {
                    CityWide_BusinessModule_Bean_ServiceModeJson serviceModeJson = new CityWide_BusinessModule_Bean_ServiceModeJson();
                    serviceModeJson.setPrice(serviceMode.getPrice());
                    serviceModeJson.setServiceType(serviceMode.getServiceEnums());
                    serviceModeJson.setUnit(changeUnit(serviceMode.getUnit()));
                    serviceModeJsonList.add(serviceModeJson);
                }
            }
        }
        if (!isSelect) {
            ToastUtils.ErrorImageToast(context, "请选择服务方式");
        } else {
            if (setting_receive_notify_status.isChecked()) {
                acceptFlag = "Y";
            } else {
                acceptFlag = "N";
            }
            L.e("aaaa", "aaaa" + JSON.toJSONString(serviceModeJsonList));
            serviceMode = JSON.toJSONString(serviceModeJsonList);
            // The update request carries only the skill id, the mode JSON, the flag and the token.
            Map<String, Object> params = new HashMap<>();
            params.put("skillId", skillId);
            params.put("serviceMode", serviceMode);
            params.put("acceptFlag", acceptFlag);
            params.put("submitToken", token);
            commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_UPDATE_SERVICE#false", params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    if (isSucc) {
                        mView.updateServiceSuccess();
                    }
                }
            }, true, CityWide_CommonModule_HttpRequestMethod.POST);
        }
    }

    @Override
    public void requestToken(List<CityWide_BusinessModule_Bean_ServiceMode> serviceModeList, CheckBox setting_receive_notify_status, String skillId) {
        // Fetches a fresh submit token, then runs requestUpdateService with the same arguments; a
        // failed reply or empty data ends the update with no message.
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", new HashMap(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                        String token = jsonObject.getString("token");
                        requestUpdateService(serviceModeList, setting_receive_notify_status, skillId, token);
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 获取技能详情
     */
    @Override
    public void requestSkillDetailsInfo(final String skillId) {
        Map<String, Object> params = new HashMap<>();
        params.put("skillId", skillId);
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_DETAILS#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    // The skill sits under a "data" key nested inside the reply's data.
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    CityWide_BusinessModule_Bean_Skill skillBean = JSONObject.parseObject(jsonObject.getString("data"), CityWide_BusinessModule_Bean_Skill.class);
                    // skillId arrives as text; if it is not a number, the exception is caught, the
                    // bean keeps the id it parsed, and the view still receives the bean.
                    try {
                        skillBean.setSkillId(Integer.valueOf(skillId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mView.setSkillDetailsData(skillBean);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestToken() {
        // Submit token for publishing; its reply calls requestHttpPublishSkill, which reads the
        // fields set by requestPublishSkill, so this overload must only run after those fields are
        // set.
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", new HashMap(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                        String token = jsonObject.getString("token");
                        requestHttpPublishSkill(token);
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 获取温馨提示信息
     */
    @Override
    public void requestCozyHint() {
        Map<String, Object> params = new HashMap<>();
        // Asks for rich text by a fixed content code; the view is updated only when the reply
        // contains a "detail" key.
        params.put("code", "TCTJJNWXTS");
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() != null) {
                        JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                        if (jsonObject.containsKey("detail")) {
                            mView.setCozyHint(jsonObject.getString("detail"));
                        }
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
