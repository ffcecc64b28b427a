/*
 * Presenter for the post-a-dynamic screen. On init it loads the skills the user can choose from.
 * imgsUpload checks that a skill is selected and the text is not empty, then either posts straight
 * away or first uploads the chosen images through the project util. It joins the returned URLs
 * into one comma-separated string and then calls reqiestIssueDynamic. Every outcome reaches the
 * view through issueResult(boolean), and messages are shown as warning toasts.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_AddDynamic_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DynamicSkill;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.Lintener.CityWide_CommonModule_UploadPicResultListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_KeyValue;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布动态
 */
public class CityWidt_BusinessModule_Act_AddDynamic_Presenter extends CityWide_BusinessModule_Act_AddDynamic_Contract.Presenter{
    @Override
    public void onStart() {

    }

    // Model
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    /**
     * Handles the image upload step that imgsUpload runs before posting.
     */
    CityWide_CommonModule_ProjectUtil_Interface commonModule_projectUtil_interface = new CityWide_CommonModule_ProjectUtil_Implement();

    @Override
    public void initPresenter() {
        reqeustSkills();
    }

    @Override
    public void reqeustSkills(){
        // Sends no parameters. The response data is a JSON object, and its "list" field holds the
        // skill array that is parsed into beans.
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_DYNAMICS_SKILL#false", new HashMap(),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if(isSucc && request_bean.getData() != null){

                            List<CityWide_BusinessModule_Bean_DynamicSkill> dynamicSkillList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), CityWide_BusinessModule_Bean_DynamicSkill.class);
                            mView.setSkills(dynamicSkillList);
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void reqiestIssueDynamic(Map<String, Object> params){
        // With null params no request is sent and issueResult is never called, so the view gets no
        // result.
        if(params != null){
            commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_DYNAMICS_ADD#false", params,
                    new CityWide_CommonModule_ResultDataListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                            // The server message is shown whenever it is non-empty, on success as
                            // well as on failure. After that the view receives the success flag.
                            if(Textutils.checkStringNoNull(msg)){
                                ToastUtils.WarnImageToast(context, msg);
                            }
                            mView.issueResult(isSucc);
                        }
                    }, true, CityWide_CommonModule_HttpRequestMethod.POST);
        }
    }

    /**
     * 获取发布动态的请求参数
     * @param filePaths 图片素材路径
     * @param content 发布的内容
     * @return 请求的参数
     */
    private Map<String, Object> getRequestIssueDynamic(String filePaths, String content){
        Map<String, Object> params = new HashMap<>();
        // The path string is whatever the upload step collected. For two URLs u1 and u2 it is
        // "u1,u2,", with a trailing comma, and it is "" when no images were chosen.
        params.put("title", content);
        params.put("filePuth", filePaths);
        params.put("fileType", "1");
        // 配置技能信息
        if(Textutils.checkStringNoNull(mView.getSelectSkills())){
            params.put("skillId", mView.getSelectSkills());
        }
        return params;
    }

    @Override
    public void imgsUpload(List<String> files, final String content){
        // The skill is checked before the content, so when both are missing only the skill warning
        // appears.
        final String skillId = mView.getSelectSkills();

        if(!Textutils.checkStringNoNull(skillId)){
            ToastUtils.WarnImageToast(context, "请选择所需技能");
            return;
        }

        if(!Textutils.checkStringNoNull(content)){
            ToastUtils.WarnImageToast(context, "请输入此刻的想法");
            return;
        }

        // A null or empty list skips the upload and posts with an empty path string.
        if(files != null && files.size() > 0){
            // 组装上传文件的结构体
            List<CityWide_CommonModule_KeyValue<Integer, String>> uploadPaths = new ArrayList<>();
            for(String path : files){
                // Every path is wrapped with the same key 0.
                uploadPaths.add(new CityWide_CommonModule_KeyValue<Integer, String>(0, path));
            }

            // Declared final so the anonymous listener can append to it across its callbacks. It
            // is shared by all the results of one upload run.
            final StringBuilder filePaths = new StringBuilder();
            commonModule_projectUtil_interface.requestUploadFilePic(context, uploadPaths, "tc_dynamics_file_path", "",
                    new CityWide_CommonModule_UploadPicResultListener() {
                        // The first failed upload's message, null while every upload succeeded.
                        private String uploadFailed;

                        @Override
                        public void onResult(boolean isFinish, boolean isSucc, int currentIndex, String msg, String url) {

                            if(isSucc && url != null){
                                // Each successful URL is appended with a following comma. The
                                // string is not trimmed before it is sent.
                                filePaths.append(url + ",");
                            }else if(uploadFailed == null){
                                // Because of the null check only the first failure is kept. A
                                // generic message stands in when the upload gives none.
                                uploadFailed = Textutils.checkStringNoNull(msg) ? msg : "图片上传失败";
                            }

                            // Posting waits for the final callback, so the dynamic is sent once,
                            // carrying all the collected paths, and only if every upload succeeded.
                            if(isFinish){
                                if(uploadFailed != null){
                                    ToastUtils.WarnImageToast(context, uploadFailed);
                                    mView.issueResult(false);
                                }else{
                                    // The content captured in the final parameter is posted
                                    // together with every URL collected so far.
                                    reqiestIssueDynamic(getRequestIssueDynamic(filePaths.toString(), content));
                                }
                            }
                        }
                    }, "");
        }else{
            reqiestIssueDynamic(getRequestIssueDynamic("", content));
        }
    }
}
