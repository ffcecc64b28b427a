/*
 * Declares the common network operations for this module: requests given a url, parameters, a
 * method and a flag for showing a loading dialog, file downloads to a path and file uploads.
 * Results arrive through the result listener each call receives. Overloads add an extra listener
 * type declared on the implementing class, one for the request subscription and one for download
 * progress.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface;

import android.content.Context;

import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;

import java.io.File;
import java.util.Map;

public interface OilBenefit_CommonModule_Base_HttpRequest_Interface {
    void requestData(final Context context, String url, Map<String, Object> params, final OilBenefit_CommonModule_ResultDataListener dataListener, boolean isShowDialog, OilBenefit_CommonModule_HttpRequestMethod requestMethod);

    /**
     * Same request as above, plus a listener type declared on the implementing class for the
     * request's subscription.
     */
    public void requestData(final Context context, String url, Map<String, Object> params,
                            final OilBenefit_CommonModule_ResultDataListener dataListener, boolean isShowDialog,
                            OilBenefit_CommonModule_HttpRequestMethod requestMethod, OilBenefit_CommonModule_Base_HttpRequest_Implement.SubscriptionResultListener mSubscriptionResultListener);

    void FileDownloader(String downLoadUrl, String filePath, OilBenefit_CommonModule_ResultDataListener dataListener);

    /**
     * Same download as above, plus a listener type from the implementing class for progress.
     */
    void FileDownloader(String downLoadUrl, String filePath, OilBenefit_CommonModule_ResultDataListener dataListener, final OilBenefit_CommonModule_Base_HttpRequest_Implement.ProgressResultListener mProgressResultListener);

    /**
     * Takes both a path string and a File, together with the result listener and a loading-dialog
     * flag.
     */
    void uploadFile(Context context, final String url, final String filePath, File file, OilBenefit_CommonModule_ResultDataListener mDataListener, boolean isLoadingDialog);

}
