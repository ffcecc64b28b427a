/*
 * Submits user feedback after uploading its images. submitFeedback wraps each image path with its
 * index and passes them to the project upload utility, which reports each upload through a
 * callback. Successful upload URLs are collected into a comma-separated string. When the utility
 * signals that uploading has finished, one POST carries the feedback fields and that string. The
 * view is told only when this POST succeeds.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Fragment;

import com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment.CityWide_BusinessModule_Fra_Feedback_Contract;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.Lintener.CityWide_CommonModule_UploadPicResultListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_KeyValue;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：意见反馈 presenter层接口
 */

public class CityWide_BusinessModule_Fra_Feedback_Presenter extends CityWide_BusinessModule_Fra_Feedback_Contract.Presenter {

    /**
     * Both helpers are created at construction, so submitFeedback needs no init call first.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    CityWide_CommonModule_ProjectUtil_Interface commonModule_projectUtil_interface = new CityWide_CommonModule_ProjectUtil_Implement();

    @Override
    public void onStart() {

    }

    @Override
    public void submitFeedback(final String bizType, final String fbType, final String content, ArrayList<String> imgUrl, final String mobileOrQQ) {
        // Each path is paired with its position in imgUrl as the key, so the upload callback can
        // report which image it handled.
        List<CityWide_CommonModule_KeyValue<Integer, String>> uploadPaths = new ArrayList<>();
        for (int i = 0; i < imgUrl.size(); i++) {
            uploadPaths.add(new CityWide_CommonModule_KeyValue<>(i, imgUrl.get(i)));
        }

        final StringBuilder filePaths = new StringBuilder();
        // The text fields are final so the nested listeners can read them after this method has
        // returned. filePaths is filled asynchronously by those callbacks.
        commonModule_projectUtil_interface.requestUploadFilePic(context, uploadPaths, "tc_dynamics_file_path", "", new CityWide_CommonModule_UploadPicResultListener() {
            @Override
            public void onResult(boolean isFinish, boolean isSucc, int currentIndex, String msg, String url) {
                // Every successful callback appends its url and a comma, so urls "a" and "b" give "a,b,".
                if (isSucc) filePaths.append(url + ",");
                // The feedback is sent once uploading is finished, even if some uploads failed.
                // Failed images are left out of imgUrl, so with one of two uploads failing, only
                // one URL and its comma are sent.
                if (isFinish) {
                    Map<String, Object> mParams = new HashMap<>();
                    mParams.put("bizType", bizType);
                    mParams.put("fbType", fbType);
                    mParams.put("content", content);
                    mParams.put("imgUrl", filePaths.toString());
                    mParams.put("mobileOrQQ", mobileOrQQ);
                    mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_FEEDBACK_ADDFEEDBACK#false", mParams, new CityWide_CommonModule_ResultDataListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                            // This isSucc and msg belong to the submit response and shadow the
                            // upload callback's values. On failure, the view is not called at all.
                            if (isSucc) {
                                mView.onSubmitComplete(msg);
                            }
                        }
                    }, true, CityWide_CommonModule_HttpRequestMethod.POST);
                }
            }
        }, "");
    }
}
