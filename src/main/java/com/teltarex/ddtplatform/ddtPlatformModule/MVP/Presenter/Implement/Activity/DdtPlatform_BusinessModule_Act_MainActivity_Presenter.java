/*
 * Runs the startup sequence behind the main screen's loading dialog. It asks for coarse location
 * permission and then a location fix, fetches four remote configuration values into shared static
 * paths, and loads the platform menu list. Each step's callbacks call closeRequest once on each
 * branch, and closeRequest counts these calls against countHttpMethod. When all three steps have
 * reported, the counter resets, the dialog closes and the view's closeRequest is called. Results
 * go into static fields of other modules rather than being returned, so later screens read them
 * from there.
 */
package com.teltarex.ddtplatform.ddtPlatformModule.MVP.Presenter.Implement.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.commonmodule.HttpRequest.DdtPlatform_CommonModule_HttpRequestMethod;
import com.teltarex.ddtplatform.commonmodule.HttpRequest.ResultListener.DdtPlatform_CommonModule_ResultDataListener;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean.DdtPlatform_CommonModule_RequestBean;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Implement.DdtPlatform_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Interface.DdtPlatform_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.ddtplatform.commonmodule.MVP.Presenter.Implement.Project.DdtPlatform_CommonModule_ProjectUtil_Implement;
import com.teltarex.ddtplatform.commonmodule.MVP.Presenter.Interface.Project.DdtPlatform_CommonModule_ProjectUtil_Interface;
import com.teltarex.ddtplatform.ddtPlatformModule.MVP.Contract.Activity.DdtPlatform_BusinessModule_Act_MainActivity_Contract;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HttpPath;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_WeiXinHttpPath;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultListener;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_DdtPlatform;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project.PublicProject_CommonModule_LocationProjectUtil_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_LocationProjectUtil_Interface;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_PublicMsg;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.example.permission_library.Permission_ProjectUtil_Interface;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DdtPlatform_BusinessModule_Act_MainActivity_Presenter extends DdtPlatform_BusinessModule_Act_MainActivity_Contract.PresenterDdtPlatform {

    //计数请求数量
    private int countHttpMethod = 3;
    //计数查看是否方法请求完毕
    private int indexHttpMethod = 0;
    /**
     * Loading dialog created in initP; it is null until then, which is why onDestroy checks it.
     */
    Dialog mDialog;
    //网络请求接口
    DdtPlatform_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new DdtPlatform_CommonModule_Base_HttpRequest_Implement();
    Permission_ProjectUtil_Interface mPermissionProjectUtilInterface = new Permission_ProjectUtil_Implement();
    PublicProject_CommonModule_LocationProjectUtil_Interface mPublicProjectCommonModuleLocationProjectUtilInterface = new PublicProject_CommonModule_LocationProjectUtil_Implement();
    DdtPlatform_CommonModule_ProjectUtil_Interface mDdtPlatformCommonModuleProjectUtilInterface = new DdtPlatform_CommonModule_ProjectUtil_Implement();

    /**
     * Starts the three steps one after another; their callbacks may arrive in any order, since
     * closeRequest only counts them.
     */
    @Override
    public void initP() {
        // The dialog is shown before any step starts, and closeRequest or onDestroy dismisses it.
        mDialog = mDdtPlatformCommonModuleProjectUtilInterface.getDialog(context, false, "正在初始化...");
        mDialog.show();

        //请求定位权限
        requestLocationPermission();
        //请求请求配置
        requestSystemConfiguration();

        //获取平台类型数据
        requestDdtPlatformTypeData();

    }

    /**
     * 关闭请求
     */
    public void closeRequest() {
        // With countHttpMethod at 3, the calls raise the counter to 1, 2 and then 3. The third
        // reaches the limit and resets it to 0, so a later run starts from zero. If the view is
        // already gone (mView null), the dialog is left for onDestroy to close.
        indexHttpMethod++;
        //判断是否请求完毕
        if (indexHttpMethod >= countHttpMethod) {
            //重置为0
            indexHttpMethod = 0;
            //检验是否销毁
            if (mView != null) {
                //关闭加载对话框
                mDialog.dismiss();
                //通知view请求完毕
                mView.closeRequest();
            }
        }

    }

    /**
     * 请求请求配置
     */
    public void requestSystemConfiguration() {
        //设置请求参数
        Map<String, Object> params = new HashMap<>();
        //设置请求的配置类型
        params.put("bizType", "ddt");
        //设置请求的配置名称
        params.put("codes", "key_tc_wx_domain,key_oss_domain,key_tc_app_ht_service_domain,key_tc_share_img");
        //执行网络请求
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_PROFILE_MULTIPLE_DETAIL#false", params, new DdtPlatform_CommonModule_ResultDataListener() {
            // On failure no path is changed and the step is only counted. The early returns below
            // each count it once, so the final closeRequest is never reached twice.
            @Override
            public void onResult(boolean isSucc, String msg, DdtPlatform_CommonModule_RequestBean request_bean) {
                //检测请求接口是否成功
                if (isSucc) {
                    //检验数据是否为空
                    if (request_bean.getData() == null) {
                        closeRequest();
                        return;
                    }
                    //解析data
                    JSONObject jsonList = JSONObject.parseObject(JSONObject.parseObject(request_bean.getData().toString())
                            .getString("list"));
                    // data is read as an object whose list field is itself an object keyed by
                    // config code; a missing list gives null from fastjson and ends up here.
                    if (jsonList == null) {
                        closeRequest();
                        return;
                    }
                    //检测是否包含对应的配置
                    if (jsonList.containsKey("key_oss_domain")) {
                        // Each entry is an object whose value field holds the setting. For
                        // example, a list of {"key_oss_domain":{"value":V}} sets IMG_SERVICE_PATH
                        // to V and leaves the other three paths as they were. Codes absent from
                        // the response keep their earlier values.
                        PublicProject_CommonModule_HttpPath.IMG_SERVICE_PATH = JSONObject.parseObject(jsonList.getString("key_oss_domain")).getString("value");
                    }
                    //检测是否包含对应的配置
                    if (jsonList.containsKey("key_tc_app_ht_service_domain")) {
                        PublicProject_CommonModule_HttpPath.UPLOAD_IMG_PATH = JSONObject.parseObject(jsonList.getString("key_tc_app_ht_service_domain")).getString("value");
                    }
                    //检测是否包含对应的配置
                    if (jsonList.containsKey("key_tc_share_img")) {
                        PublicProject_CommonModule_WeiXinHttpPath.WX_SHARE_URL = JSONObject.parseObject(jsonList.getString("key_tc_share_img")).getString("value");
                    }
                    //检测是否包含对应的配置
                    if (jsonList.containsKey("key_tc_wx_domain")) {
                        // Only the WeChat host goes through a setter; the other three settings are
                        // assigned straight to public static fields.
                        PublicProject_CommonModule_WeiXinHttpPath.setHOST_WX(JSONObject.parseObject(jsonList.getString("key_tc_wx_domain")).getString("value"));
                    }
                }
                //关闭请求
                closeRequest();
            }
        }, false, DdtPlatform_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 获取平台类型数据
     */
    private void requestDdtPlatformTypeData() {
        //内存中已有数据时不再请求
        if (PublicProject_CommonModule_Application.menuPlatform == null) {
            //初始化默认的平台类型
            PublicProject_CommonModule_Application.menuPlatform = new ArrayList<>();
            //同城约单
            PublicProject_CommonModule_Application.menuPlatform.add(new PublicProject_CommonModule_Bean_DdtPlatform("Y", "同城约单", "TeltarexCityWideRoute://TeltarexCityWide/mainActivity", "1"));
            //油惠
            PublicProject_CommonModule_Application.menuPlatform.add(new PublicProject_CommonModule_Bean_DdtPlatform("Y", "油惠", "TeltarexOilBenefitRoute://TeltarexOilBenefit/mainActivity", "2"));
            //拼团
            PublicProject_CommonModule_Application.menuPlatform.add(new PublicProject_CommonModule_Bean_DdtPlatform("Y", "拼团", "TeltarexFightGroupRoute://TeltarexFightGroup/mainActivity", "3"));
            //设置请求参数
            Map<String, Object> params = new HashMap<>();
            //设置请求查询的类型:AZPTLB是类型
            params.put("code", "AZPTLB");
            //执行网络请求
            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_DICTIONARY_LIST#false", params, new DdtPlatform_CommonModule_ResultDataListener() {
                // On failure or empty data, the three defaults seeded before the request stay in
                // menuPlatform. menuPlatformNames and menuPlatformPosin are filled only when a
                // server list replaces them.
                @Override
                public void onResult(boolean isSucc, String msg, DdtPlatform_CommonModule_RequestBean request_bean) {
                    //检测请求接口是否成功
                    if (isSucc) {
                        //检验数据是否为空
                        if (request_bean.getData() == null) {
                            closeRequest();
                            return;
                        }
                        // The list field of data is read as an array of platform beans. A missing
                        // list gives null and an empty array gives an empty list, and the check
                        // below handles both.
                        List<PublicProject_CommonModule_Bean_DdtPlatform> platforms = JSONArray.parseArray(JSON.parseObject(request_bean.getData().toString()).getString("list"), PublicProject_CommonModule_Bean_DdtPlatform.class);
                        //列表为空时保留默认的平台类型
                        if (platforms == null || platforms.isEmpty()) {
                            // Returning before the assignment keeps the seeded defaults in
                            // menuPlatform.
                            closeRequest();
                            return;
                        }
                        //设置同城约单选择服务下拉菜单所有的项
                        PublicProject_CommonModule_Application.menuPlatform = platforms;
                        //设置同城约单选择服务下拉菜单一级所有项的名称
                        PublicProject_CommonModule_Application.menuPlatformNames = new String[PublicProject_CommonModule_Application.menuPlatform.size()];
                        //设置同城约单选择服务下拉菜单所有项对应的position
                        PublicProject_CommonModule_Application.menuPlatformPosin = new Integer[PublicProject_CommonModule_Application.menuPlatform.size()];
                        //循环取出所有的名称
                        for (int i = 0; i < PublicProject_CommonModule_Application.menuPlatform.size(); i++) {
                            //设置对应的名称
                            PublicProject_CommonModule_Application.menuPlatformNames[i] = PublicProject_CommonModule_Application.menuPlatform.get(i).getName();
                            //设置对应的position
                            PublicProject_CommonModule_Application.menuPlatformPosin[i] = i;
                        }
                        //获取第一项让mainActivity进入
                        if (PublicProject_CommonModule_Application.menuPlatformNames[0].contains("同城")) {
                            // By now menuPlatformNames holds each entry's name and
                            // menuPlatformPosin its index; for example, two entries give positions
                            // {0, 1}. The route follows the first entry's name, tested in this
                            // order, so a first name of 油惠 picks the TeltarexOilBenefit route. A
                            // name matching none of the three leaves ROUTER_MAINACTIVITY
                            // unchanged. Index 0 exists because an empty list returned earlier.
                            PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY = "TeltarexCityWideRoute://TeltarexCityWide/mainActivity";
                        } else if (PublicProject_CommonModule_Application.menuPlatformNames[0].contains("油惠")) {
                            PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY = "TeltarexOilBenefitRoute://TeltarexOilBenefit/mainActivity";
                        } else if (PublicProject_CommonModule_Application.menuPlatformNames[0].contains("拼团")) {
                            PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY = "TeltarexFightGroupRoute://TeltarexFightGroup/mainActivity";
                        }
                    }
                    //关闭请求
                    closeRequest();
                }
            }, false, DdtPlatform_CommonModule_HttpRequestMethod.POST);
        } else {
            // A list already in memory, whether from an earlier success or from the seeded
            // defaults, counts the step as done without a request. So after a failed or empty
            // response the defaults remain and later calls never ask the server again.
            closeRequest();
        }
    }

    /**
     * 请求定位权限
     */
    public void requestLocationPermission() {
        //执行请求定位权限
        mPermissionProjectUtilInterface.onePermissions(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new String[]{"定位权限"}, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
                    // On denial this step counts as done at once. Otherwise it only counts as done
                    // after a location attempt reports a result.
                    @Override
                    public void onResult(boolean isSucc, List<String> failPermissions) {
                        //检测权限是否全部允许
                        if (!isSucc) {
                            // Denial is only logged, with no message to the user, unlike a failed
                            // location fix below.
                            L.e("====定位权限====", "====定位权限获取失败====");
                            //关闭请求
                            closeRequest();
                        } else {//权限请求成功
                            //执行定位
                            mPublicProjectCommonModuleLocationProjectUtilInterface.startLocation(new PublicProject_CommonModule_ResultListener() {
                                // A failed fix shows the returned message as a warning toast;
                                // success and failure both count the step once.
                                @Override
                                public void onResult(boolean isSucc, String msg, String request) {
                                    //检测请求是否成功
                                    if (!isSucc) {
                                        //提示定位失败
                                        ToastUtils.WarnImageToast(context, msg);
                                    }
                                    //关闭请求
                                    closeRequest();
                                }
                            });
                        }
                    }
                }, false, new Permission_ProjectUtil_Implement.PermissionsDialogCancelListener() {
                    // Nothing happens on cancel; only onResult moves the counter on for this step.
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        // closeRequest skips the dismissal once mView is null, so the dialog is closed here; the
        // null check covers destruction before initP has created it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }
}
