/*
 * Presenter for the skill publish and edit screen. It loads the questions and options for a skill
 * category, checks the answers, the introduction text and the agreement box, and then hands them
 * to the view. It also loads an existing skill's details and fetches a rich-text hint. Updating an
 * edited skill runs as a chain: the pictures upload, then the voice file uploads unless it is
 * already on the image server, then a submit token is fetched, and only then is the update posted.
 * The fields filePaths, voicePaths and introduce carry values between these steps, so overlapping
 * calls on one instance share them.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_PublishSkillActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOption;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandQuestion;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpPath;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.Lintener.CityWide_CommonModule_UploadPicResultListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_KeyValue;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_MyAnimation;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_BusinessModule_Act_PublishSkillActivity_Presenter extends CityWide_BusinessModule_Act_PublishSkillActivity_Contract.Presenter {

    //基础网络请求服务类
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface;

    //项目统一工具类
    CityWide_CommonModule_ProjectUtil_Interface commonModule_projectUtil_interface;
    /**
     * 详情介绍
     */
    private String introduce;
    /**
     * 图片路径集合,用半角逗号连接起来
     */
    private String filePaths;
    /**
     * 音频路径
     */
    private String voicePaths;

    @Override
    public void onStart() {
        // Every request method uses these two fields, so requests made before onStart would find
        // them null.
        commonModule_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
        commonModule_projectUtil_interface = new CityWide_CommonModule_ProjectUtil_Implement();
    }

    /**
     * 请求加载发布技能的选项列表
     *
     * @param params
     */
    @Override
    public void requestPublishSkillOption(Map<String, Object> params) {


        // The caller builds the params, normally with getPublishSkillOption_Params. The questions
        // are parsed from the "list" field of the response data and given to the view as they are.
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_ATTR_LIST#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {


                if (isSucc) {

                    List<CityWide_BusinessModule_Bean_DemandQuestion> demandQuestionList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), CityWide_BusinessModule_Bean_DemandQuestion.class);

                    mView.setPublishQuestionList(demandQuestionList);


                }

            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 获取加载发布技能的选项列表所需的参数对象
     *
     * @param classId
     * @return
     */
    @Override
    public Map<String, Object> getPublishSkillOption_Params(String classId) {
        // A new map is returned on each call and the classId argument is stored under the key
        // "skillId", so callers may add entries without affecting other calls.
        Map<String, Object> commonStringMap = new HashMap<>();
        commonStringMap.put("skillId", classId);
        return commonStringMap;
    }

    /**
     * Checks the form in a fixed order: required questions, then the introduction, then the
     * agreement box. It stops at the first failure with a toast. On success it sends the selected
     * option ids and the introduction to the view, to the modify path in edit mode and to the next
     * step otherwise.
     */
    @Override
    public void checkSkill(List<CityWide_BusinessModule_Bean_DemandQuestion> demandQuestionList, EditText introduce_edit, CheckBox agreement_checkbox, boolean isEditMode) {

        // Selected option ids from all questions are joined into one string; for example, options
        // 3 and 7 selected give "3,7," before the trailing comma is trimmed below.
        StringBuilder optionIds = new StringBuilder();

        if (demandQuestionList != null && demandQuestionList.size() > 0) {
            //校验问题
            for (int i = 0; i < demandQuestionList.size(); i++) {
                // The counter is reset for each question, while optionIds keeps growing across
                // questions.
                int checkNumCnt = 0;
                CityWide_BusinessModule_Bean_DemandQuestion demandQuestion = demandQuestionList.get(i);
                // Each question must carry a non-null option list; an empty list counts as nothing
                // selected.
                List<CityWide_BusinessModule_Bean_DemandOption> optionList = demandQuestion.getDemandOptionList();
                for (int j = 0; j < optionList.size(); j++) {
                    CityWide_BusinessModule_Bean_DemandOption option = optionList.get(j);
                    if (option.isSelected()) {
                        checkNumCnt++;
                        optionIds.append(option.getOptionId()+",");
                    }
                }
                // A question flagged "Y" with no selected option stops the check here. The flag
                // must be non-null, because equals is called on it.
                if (demandQuestion.getIsRequired().equals("Y") && checkNumCnt == 0) {
                    ToastUtils.WarnImageToast(context, "请选择" + demandQuestion.getQuestionTitle());
                    return;
                }

            }
            //去掉多余的逗号
            if(optionIds.toString().endsWith(",")){
                // Only the final comma is dropped, so "3,7," becomes "3,7"; if no option is
                // selected, the builder stays empty.
                optionIds = optionIds.deleteCharAt(optionIds.toString().length()-1);
            }
        }

        // checkService stores the introduction in the introduce field, and that field is what the
        // view receives below, so the check must run before toNext or toModifySkills.
        if (checkService(introduce_edit)) {

            if (!agreement_checkbox.isChecked()) {
                ToastUtils.ErrorImageToast(context, "请仔细阅读并勾选《示例平台用户协议》");
            } else {

                if (isEditMode) {
                    mView.toModifySkills(optionIds.toString(), introduce);
                } else {
                    mView.toNext(optionIds.toString(), introduce);
                }

            }
        }

    }


    /**
     * 校验发布技能
     *
     * @param clearEditText
     */
    public boolean checkService(EditText clearEditText) {
        // The text is kept in the field as well as checked, because checkSkill passes the field
        // on; after a failed check the field still holds the rejected text.
        introduce = Textutils.getEditText(clearEditText);


        if (!CheckUtils.checkStringNoNull(introduce)) {
            ToastUtils.WarnImageToast(context, "请输入技能介绍");
            // The edit box shakes as well as showing the toast, which points the user to the field
            // that failed.
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
            return false;// 输入有误
        }

        return true;

    }

    @Override
    public void requestSkillDetailsInfo(String skillId) {

        Map<String, Object> params = new HashMap<>();
        params.put("skillId",skillId);


        //网络请求
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_DETAILS#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){

                    // The skill bean is parsed from a "data" field nested inside the response
                    // data.
                    CityWide_BusinessModule_Bean_Skill skillBean = JSONObject.parseObject(JSONObject.parseObject(request_bean.getData().toString()).getString("data"),CityWide_BusinessModule_Bean_Skill.class);


                    try {
                        // The requested id replaces whatever id the response carried. A skillId
                        // that is not a number, such as "abc", makes Integer.valueOf throw; the
                        // exception is printed and the parsed id is kept.
                        skillBean.setSkillId(Integer.valueOf(skillId));
                    }catch (Exception e){
                        e.printStackTrace();
                    }



                    mView.setSkillDetailsData(skillBean);
                }
            }
        },true,CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 请求更新技能信息
     * @param pictureUrl
     * @param skillCategory
     * @param skillSubCategory
     * @param serviceIntroduced
     * @param voiceIntroduced
     * @param attrId
     * @param skillId
     * @param voiceLength
     */
    @Override
    public void requestUpdateSkillInfo(ArrayList<String> pictureUrl, String skillCategory, String skillSubCategory, String serviceIntroduced, String voiceIntroduced, String attrId, String skillId,String voiceLength) {
        // Reset on every call, so picture and voice paths from an earlier update are not sent again.
        filePaths = "";
        // This is null rather than empty, so the update map carries a null voiceIntroduced when no
        // voice is supplied.
        voicePaths = null;

        // With pictures, the rest of the chain runs inside the upload listener; without pictures,
        // it goes straight to the voice step in the else branch.
        if(pictureUrl!=null && pictureUrl.size()>0){
            //待上传的图片路径
            List<CityWide_CommonModule_KeyValue<Integer,String>> uploadPaths = new ArrayList<>();
            for (String picturePath :pictureUrl) {
                uploadPaths.add(new CityWide_CommonModule_KeyValue<Integer, String>(0, picturePath));
            }

            commonModule_projectUtil_interface.requestUploadFilePic(context, uploadPaths, "tc_skill_file_path", "", new CityWide_CommonModule_UploadPicResultListener() {
                @Override
                public void onResult(boolean isFinish, boolean isSucc, int currentIndex, String msg, String url) {
                    L.e("aaa","aaa"+url);

                    // Only a successful callback adds to filePaths or can start the next step, so
                    // a finishing callback that reports failure ends the chain and no update is
                    // sent.
                    if (isSucc) {

                        // The server prefix is stripped so that only relative paths are sent; for
                        // example, the prefix followed by "a/1.jpg" becomes "a/1.jpg". replaceAll
                        // treats the prefix as a regular expression.
                        if(url.contains(CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH)){
                            url = url.replaceAll(CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH,"");
                        }
                        // Each successful url is appended with a trailing comma, so uploads a.jpg
                        // and b.jpg give "a.jpg,b.jpg,".
                        filePaths =filePaths+url+",";

                        if(isFinish){

                            // On the finishing callback the last comma is cut, which leaves
                            // "a.jpg,b.jpg".
                            filePaths=filePaths.substring(0,filePaths.length()-1);

                            //上传音频文件
                            if(voiceIntroduced==null || voiceIntroduced.isEmpty()){


                                // With no voice given, the chain goes straight to the token
                                // request; voicePaths is still null at this point.
                                requestToken(filePaths,skillCategory,skillSubCategory,serviceIntroduced,voicePaths,attrId,skillId,voiceLength);

                            }else{

                                // A voice path that already contains the server prefix is treated
                                // as uploaded: only the prefix is stripped, and no upload takes
                                // place.
                                if(voiceIntroduced.contains(CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH)){
                                    voicePaths = voiceIntroduced.replaceAll(CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH,"");

                                    requestToken(filePaths,skillCategory,skillSubCategory,serviceIntroduced,voicePaths,attrId,skillId,voiceLength);

                                }else{
                                    // A voice path without the prefix is uploaded first. A failed
                                    // upload ends the chain with no update and no message to the
                                    // view.
                                    commonModule_projectUtil_interface.requestUploadFilePicByUrl(context, "upload_path", voiceIntroduced , "", new CityWide_CommonModule_ResultDataListener() {
                                        @Override
                                        public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean){

                                            if(isSucc){
                                                L.e("上传成功",msg);

                                                // The uploaded voice path comes from msg, not from
                                                // request_bean.
                                                voicePaths=msg;

                                                requestToken(filePaths,skillCategory,skillSubCategory,serviceIntroduced,voicePaths,attrId,skillId,voiceLength);


                                            }
                                        }
                                    });
                                }

                            }
                        }
                    }
                }
            },"");
        }else{

            // The same voice handling as inside the picture listener, reached when there are no
            // pictures; filePaths keeps the reset value set at the start of the method.
            if(voiceIntroduced==null || voiceIntroduced.isEmpty()){

                requestToken(filePaths,skillCategory,skillSubCategory,serviceIntroduced,voicePaths,attrId,skillId,voiceLength);

            }else {

                if(voiceIntroduced.contains(CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH)){
                    voicePaths = voiceIntroduced.replaceAll(CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH,"");


                    requestToken(filePaths,skillCategory,skillSubCategory,serviceIntroduced,voicePaths,attrId,skillId,voiceLength);

                }else{
                    commonModule_projectUtil_interface.requestUploadFilePicByUrl(context, "upload_path", voiceIntroduced, "", new CityWide_CommonModule_ResultDataListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                            if(isSucc){
                                L.e("上传成功",msg);

                                voicePaths=msg;

                                requestToken(filePaths,skillCategory,skillSubCategory,serviceIntroduced,voicePaths,attrId,skillId,voiceLength);


                            }
                        }
                    });
                }

            }

        }
    }


    /**
     * 请求更新技能信息
     * @param pictureUrl
     * @param skillCategory
     * @param skillSubCategory
     * @param serviceIntroduced
     * @param voiceIntroduced
     * @param attrId
     * @param skillId
     * @param voiceLength
     */
    private void requestUpdateSkillInfo(String pictureUrl, String skillCategory, String skillSubCategory, String serviceIntroduced, String voiceIntroduced, String attrId, String skillId,String voiceLength,String token) {

        // This overload is called only by requestToken. It takes the image and voice paths from
        // the filePaths and voicePaths fields rather than from its pictureUrl and voiceIntroduced
        // parameters, and requestToken was given those same field values.
        Map<String, Object> params = new HashMap<>();

        params.put("skillImg",filePaths);

        params.put("skillCategory",skillCategory);
        params.put("skillSubCategory",skillSubCategory);
        params.put("serviceIntroduced",serviceIntroduced);
        params.put("voiceIntroduced",voicePaths);
        params.put("attrId",attrId);
        params.put("skillId",skillId);
        params.put("voiceLength",voiceLength);
        // Each update post uses the token fetched by its own preceding token request.
        params.put("submitToken",token);


        //网络请求
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_UPDATE_INFO#false", params , new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                if(isSucc){
                    // Only success is reported to the view; a failed update makes no view call.
                    mView.updateSkillInfoSuccess();
                }

            }
        } , true ,  CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Fetches a token with an empty parameter map and, on success, passes every argument and the
     * token to the private update overload; a failed token request ends the chain.
     */
    public void requestToken(String pictureUrl, String skillCategory, String skillSubCategory, String serviceIntroduced, String voiceIntroduced, String attrId, String skillId,String voiceLength){

        //网络请求
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", new HashMap<>(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {


                if (isSucc) {

                    // The token is read from the "token" field of the response data.
                    String token = JSONObject.parseObject(request_bean.getData().toString()).getString("token");

                    requestUpdateSkillInfo( pictureUrl,  skillCategory,  skillSubCategory,  serviceIntroduced,  voiceIntroduced, attrId,  skillId, voiceLength, token);


                }

            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 请求暖心提示
     */
    @Override
    public void requestCozyHint() {


        Map<String, Object> params = new HashMap<>();
        // The fixed code chooses which rich-text entry the server returns.
        params.put("code","TCTJJNWXTS");


        //网络请求
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL#false", params  , new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                // The view is called only when the request succeeded, data is present and the data
                // has a "detail" key; otherwise no view call is made.
                if(isSucc && request_bean.getData()!=null){

                    JSONObject jsonObject =JSONObject.parseObject(request_bean.getData().toString());

                    if(jsonObject.containsKey("detail")){
                        mView.setCozyHint(jsonObject.getString("detail"));
                    }
                }

            }
        } , true ,  CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
