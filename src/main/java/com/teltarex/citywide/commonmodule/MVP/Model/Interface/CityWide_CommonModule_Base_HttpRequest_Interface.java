package com.teltarex.citywide.commonmodule.MVP.Model.Interface;

import android.content.Context;

import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;

import java.io.File;
import java.util.Map;

/**
 * Http网络请求 接口定义
 */

public interface CityWide_CommonModule_Base_HttpRequest_Interface {

    /**
     * 通用的 服务端数据接口请求方法
     *
     * @param context     当前上下文
     * @param url         接口地址
     * @param param       接口参数
     * @param listener    接口回调监听
     * @param showLoading 是否显示菊花
     * @param method      接口请求方式
     */
    public void requestData(Context context, String url, Map<String, Object> param,
                            CityWide_CommonModule_ResultDataListener listener, boolean showLoading,
                            CityWide_CommonModule_HttpRequestMethod method);

    /**
     * 通用的 服务端数据接口请求方法
     *
     * @param context              当前上下文
     * @param url                  接口地址
     * @param param                接口参数
     * @param listener             接口回调监听
     * @param showLoading          是否显示菊花
     * @param method               接口请求方式
     * @param resultProgressListener 订阅回调监听
     */
    public void requestData(Context context, String url, Map<String, Object> param,
                            CityWide_CommonModule_ResultDataListener listener, boolean showLoading,
                            CityWide_CommonModule_HttpRequestMethod method,
                            CityWide_CommonModule_Base_HttpRequest_Implement.SubscriptionResultListener resultProgressListener);

    /**
     * 图片上传方法
     *
     * @param context       当前上下文
     * @param url           接口地址
     * @param name          图片名
     * @param file          文件
     * @param listener      监听回调函数
     * @param showLoadImage 是否显示菊花加载
     */
    void uploadFile(Context context, String url, String name, File file,
                    CityWide_CommonModule_ResultDataListener listener, boolean showLoadImage);

    /**
     * 单个下载文件方法
     *
     * @param url      接口地址
     * @param fileName 文件名
     * @param listener 监听回调函数
     */
    void FileDownloader(final String url, final String fileName,
                        CityWide_CommonModule_ResultDataListener listener);

    /**
     * 单个下载文件 带进度显示
     *
     * @param url            接口地址
     * @param fileName       文件名
     * @param listener       监听回调函数
     * @param resultListener 进度回调监听
     */
    void FileDownloader(final String url, final String fileName,
                        CityWide_CommonModule_ResultDataListener listener,
                        CityWide_CommonModule_Base_HttpRequest_Implement.ProgressResultListener resultListener);

}
