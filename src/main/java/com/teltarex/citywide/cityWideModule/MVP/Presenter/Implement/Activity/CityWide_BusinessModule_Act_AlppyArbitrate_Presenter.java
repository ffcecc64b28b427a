/*
 * Submits an arbitration request for an order and reports the outcome to the view. imgsUpload
 * first requires a reason. It then uploads any chosen images through the project utility and
 * gathers the returned URLs into one comma-joined string. After that it calls reqiestIssueDynamic
 * with parameters from getRequestIssueDynamic. The POST result reaches the view through
 * issueResult, and any server message is shown as a toast. With no images the submission goes
 * straight out with an empty image string.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import android.util.Log;

import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_AlppyArbitrate_Contract;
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

public class CityWide_BusinessModule_Act_AlppyArbitrate_Presenter extends CityWide_BusinessModule_Act_AlppyArbitrate_Contract.Presenter {
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    CityWide_CommonModule_ProjectUtil_Interface commonModule_projectUtil_interface = new CityWide_CommonModule_ProjectUtil_Implement();
    @Override
    public void onStart() {

    }

    @Override
    public void reqiestIssueDynamic(Map<String, Object> params) {
        // A null map sends nothing, and the view then gets no issueResult call.
        if (params != null) {
            commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_ORDER_ARBITRATION#false", params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    // The server message is toasted on success and on failure, before the view is
                    // told the outcome.
                    if (Textutils.checkStringNoNull(msg)) {
                        ToastUtils.WarnImageToast(context, msg);
                    }
                    mView.issueResult(isSucc);
                }
            }, true, CityWide_CommonModule_HttpRequestMethod.POST);
        }
    }
    /**
     * The order number is read from the view when the map is built. filePaths is the joined URL
     * string, for example "u1,u2," with its trailing comma, or "" when there are no images.
     */
    private Map<String, Object> getRequestIssueDynamic(String filePaths, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderSn",mView.getOrderSn());
        params.put("arbitReason",content);
        params.put("arbitImg",filePaths);
        return params;
    }

    @Override
    public void imgsUpload(List<String> files,final String content) {
        // When the reason fails Textutils.checkStringNoNull, only a toast is shown and nothing is
        // uploaded or submitted.
        if(!Textutils.checkStringNoNull(content)){
            ToastUtils.WarnImageToast(context,"请输入仲裁原因");
        }else{
            if(files!=null&&files.size()>0){
                // Every path is paired with key 0 before it is passed to the uploader.
                List<CityWide_CommonModule_KeyValue<Integer, String>> uploadPaths = new ArrayList<>();
                for(String filePath:files){
                    uploadPaths.add(new CityWide_CommonModule_KeyValue<Integer, String>(0,filePath));
                }
                // All callbacks of this upload append to this builder, so it holds the URLs of
                // every successful image.
                final StringBuilder filePaths = new StringBuilder();
                commonModule_projectUtil_interface.requestUploadFilePic(context, uploadPaths, "mobile_general_path", "", new CityWide_CommonModule_UploadPicResultListener() {
                    // This flag lives in the listener instance, so the failure toast and
                    // issueResult(false) fire at most once even if several images fail.
                    private boolean uploadFailed = false;
                    //图片上传结果回调，全部完成后提交仲裁
                    @Override
                    public void onResult(boolean isFinish, boolean isSucc, int currentIndex, String msg, String url) {
                        // A successful URL is appended before the finish check, so the URL from the
                        // final callback is already in the string that gets submitted. Any failed
                        // upload cancels the submission.
                        if(isSucc){
                            // Two successful uploads give "u1,u2,", and the trailing comma is kept
                            // in arbitImg.
                            filePaths.append(url+",");
                        }else if(!uploadFailed){
                            uploadFailed = true;
                            ToastUtils.WarnImageToast(context, Textutils.checkStringNoNull(msg) ? msg : "图片上传失败");
                            mView.issueResult(false);
                        }
                        // The submission happens only on the callback that reports the upload as
                        // finished, and only when no image failed.
                        if(isFinish){
                            Log.d("isFinish","onResult: "+msg+"url:"+url);
                            if(!uploadFailed){
                                reqiestIssueDynamic(getRequestIssueDynamic(filePaths.toString(),content));
                            }
                        }
                    }
                }, "");
            }else{
                // A null or empty file list submits at once with an empty arbitImg.
                reqiestIssueDynamic(getRequestIssueDynamic("",content));
            }
        }
    }
}
