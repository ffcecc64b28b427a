/*
 * Runs a two-stage identity check against the host's faceid endpoints with an async HTTP client,
 * showing a loading dialog during each network step. requestDistinguishIdCardFront posts an
 * ID-card image file for recognition and hands the parsed bean to its listener. imageVerify_2
 * first compresses the bean's front image through the shared project util and swaps in the
 * compressed path. It then calls requestFace, which posts name, number, reference image, delta and
 * best face image, and reports success only when both returned confidence scores reach their
 * thresholds. The three methods share the single dialog field, and each reassigns it before its
 * own request.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Project;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_LoadingDialog;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_DistinguishIdCard;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UploadIdCard;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Interface.Project.CityWide_UserInfoModule_IdCardCheck_Interface;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HostPath;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;

public class CityWide_UserInfoModule_IdCardCheck_Implement implements CityWide_UserInfoModule_IdCardCheck_Interface {

    /**
     * Used to build loading dialogs and to show toasts, including from the response callbacks
     * after the request returns.
     */
    Context context;

    public CityWide_UserInfoModule_IdCardCheck_Implement(Context context) {
        this.context = context;
    }

    CityWide_CommonModule_Base_HttpRequest_Interface commonBaseHttpRequestInterface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    /**
     * Singleton utility whose imageCompression reports the compressed file path through its
     * listener in imageVerify_2.
     */
    CityWide_CommonModule_ProjectUtil_Interface commonProjectUtilInterface = CityWide_CommonModule_ProjectUtil_Implement.getInstance();
    /**
     * Client for the recognition request only; requestFace builds its own local client.
     */
    AsyncHttpClient asyncHttpClient = new AsyncHttpClient();


    /**
     * Holds the most recently created loading dialog; each exit path of the request methods
     * dismisses the dialog held here at that time.
     */
    Dialog dialog;

    @Override
    public void requestDistinguishIdCardFront(final String filePath, final DistinguishIdCardFrontResultListener resultListener) {

        L.e("aaaaaaaaaaaa", "aaaaaaaaaaaaa");
        // The flag is always true here, so the dialog is shown whenever it can be built; failing
        // to build or show it is swallowed and the request still proceeds.
        boolean isLoadingDialog = true;
        try {
            dialog = CityWide_CommonModule_LoadingDialog.initProgressDialog(context).getDialog();
            if (isLoadingDialog) {
                dialog.show();
            }
        } catch (Exception e) {
        }
        // An absent or zero-length file stops before any network call: the dialog is dismissed, an
        // error toast appears and the listener is never called.
        File file = new File(filePath);
        if (!(file.exists() && file.length() > 0)) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtils.ErrorImageToast(context, "文件不存在");
            return;
        }

        // Recognition endpoint is the common scheme and host prefix plus the v3 ocridcard path.
        String url = PublicProject_CommonModule_HostPath.HTTP + PublicProject_CommonModule_HostPath.HOSTS + "/faceid/v3/ocridcard";


        RequestParams requestParams = new RequestParams();
        // If the file cannot be opened here, the exception is printed and the post still goes
        // ahead without the image field.
        try {
            requestParams.put("image", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        requestParams.put("api_key", "YOUR_API_KEY");
        requestParams.put("api_secret", "YOUR_API_SECRET");
        L.e("aaaaaaaaaaaa", "aaaaaaaaaaaaa");
        asyncHttpClient.post(url, requestParams, new AsyncHttpResponseHandler() {


            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                L.e("aaaaaaaaaaaa", "请求成功");
                L.e("请求成功====================================================================================");
                // The body is decoded with the platform default charset, parsed to a generic JSON
                // object, then re-serialized and bound to the recognition bean.
                String successStr = new String(bytes);
                JSONObject jsonObject = JSONObject.parseObject(successStr);
                L.e(i + "jsonObject.toJSONString()==" + jsonObject.toJSONString());
                CityWide_UserInfoModule_Bean_DistinguishIdCard distinguishIdCard = JSONObject.parseObject(jsonObject.toJSONString(), CityWide_UserInfoModule_Bean_DistinguishIdCard.class);
                // The listener runs before the dialog is dismissed; on failure only a toast is
                // shown and the listener receives nothing.
                resultListener.onSuccessResult(distinguishIdCard);
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                ToastUtils.ErrorImageToast(context, "识别失败");
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Compresses the front ID image, then runs comparison type 1; onFailResult fires if the bean
     * is null, its front path is empty, compression fails or it yields an empty path.
     */
    @Override
    public void imageVerify_2(final String delta, final byte[] image_best, final CityWide_UserInfoModule_Bean_UploadIdCard userIdInfoBean, final VerifyResultListener verifyResultListener) {

        boolean isLoadingDialog = true;
        try {
            dialog = CityWide_CommonModule_LoadingDialog.initProgressDialog(context).getDialog();
            if (isLoadingDialog) {
                dialog.show();
            }
        } catch (Exception e) {
        }

        if(userIdInfoBean == null || !CheckUtils.checkStringNoNull(userIdInfoBean.getFrontImgPath())){
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            verifyResultListener.onFailResult();
            return;
        }
        if (CheckUtils.checkStringNoNull(userIdInfoBean.getFrontImgPath())) {

            // 异步压缩身份证照片
            commonProjectUtilInterface.imageCompression(context, userIdInfoBean.getFrontImgPath(), new CityWide_CommonModule_ResultListener() {
                @Override
                public void onResult(boolean isSucc, String msg, String request) {
                    if (isSucc) {
                        // On success the compressed path replaces the bean's front path, so
                        // requestFace uploads the compressed file; this dialog is dismissed first
                        // because requestFace opens its own.
                        if (CheckUtils.checkStringNoNull(request.toString())) {
                            //替换原来图片位置
                            userIdInfoBean.setFrontImgPath(request.toString());
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Passing true selects comparison_type 1, so no uuid is needed and
                            // null is passed.
                            requestFace(true, null, userIdInfoBean, delta, image_best, verifyResultListener);
                        } else {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            verifyResultListener.onFailResult();
                        }

                    } else {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        verifyResultListener.onFailResult();
                    }
                }
            });
        } else {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 比对
     *
     * @param comparisonType true-comparison_type为1
     * @param uuid           comparisonType为false时使用
     */

    @Override
    public void requestFace(boolean comparisonType, String uuid, final CityWide_UserInfoModule_Bean_UploadIdCard userIdInfoBean, String delta, byte[] image_best, final VerifyResultListener verifyResultListener) {


        // Verification endpoint, the v2 verify path under the same host.
        String url = PublicProject_CommonModule_HostPath.HTTP + PublicProject_CommonModule_HostPath.HOSTS + "/faceid/v2/verify";

        // A fresh client per call, separate from the field used for recognition.
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        boolean isLoadingDialog = true;
        try {
            dialog = CityWide_CommonModule_LoadingDialog.initProgressDialog(context).getDialog();
            if (isLoadingDialog) {
                dialog.show();
            }
        } catch (Exception e) {
        }
        // Params are built synchronously before posting, so delta and image_best must be non-null
        // when this runs.
        asyncHttpClient.post(url, getCheckFaceParams(comparisonType, uuid, userIdInfoBean, delta, image_best), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                L.e("请求成功====================================================================================");
                String successStr = new String(bytes);
                JSONObject jsonObject = JSONObject.parseObject(successStr);

                L.e("jsonObject.toJSONString()==" + jsonObject.toJSONString());

                // A response carrying an error key counts as failure without reading any scores.
                if (!jsonObject.containsKey("error")) {
                    //active阈值
                    double confidence = jsonObject.getJSONObject("result_faceid").getDouble("confidence");
                    double thousandThreshold = jsonObject.getJSONObject("result_faceid").getJSONObject("thresholds").getDouble("1e-6");


                    //IDcard阈值
                    JSONObject jObject = jsonObject.getJSONObject("result_ref1");
                    double idcard_confidence = jObject.getDouble("confidence");
                    double idcard_thousandThreshold = jObject.getJSONObject("thresholds").getDouble("1e-6");


                    // Both comparisons must pass: confidence 80.0 against threshold 74.4 passes,
                    // but if the other score is 70.1 against 74.4 the whole check reports failure.
                    if (confidence >= thousandThreshold && idcard_confidence >= idcard_thousandThreshold) {
                        verifyResultListener.onSuccessResult();

                    } else {
                        verifyResultListener.onFailResult();
                    }

                } else {
                    verifyResultListener.onFailResult();
                }
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // A transport error or non-2xx status reaches here and reports onFailResult.
                L.e("请求失败====================================================================================" + throwable.toString());
                verifyResultListener.onFailResult();
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Builds the multipart form for verification; name, number and front image are added only for
     * a non-null bean, and the image only for a non-empty path, with a failure opening the file
     * swallowed so image_ref1 is simply omitted.
     */
    private RequestParams getCheckFaceParams(boolean comparisonType, String uuid, CityWide_UserInfoModule_Bean_UploadIdCard userIdInfoBean, String delta, byte[] image_best) {
        RequestParams requestParams = new RequestParams();
        if (userIdInfoBean != null) {
            requestParams.put("idcard_name", userIdInfoBean.getUserName());
            requestParams.put("idcard_number", userIdInfoBean.getUserId());
            L.e("idcard_name=============" + userIdInfoBean.getUserName());
            L.e("idcard_number=============" + userIdInfoBean.getUserId());
            if (CheckUtils.checkStringNoNull(userIdInfoBean.getFrontImgPath())) {
                L.e("getFrontImgPath=============" + userIdInfoBean.getFrontImgPath());
                try {
                    requestParams.put("image_ref1", new File(userIdInfoBean.getFrontImgPath()));
                } catch (Exception e) {
                }
            }

        }
        // delta is dereferenced for logging just below, so it must be non-null.
        requestParams.put("delta", delta);
        L.e("delta=============" + delta.toString());
        requestParams.put("api_key", "YOUR_API_KEY");
        requestParams.put("api_secret", "YOUR_API_SECRET");
        // true sends comparison_type "1"; false sends "0" plus uuid, where a null uuid becomes the
        // text "null" through the concatenation.
        if (comparisonType) {
            requestParams.put("comparison_type", "1");
        } else {
            requestParams.put("comparison_type", "0");
            requestParams.put("uuid", "" + uuid);
            L.e("uuid=============" + uuid);
        }
        requestParams.put("face_image_type", "meglive");
        // image_best is sent as a stream part and must be non-null for the stream to be built.
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(image_best);

        requestParams.put("image_best", byteArrayInputStream);

        return requestParams;
    }


    /**
     * Receives the parsed recognition result; with no failure callback, failures surface only as a
     * toast.
     */
    public interface DistinguishIdCardFrontResultListener {
        void onSuccessResult(CityWide_UserInfoModule_Bean_DistinguishIdCard distinguishIdCard);
    }


    /**
     * Success means both scores passed; failure covers missing input, compression failure, an
     * error response, low scores or a failed request.
     */
    public interface VerifyResultListener {
        void onSuccessResult();

        void onFailResult();
    }
}
