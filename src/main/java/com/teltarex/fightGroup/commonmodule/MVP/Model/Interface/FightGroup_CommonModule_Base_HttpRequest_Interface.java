/*
 * Declares the network contract that presenters use: requests whose outcome comes back through a
 * result listener, downloads to a local file path, and file uploads. Callers hold this type but
 * build the implementation class, whose nested listener types appear in two of the overloads.
 */
package com.teltarex.fightGroup.commonmodule.MVP.Model.Interface;

import android.content.Context;

import com.teltarex.fightGroup.commonmodule.HttpRequest.FightGroup_CommonModule_HttpRequestMethod;
import com.teltarex.fightGroup.commonmodule.HttpRequest.ResultListener.FightGroup_CommonModule_ResultDataListener;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Implement.FightGroup_CommonModule_Base_HttpRequest_Implement;

import java.io.File;
import java.util.Map;

public interface FightGroup_CommonModule_Base_HttpRequest_Interface {
    /**
     * Callers pass a path, a parameter map and the HTTP method. The outcome is reported through
     * dataListener, and isShowDialog selects whether a loading dialog accompanies the call.
     */
    void requestData(final Context context, String url, Map<String, Object> params, final FightGroup_CommonModule_ResultDataListener dataListener, boolean isShowDialog, FightGroup_CommonModule_HttpRequestMethod requestMethod);

    /**
     * Same request with an extra subscription listener that the implementation class defines.
     */
    public void requestData(final Context context, String url, Map<String, Object> params,
                            final FightGroup_CommonModule_ResultDataListener dataListener, boolean isShowDialog,
                            FightGroup_CommonModule_HttpRequestMethod requestMethod, FightGroup_CommonModule_Base_HttpRequest_Implement.SubscriptionResultListener mSubscriptionResultListener);

    void FileDownloader(String downLoadUrl, String filePath, FightGroup_CommonModule_ResultDataListener dataListener);

    /**
     * Download variant that also takes the implementation class's progress listener.
     */
    void FileDownloader(String downLoadUrl, String filePath, FightGroup_CommonModule_ResultDataListener dataListener, final FightGroup_CommonModule_Base_HttpRequest_Implement.ProgressResultListener mProgressResultListener);

    /**
     * Upload variant that takes both a path string and a File, plus the loading-dialog switch.
     */
    void uploadFile(Context context, final String url, final String filePath, File file, FightGroup_CommonModule_ResultDataListener mDataListener, boolean isLoadingDialog);

}
