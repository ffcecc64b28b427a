/*
 * Declares the model layer's network contract. There are two requestData forms, one of which also
 * hands back the request's Subscription, two FileDownloader forms, one with progress, and a
 * multipart uploadFile. Results go through the shared result listener type, and the extra callback
 * types are the ones nested in the implementing class.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Interface;

import android.content.Context;

import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HttpRequestMethod;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultDataListener;
import com.teltarex.publicproject.commonmodule.MVP.Model.Implement.PublicProject_CommonModule_Base_HttpRequest_Implement;

import java.io.File;
import java.util.Map;

public interface PublicProject_CommonModule_Base_HttpRequest_Interface {
    /**
     * In the shown implementation, url is either a full address or a "service#flag" value, and
     * params must be a mutable map.
     */
    void requestData(final Context context, String url, Map<String, Object> params, final PublicProject_CommonModule_ResultDataListener dataListener, boolean isShowDialog, PublicProject_CommonModule_HttpRequestMethod requestMethod);

    void requestData(final Context context, String url, Map<String, Object> params,
                     final PublicProject_CommonModule_ResultDataListener dataListener, boolean isShowDialog,
                     PublicProject_CommonModule_HttpRequestMethod requestMethod, PublicProject_CommonModule_Base_HttpRequest_Implement.SubscriptionResultListener mSubscriptionResultListener);

    void FileDownloader(String saveFilePath, String downLoadUrl, PublicProject_CommonModule_ResultDataListener dataListener);

    /**
     * downLoadUrl is the address to fetch and saveFilePath the local file it is written to; a null
     * progress listener is allowed.
     */
    void FileDownloader(String saveFilePath, String downLoadUrl, PublicProject_CommonModule_ResultDataListener dataListener, final PublicProject_CommonModule_Base_HttpRequest_Implement.ProgressResultListener mProgressResultListener);

    /**
     * pathType may be null, and the shown implementation then leaves it out of the form.
     */
    void uploadFile(Context context, final String url, final String pathType, File file, PublicProject_CommonModule_ResultDataListener mDataListener, boolean isLoadingDialog);
}
