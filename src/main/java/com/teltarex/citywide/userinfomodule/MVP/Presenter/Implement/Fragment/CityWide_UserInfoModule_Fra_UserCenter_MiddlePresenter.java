/*
 * Loads and fills the user-center middle section: profile header, money activities, selected
 * events, configuration items, a scrolling notice feed, and a notice-visibility flag. The
 * constructor wires up the HTTP interface, the application config interface and a user presenter.
 * initP calls requestData, which starts every loader in turn; each request completes later in its
 * own listener. The four list fields double as caches, so a loader skips its request while its
 * list is non-empty. User info is fetched again on every requestData call, or cleared when logged
 * out. Successful payloads are parsed with fastjson, mostly from a "list" field, and pushed to
 * mView.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonMoudle_Bean_CarouselDynamic;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_UserAll_Presenter_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.citywide.userinfomodule.Base.Application.CityWide_UserInfoModule_Application_Interface;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_Application_Utils;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_UserCenterMiddle_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenterMiddle_Activity;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenterUserInfo;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenter_Child;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class  CityWide_UserInfoModule_Fra_UserCenter_MiddlePresenter extends CityWide_UserInfoModule_Fra_UserCenterMiddle_Contract.Presenter {

    //<editor-fold desc="数据">
    //用户信息
    CityWide_CommonModule_UserInfoBean mCommon_userInfoBean = null;
    /**
     * Created once in the constructor and shared by all five network loaders below.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;
    //项目配置接口
    CityWide_UserInfoModule_Application_Interface mCityWideUserInfoModuleApplicationInterface;
    //User
    CityWide_CommonModule_UserAll_Presenter_Interface mCommon_userAll_presenter_interface;

    //</editor-fold>

    //<editor-fold desc="数据初始化">

    public CityWide_UserInfoModule_Fra_UserCenter_MiddlePresenter() {
        //网络请求接口初始化
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
        //项目配置接口初始化
        mCityWideUserInfoModuleApplicationInterface = CityWide_UserInfoModule_Application_Utils.getApplication();
        //User
        mCommon_userAll_presenter_interface = new CityWide_CommonModule_UserAll_Presenter_Implement();

    }

    //</editor-fold>

    //<editor-fold desc="初始化方法">

    @Override
    public void initP() {
        //初始化数据
        requestData();
    }

    //</editor-fold>

    //<editor-fold desc="用户信息(头像，昵称，等级)">
    //请求获取我的信息
    private void requestUserInfo() {
        // When logged out, no request is sent and the header is reset by passing null to the view.
        if (!CityWide_CommonModule_ProjectUtil_Implement.getInstance().logingStatus()){
            mView.updateView(null);
        }else {
            //请求参数
            Map<String, Object> params = new HashMap<String, Object>();
            //请求网络
            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_MEMBER_STATICACCOUNTMONEY#false" , params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean is_succ, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    // A failed request clears the header with null. A successful one with no data
                    // leaves the view as it was.
                    if (is_succ) {
                        if (request_bean != null && request_bean.getData() != null) {
                            CityWide_UserInfoModule_Bean_UserCenterUserInfo userCenterUserInfoBean = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserInfoModule_Bean_UserCenterUserInfo.class);
                            // The parsed bean goes to the view as is, including null if parsing
                            // yields no object.
                            mView.updateView(userCenterUserInfoBean != null ? userCenterUserInfoBean : null);
                            //更换项目缓存用户头像
                            if (userCenterUserInfoBean != null && mCityWideUserInfoModuleApplicationInterface.getUseInfoVo() != null) {
                                // Keeps the application's cached user info in step with the
                                // fetched avatar. The update is skipped when either the bean or
                                // the cached object is null.
                                mCityWideUserInfoModuleApplicationInterface.getUseInfoVo().setHeadPhoto(userCenterUserInfoBean.getHeadImg());
                            }


                        }
                    }else mView.updateView(null);
                }
            }, true, CityWide_CommonModule_HttpRequestMethod.GET);
        }

    }
    //</editor-fold>


    //<editor-fold desc="数据请求和设置">

    //select event
    List<CityWide_UserInfoModule_Bean_UserCenterMiddle_Activity> userCenterActivitySelectedEventsBeen;
    //每日限时活动
    List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> userCenterActivityBeen;
    //配置项
    List<CityWide_UserInfoModule_Bean_UserCenter_Child> mConfigurationBeen;
    //我的通告数据
    List<CityWide_CommonMoudle_Bean_CarouselDynamic> userCenterExpressBeen;

    /**
     * 请求网络数据
     */
    @Override
    public void requestData() {
        //用户信息(头像，昵称，等级)
        requestUserInfo();
        //我的活动
        requsetUserCenterMoneyActivity();

        //设置是否显示通知
        requestJudgeStatusShow();
        //请求全屏滚动的详细配置信息
        requestConfigurationData();
        //请求我的通告数据信息
        requsetExpressData();

        // select event
        requsetUserCenterSelectedEvents();

    }

    //select event activity
    private void requsetUserCenterSelectedEvents() {

        // Acts as a cache guard: the request goes out only while the list is null or empty. A
        // response with an empty list therefore causes a retry on the next requestData.
        if(userCenterActivitySelectedEventsBeen==null||userCenterActivitySelectedEventsBeen.size()<=0){
            //请求参数
            Map<String, Object> params = new HashMap<String, Object>();
            // Same endpoint as the money-activity loader; only this code value selects which image
            // group comes back.
            params.put("code","ACTIVITY_LIST");
            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false" , params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean is_succ, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    if(is_succ&&request_bean.getData()!=null){
                        JSONObject jsonObject = JSON.parseObject(request_bean.getData().toString());
                        // The result replaces the cached field, so a non-empty list stops later
                        // requestData calls from fetching again.
                        userCenterActivitySelectedEventsBeen = JSONArray.parseArray(jsonObject.getString("list"),CityWide_UserInfoModule_Bean_UserCenterMiddle_Activity.class);
                        mView.setSelectedEventsData(userCenterActivitySelectedEventsBeen);
                    }
                }
            } , true, CityWide_CommonModule_HttpRequestMethod.GET);
        }
    }


    /**
     * 请求-我的活动数据
     */
    private void requsetUserCenterMoneyActivity() {
        // The cache here is filled only inside setMoneyActivityData, and only with a non-empty
        // list, so an empty reply keeps this request repeating.
        if(userCenterActivityBeen==null||userCenterActivityBeen.size()<=0){
            //请求参数
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("code","HOME_MONEY_ACTIVITY");
            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false" , params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean is_succ, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    if(is_succ&&request_bean.getData()!=null){
                        JSONObject jsonObject = JSON.parseObject(request_bean.getData().toString());
                        // The "list" entries are read as generic menu beans first and converted to
                        // the view's advertising bean in the next step.
                        List<CityWide_CommonModule_CommonMenuBean> moneyActivityMenus = JSONArray.parseArray(jsonObject.getString("list"),CityWide_CommonModule_CommonMenuBean.class);
                        setMoneyActivityData(moneyActivityMenus);
                    }
                }
            } , true, CityWide_CommonModule_HttpRequestMethod.GET);
        }
    }

    /**
     * Builds a fresh list with one advertising bean per menu bean, copying icon, title, url and
     * subTitle in the same order. For example, three menu entries give a three-item list. Null or
     * empty input leaves both the cache and the view untouched.
     */
    private void setMoneyActivityData(List<CityWide_CommonModule_CommonMenuBean> mCityWideCommonModuleBannerPages) {
        if(mCityWideCommonModuleBannerPages!=null&&mCityWideCommonModuleBannerPages.size()>0){
            // A new list is assigned rather than appended to, so a second call replaces earlier
            // entries instead of duplicating them.
            userCenterActivityBeen = new ArrayList<>();
            for(CityWide_CommonModule_CommonMenuBean commonMenuBean:mCityWideCommonModuleBannerPages){
                CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising indiana_userCenter_middle_activity_bean = new CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising();
                indiana_userCenter_middle_activity_bean.setIcon(commonMenuBean.getIcon());
                indiana_userCenter_middle_activity_bean.setTitle(commonMenuBean.getTitle());
                indiana_userCenter_middle_activity_bean.setUrl(commonMenuBean.getUrl());
                indiana_userCenter_middle_activity_bean.setSubTitle(commonMenuBean.getSubTitle());
                userCenterActivityBeen.add(indiana_userCenter_middle_activity_bean);
            }
            mView.setMoneyActivityData(userCenterActivityBeen);
        }
    }

    /**
     * 设置是否显示通知
     */
    private void requestJudgeStatusShow() {
                // No request is made; the notice is always reported as hidden.
                mView.setIsShowNotice(false);
    }

    /**
     * 获取配置信息初始化
     */
    private void requestConfigurationData() {
        //列表配置项
        if(mConfigurationBeen==null||mConfigurationBeen.size()<=0){
            //请求参数
            Map<String, Object> params = new HashMap<String, Object>();
            // The position value selects which composition block the shared endpoint returns.
            params.put("position", "TYPB_TC_HOME_TWO");
            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALCOMPOSITION#false", params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean is_succ, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    // Only a successful reply with a non-null bean and data is parsed; anything
                    // else leaves the cache empty, so the next requestData asks again.
                    if(is_succ&&request_bean!=null&&request_bean.getData()!=null){

                        JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                        String configurationListJson = jsonObject.getString("list");
                        // The cache is set from the "list" field of the data object before the
                        // view is updated, so the view and the cache hold the same list.
                        mConfigurationBeen = JSONArray.parseArray(configurationListJson, CityWide_UserInfoModule_Bean_UserCenter_Child.class);
                        mView.setConfigurationDataView(mConfigurationBeen);
                    }
                }
            } , true, CityWide_CommonModule_HttpRequestMethod.GET);
        }
    }
    /**
     * 请求我的热冲通告数据
     */
    private void requsetExpressData(){
        // Same cache rule as the other lists: it is skipped only once a non-empty list has been
        // stored.
        if(userCenterExpressBeen==null||userCenterExpressBeen.size()<=0){
            //请求参数
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("type", "KBGG");
            params.put("code","DDTTCGG");
            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_CMS_NOTICE_LIST#false" , params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean is_succ, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    if(is_succ&&request_bean.getData()!=null){

                        // Unlike the other loaders, the data itself is parsed as the array, not a
                        // "list" field inside it.
                        userCenterExpressBeen = JSONArray.parseArray(request_bean.getData().toString(),CityWide_CommonMoudle_Bean_CarouselDynamic.class);
                        mView.setAutoScrollTextView (userCenterExpressBeen);

                    }
                }
            } , true, CityWide_CommonModule_HttpRequestMethod.GET);
        }
    }

    //</editor-fold>

    @Override
    public void onDestroy() {
        // No cached lists or listeners are cleared here beyond what the base presenter does.
        super.onDestroy();

    }
}
