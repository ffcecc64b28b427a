/*
 * Loads a skill's videos and adds a new one by chaining three requests: upload the local file,
 * fetch a submit token, then post the add with the uploaded file's path. A single dialog field is
 * created lazily and reused. It is shown when an upload starts and dismissed at each failure
 * point, or once the add request answers. The list request keeps the first returned video in
 * videoInfoBean, which the view can read back through getVideoInfoBean.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import android.app.Dialog;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillVideoIntroduceActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillVideoInfo;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpPath;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.utlis.lib.Textutils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWidt_BusinessModule_Act_SkillVideoIntroduceActivity_Presenter extends CityWide_BusinessModule_Act_SkillVideoIntroduceActivity_Contract.Presenter{
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface =new CityWide_CommonModule_Base_HttpRequest_Implement();
    /**
     * Used only to build the upload dialog.
     */
    CityWide_CommonModule_ProjectUtil_Interface commonModule_projectUtil_interface=new CityWide_CommonModule_ProjectUtil_Implement();
    /**
     * Created on first upload and kept for later ones; the token and add callbacks dismiss this
     * same instance.
     */
    Dialog dialog;
    @Override
    public void onStart() {

    }

    /**
     * Holds the first video of the latest non-empty list; it stays null until such a list arrives.
     */
    CityWide_BusinessModule_Bean_SkillVideoInfo videoInfoBean;

    @Override
    public CityWide_BusinessModule_Bean_SkillVideoInfo getVideoInfoBean() {
        return videoInfoBean;
    }

    public void setVideoInfoBean(CityWide_BusinessModule_Bean_SkillVideoInfo videoInfoBean) {
        this.videoInfoBean = videoInfoBean;
    }

    @Override
    public void initData(int countHttpMethod) {

    }
    /**
     * The id argument is sent under the key "skillId".
     */
    public Map<String,Object> getVideoListParams(String id){
        Map<String,Object> params=new HashMap<>();
        params.put("skillId",id);
        return params;
    }
    @Override
    public void requestVideoList(String id) {
        commonModule_base_httpRequest_interface.requestData(context,
                "DDT_TC_SKILL_PROFILE_VIDEOLIST#false",
                getVideoListParams(id),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if(isSucc){
                            if(request_bean.getData()!=null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                                List<CityWide_BusinessModule_Bean_SkillVideoInfo> skillVideoInfoList= JSONObject.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"),CityWide_BusinessModule_Bean_SkillVideoInfo.class);
                                // With three videos returned, only the first is stored; an empty
                                // list leaves the previously stored video in place.
                                if(skillVideoInfoList!=null&&skillVideoInfoList.size()>0){
                                    CityWide_BusinessModule_Bean_SkillVideoInfo video=skillVideoInfoList.get(0);
                                    setVideoInfoBean(video);
                                }
                                // The view receives the whole parsed list, including an empty one.
                                mView.setVideoList(skillVideoInfoList);
                            }
                        }
                        // Runs for success and failure alike, so the refresh always ends.
                        mView.closeRefresh();
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Here video is the path the upload returned, not the local file path.
     */
    public Map<String,Object> getCommitVideoParams(String skillId,String video,String token){
        Map<String,Object> params=new HashMap<>();
        params.put("skillId",skillId);
        params.put("video",video);
        params.put("submitToken",token);
        return params;
    }
    /**
     * Last step of the add chain, reached from requestToken with the token it fetched.
     */
    public void commitVideoInfo(String skillId,String video,String token){
        commonModule_base_httpRequest_interface.requestData(context,
                "DDT_TC_SKILL_PROFILE_VIDEOADD#false",
                getCommitVideoParams(skillId,video,token),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if(isSucc){
                            // Passes the listener's msg, whereas the honor and work presenters
                            // pass request_bean.getMsg().
                            mView.commitSuccess(msg);
                        }
                        // The dialog shown in commitVideoIntroduce is dismissed here, once the
                        // add answers.
                        dialog.dismiss();
                        // Called after the add request answers, whether it succeeded or failed.
                        mView.closeRefresh();
                    }
                },true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestToken(String skillId, String video) {
        commonModule_base_httpRequest_interface.requestData(context,
                "DDT_TC_COMMON_GENERIC_TOKEN#false",
                new HashMap<>(),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        // Only on success does the chain continue to the add request.
                        if(isSucc){
                            String token=JSONObject.parseObject(request_bean.getData().toString()).getString("token");
                            Log.e("获取token","提交视频获取成功");
                            commitVideoInfo(skillId,video,token);
                        }else if(dialog!=null){
                            dialog.dismiss();
                        }
                    }
                },
                true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
    @Override
    public void commitVideoIntroduce(String skillId,String video) {
        // Built once; later uploads show the same dialog again.
        if (dialog==null){
            dialog=commonModule_projectUtil_interface.getDialog(context,false,"正在上传");
        }
        // Shown before the upload so it stays up across all three requests until a callback
        // dismisses it.
        dialog.show();
        // Uploads the file at the local path given in video and passes the result to the token
        // request.
        commonModule_base_httpRequest_interface.uploadFile(context,
                CityWide_CommonModule_HttpPath.URL_API_UPLOAD_FILE_PIC_SINGLE,
                "tc_skill_video_path",
                new File(video.toString()),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if(isSucc){
                            try{
                                // The upload's data string is taken as the uploaded file's path
                                // and becomes the video parameter of the add.
                                String filePath=request_bean.getData().toString();
                                requestToken(skillId,filePath);
                            }catch (Exception e){
                                e.printStackTrace();
                                dialog.dismiss();
                            }
                        }else{
                            dialog.dismiss();
                        }
                    }
                },
                true);
    }

    /**
     * Makes no request; it only asks the view to show its introduce message.
     */
    @Override
    public void requestVideoIntroduceMessage() {
        mView.setIntroduceMessage();
    }
}
