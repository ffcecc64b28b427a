/*
 * Presenter for the home screen. It fetches menu, headline, recommendation, activity, banner and
 * service data, plus a balance and an online-notice price, through one shared request helper, and
 * sends the parsed results to mView. Each request is a POST whose listener parses
 * `request_bean.getData()` with fastjson and converts the result into the bean type its view
 * method expects. The counted home-data callbacks share `requestMethodCnt`, which `initRequest`
 * must set before those requests go out; each one calls `closeRefresh`, and the view's refresh
 * closes when the count reaches zero. Location permission and location updates start in
 * `initPresenter` and stop in `onDestroy`.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Handler;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment.CityWide_BusinessModule_Fra_Home_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_HeatAppointment;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_HomeMenu;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SearchSkillList;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_ActiveBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CityHomeServiceBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonMoudle_Bean_CarouselDynamic;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_LocationProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_LocationProjectUtil_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_CreditAvailable;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserLocationInfo;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.example.permission_library.Permission_ProjectUtil_Interface;
import com.homemenuviewpager.HomeMenuBean;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 首页Presenter
 */
public class CityWide_BusinessModule_Fra_Home_Presenter extends CityWide_BusinessModule_Fra_Home_Contract.Presenter {
    //尚未完成的请求数量，归零时关闭刷新
    private int requestMethodCnt;

    /**
     * Passed with every menu update; with 10 items per page and 5 per row, each menu page holds
     * two rows.
     */
    private int menu_showNum_eachPpage=10;//滚动动态菜单一页显示数量
    private int menu_showNum_eachRow=5;//滚动动态菜单一行显示数量
    /**
     * Starts at 1 and changes only through setCurrentPage. getHomeServiceList_Params copies it
     * into "page" at build time, so set the page before building the parameters.
     */
    private int currentPage=1;//记录请求服务列表当前页数

    /**
     * One request helper serves every network call here. Each call passes context, an endpoint key
     * string, the params map, a listener, true, and POST.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    Permission_ProjectUtil_Interface mPermissionProjectUtilInterface =new Permission_ProjectUtil_Implement();
    CityWide_CommonModule_LocationProjectUtil_Interface mCityWideCommonModuleLocationProjectUtilInterface=new CityWide_CommonModule_LocationProjectUtil_Implement();

    /**
     * Taken from the application instance when the presenter is constructed. Both parameter
     * builders read its longitude, latitude and adCode each time they build a request.
     */
    PublicProject_CommonModule_UserLocationInfo userLocationInfo= CityWide_CommonModule_Application.getInstance().getUserLocationInfo();


    @Override
    public void initPresenter() {
        // Location can only start after the permission callback reports success, so it begins
        // asynchronously inside requestLocationPermission rather than here.
        requestLocationPermission();
        requestUsableMoney();//请求可用余额
    }

    @Override
    public void initRequest(int requestCnt) {
        // Set this to the number of requests whose callbacks call closeRefresh, before sending
        // them. For example, initRequest(3) followed by three counted home requests closes the
        // refresh after the third callback. requestOnlineNotice, requestOnlineNoticeMoney and
        // requestUsableMoney never decrement, so do not count them.
        requestMethodCnt=requestCnt;
    }

    /**
     * 请求首页服务搜索菜单列表文件接口
     */
    @Override
    public void requestHomePageInfo(){
        CityWide_CommonModule_ResultDataListener mCityWideCommon_Module_Interface_resultDataListener = new CityWide_CommonModule_ResultDataListener() {


            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // Left null on failure, so setDynamicData takes its empty branch and the view gets
                // an empty menu list instead of keeping stale items.
                List<CityWide_BusinessModule_Bean_HomeMenu> skillList =null;
                if (isSucc) {
                    // Data is parsed in two steps. The data object is stringified and parsed as a
                    // JSON object, then its "skillList" string is parsed again as a list of menu
                    // beans.
                    skillList= JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("skillList"),CityWide_BusinessModule_Bean_HomeMenu.class);
                }
                // Runs on success and on failure, so a failed request still counts toward closing
                // the refresh.
                closeRefresh();
                setDynamicData(skillList);
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("code","index");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_INDEX_RECOMMENDSKILL#false", params, mCityWideCommon_Module_Interface_resultDataListener, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 设置滚动动态数据
     * @param skillList
     */
    private void setDynamicData(List<CityWide_BusinessModule_Bean_HomeMenu> skillList) {
        List<HomeMenuBean> menuBeanList=new ArrayList<>();
        // Both branches make the same view call. A null or empty skillList simply produces an
        // empty menuBeanList.
        if (skillList!=null&&skillList.size()>0){
            for (int i = 0; i < skillList.size(); i++) {
                // Each server menu item maps icon to menu icon, url to menu url and skillName to
                // menu title, in the server's order.
                HomeMenuBean homeMenuBean=new HomeMenuBean();
                CityWide_BusinessModule_Bean_HomeMenu homeMenu=skillList.get(i);
                homeMenuBean.setMenu_icon(homeMenu.getIcon());
                homeMenuBean.setMenu_url(homeMenu.getUrl());
                homeMenuBean.setMenu_title(homeMenu.getSkillName());
                menuBeanList.add(homeMenuBean);
            }
            mView.setMenuViewPagerData(menuBeanList,menu_showNum_eachPpage,menu_showNum_eachRow);
        }else {
            mView.setMenuViewPagerData(menuBeanList,menu_showNum_eachPpage,menu_showNum_eachRow);
        }
    }


    /**
     * 获取首页头条列表
     */

    @Override
    public void    requestHomeHeadlineList(){
        Map<String, Object> params = new HashMap<>();
        params.put("size","10");//头条列表数量固定为 10
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_HEADLINE_INDEX#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // On failure the headline scroller is not updated, but the refresh counter still
                // drops below.
                if (isSucc){
                    List<CityWide_CommonMoudle_Bean_CarouselDynamic> carouselDynamicList=JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"),CityWide_CommonMoudle_Bean_CarouselDynamic.class);
                    mView.initAutoScrollDynamic(carouselDynamicList);
                }
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);

    }

    /**
     * 返回热门列表参数
     * @return
     */
    @Override
    public Map<String, Object> getHomeRecommendmemberList_Params(){
        Map<String, Object> params = new HashMap<>();
        // The coordinates are stringified by concatenating with an empty string. A longitude of
        // 112.5, for example, is sent as "112.5".
        params.put("longitude",""+userLocationInfo.getLongitude());
        params.put("latitude",""+userLocationInfo.getLatitude());
        // A non-empty adCode is sent as a String. The fallback puts an Integer, so the type of the
        // "cityCode" value depends on the branch taken.
        if (userLocationInfo!=null&& Textutils.checkStringNoNull(userLocationInfo.getAdCode())) {
            params.put("cityCode",userLocationInfo.getAdCode());
        }else{
            //太原的城市区号 140100
          params.put("cityCode",140100);
        }
        // The same map shape serves both requestHomeRecommendmemberList and
        // requestHomeRecommendmember, and a fresh map is built for each call.
        params.put("position","index");
        return params;
    }

    /**
     * 获取首页热门文件列表
     */

    @Override
    public void    requestHomeRecommendmemberList(){
        // The parameters are built at call time, so they reflect the location fields as they stand
        // when the request is sent.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_INDEX_RECOMMENDMEMBERSKILL#false", getHomeRecommendmemberList_Params(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    List<CityWide_BusinessModule_Bean_HeatAppointment> carouselDynamicList=JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"),CityWide_BusinessModule_Bean_HeatAppointment.class);
                    // On failure setHeatAppointmentData is skipped. requestHomeRecommendmember
                    // instead sends null to its view method.
                    mView.setHeatAppointmentData(carouselDynamicList);
                }
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);

    }

    /**
     * 获取首页推荐大咖
     */
    @Override
    public void requestHomeRecommendmember(){
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_INDEX_RECOMMENDMEMBER#false", getHomeRecommendmemberList_Params(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // Stays null when the request fails, so mView.setDynamicData receives null and
                // must handle it.
                List<CityWide_BusinessModule_Bean_HeatAppointment> carouselDynamicList=null;
                if (isSucc){
                    carouselDynamicList=JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"),CityWide_BusinessModule_Bean_HeatAppointment.class);
                }
                closeRefresh();
                mView.setDynamicData(carouselDynamicList);
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 获取活动或者赚钱列表参数
     * @return
     */
    @Override
    public Map<String, Object> getHomeActOrMoney_Params(String code){
        // Builds a one-entry map. requestHomeActivity and requestHomeMakeMoney post to the same
        // endpoint key, so this code value is what separates the two lists.
        Map<String, Object> params = new HashMap<>();
        params.put("code",code);
        return params;
    }
    /**
     * 获取首页中部活动列表
     */

    @Override
    public void    requestHomeActivity(Map<String, Object> params){
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // The count drops before parsing here, so a parse failure below still counts
                // toward closing the refresh.
                closeRefresh();
                // Parsing needs both success and non-null data. Otherwise the activity view is
                // left as it was.
                if (isSucc&&request_bean.getData()!=null){
                    List<CityWide_CommonModule_CommonMenuBean> mCityWideCommonModuleBannerPages= com.alibaba.fastjson.JSONArray.parseArray(com.alibaba.fastjson.JSON.parseObject(request_bean.getData().toString()).getString("list"),CityWide_CommonModule_CommonMenuBean.class);
                    setTimeLimitAct(mCityWideCommonModuleBannerPages);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 设置活动页的数据
     * @param mCityWideCommonModuleBannerPages
     */
    private void setTimeLimitAct(List<CityWide_CommonModule_CommonMenuBean> mCityWideCommonModuleBannerPages) {
        // The list must be non-null. An empty list still reaches the view as an empty activity
        // list, unlike setBannerList, which skips empty input.
        List<CityWide_CommonModule_ActiveBean> activeBeanList =new ArrayList<>();
        for (int i=0;i<mCityWideCommonModuleBannerPages.size();i++){
            CityWide_CommonModule_ActiveBean activeBean=new CityWide_CommonModule_ActiveBean();
            CityWide_CommonModule_CommonMenuBean commonMenuBean=mCityWideCommonModuleBannerPages.get(i);
            // Fields map as icon to image path, url to ad path, and title to ad name, keeping the
            // server's order.
            activeBean.setWapAdImagePath(commonMenuBean.getIcon());
            activeBean.setApkAdPath(commonMenuBean.getUrl());
            activeBean.setAdName(commonMenuBean.getTitle());
            activeBeanList.add(activeBean);
        }
        mView.setTimeLimitactivity(activeBeanList);
    }

    /**
     * 获取首页赚钱列表
     */
    @Override
    public void    requestHomeMakeMoney(Map<String, Object> params){
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                closeRefresh();
                // Same guard as requestHomeActivity, checked in reverse order. Both conditions
                // must hold before the "list" field is parsed.
                if (request_bean.getData()!=null&&isSucc){
                    List<CityWide_CommonModule_CommonMenuBean> mCityWideCommonModuleBannerPages= com.alibaba.fastjson.JSONArray.parseArray(com.alibaba.fastjson.JSON.parseObject(request_bean.getData().toString()).getString("list"),CityWide_CommonModule_CommonMenuBean.class);
                    setBannerList(mCityWideCommonModuleBannerPages);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 设置banner数据
     * @param bannerList
     */
    private void setBannerList(List<CityWide_CommonModule_CommonMenuBean> bannerList) {
        // A null or empty list skips the view call entirely, so the banner keeps its previous
        // pages.
        if (bannerList!=null&&bannerList.size()>0) {
            List<Banner_ViewPager_Bean> viewPagerBeanList = new ArrayList<>();
            for (CityWide_CommonModule_CommonMenuBean banner_bean :bannerList) {
                Banner_ViewPager_Bean viewPager_bean = new Banner_ViewPager_Bean();
                // url becomes the detail link, icon the image and title the caption of each banner
                // page.
                viewPager_bean.setGoods_detail(banner_bean.getUrl());
                viewPager_bean.setGoods_image(banner_bean.getIcon());
                viewPager_bean.setGoods_title(banner_bean.getTitle());
                viewPagerBeanList.add(viewPager_bean);
            }
            mView.setBannerViewPagerData(viewPagerBeanList);
        }
    }

    /**
     * 获取首页服务列表
     */
    @Override
    public void    requestHomeServiceList(Map<String, Object> params){
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SEARCH_SKILL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // Starts as an empty list, so on failure the view receives an empty list rather
                // than null.
                List<CityWide_CommonModule_CityHomeServiceBean> cityHomeServiceList=new ArrayList<>();
                if (isSucc){
                    // Unlike the other callbacks, the whole data object is parsed straight into
                    // one wrapper bean, and its list is then taken.
                    CityWide_BusinessModule_Bean_SearchSkillList searchSkillList=JSONObject.parseObject(request_bean.getData().toString(),CityWide_BusinessModule_Bean_SearchSkillList.class);
                    cityHomeServiceList=searchSkillList.getList();
                }
                // The count drops before the view call, on both success and failure.
                closeRefresh();
                mView.setHomeServiceList(cityHomeServiceList);
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 设置当前请求页数
     * @param currentPage
     */
    @Override
    public void setCurrentPage(int currentPage){
        // Takes effect on the next getHomeServiceList_Params call, which reads this field into
        // "page".
        this.currentPage=currentPage;
    }

    /**
     * 获取当前请求页数
     * @return
     */
    @Override
    public int getCurrentPage(){
        return currentPage;
    }

    @Override
    public Map<String, Object> getHomeServiceList_Params(String sex,String age,String distance,String certification,String media){
        Map<String, Object> params = new HashMap<>();
        // After setCurrentPage(3), for example, the request asks for page 3 with a page size of
        // "10".
        params.put("page",currentPage);
        params.put("size","10");
        params.put("position","index");
        // The sort type is read from the view each time the parameters are built, so it follows
        // the view's current selection.
        params.put("sort",mView.getSelectSortType());
        params.put("longitude",""+userLocationInfo.getLongitude());
        params.put("latitude",""+userLocationInfo.getLatitude());
        if (userLocationInfo!=null&& Textutils.checkStringNoNull(userLocationInfo.getAdCode())) {
            params.put("cityCode",userLocationInfo.getAdCode());
        }else{
            //太原的城市区号 140100
            params.put("cityCode",140100);
        }
        // Each filter is added only when checkStringNoNull accepts it. A blank filter is left out
        // of the map rather than sent empty.
        if (Textutils.checkStringNoNull(distance)){
            params.put("dist",distance);
        }
        if (Textutils.checkStringNoNull(sex)){
            params.put("gender",sex);
        }
        // Age is expected as a "min-max" string. For example, "18-25" splits into minAge "18" and
        // maxAge "25". A non-empty value without a hyphen adds no age keys.
        if (Textutils.checkStringNoNull(age)&&age.contains("-")){
            String[] ages=age.split("-");
            params.put("minAge",ages[0]);
            params.put("maxAge",ages[1]);
        }
        if (Textutils.checkStringNoNull(media)){
            params.put("media",media);
        }
        if (Textutils.checkStringNoNull(certification)){
            params.put("authType",certification);
        }
        return params;
    }

    @Override
    public void requestOnlineNotice(String noticeId, final CityWide_CommonModule_CityHomeServiceBean serviceBean){
        Map<String, Object> params = new HashMap<>();
        params.put("noticeId",noticeId);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ZONE_ONLINENOTICE#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    mView.onlineNoticeSuccess(serviceBean);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestOnlineNoticeMoney(final CityWide_CommonModule_CityHomeServiceBean serviceBean) {
        // Looks up one profile entry by its key string and bizType. The callback reads the entry's
        // value from the response.
        Map<String, Object> params = new HashMap<>();
        params.put("key", "buy_notice_onilne_money");
        params.put("bizType", "tc");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_PROFILE_DETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // Every link in the chain is checked before parsing: success, a non-null bean,
                // non-null data, and a data string that checkStringNoNull accepts.
                if (isSucc&&request_bean!=null&&request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                    // Expects a nested "sysProfileVo" object and passes its "value" string to the
                    // view together with the same serviceBean.
                    String value=JSONObject.parseObject(request_bean.getData().toString()).getJSONObject("sysProfileVo").getString("value");
                    mView.setOnlineNoticeMoney(value,serviceBean);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 请求定位动态权限
     */
    public void requestLocationPermission(){
        // Only coarse location is requested; the parallel string array gives the label for that
        // permission. The cancel listener below is empty, so dismissing the dialog triggers
        // nothing here.
        mPermissionProjectUtilInterface.onePermissions(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new String[]{ "定位权限"},new Permission_ProjectUtil_Implement.PermissionsResultListener() {
            @Override
            public void onResult(boolean isSucc, List<String> failPermissions) {
                // A denied permission is only logged, so location never starts and the parameter
                // builders use whatever location info the application already holds.
                if (!isSucc){
                    //定位权限获取失败
                    L.e("====定位权限====","====定位权限获取失败====");
                }else{
                    //开始定位
                    mCityWideCommonModuleLocationProjectUtilInterface.startLocation(null);
                }
            }
        },false,new Permission_ProjectUtil_Implement.PermissionsDialogCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    @Override
    public void onStart() {

    }

    /**
     * 请求可用余额
     */
    @Override
    public void requestUsableMoney(){
        Map<String, Object> params = new HashMap<>();
        // Sent with an empty params map. This callback never calls closeRefresh, so the balance
        // request must not be included in the initRequest count.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_MEMBER_BURSETOTALMONEY#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // Needs success and non-null data. It then parses the data into a credit bean and
                // passes only its usable balance to the view.
                if (isSucc&& request_bean.getData()!=null) {
                    CityWide_UserInfoModule_Bean_CreditAvailable bean_creditAvailable =JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserInfoModule_Bean_CreditAvailable.class);
                    mView.setUsableMoney(bean_creditAvailable.getUsableBalance());
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 关闭刷新
     */
    public void closeRefresh() {
        // Each counted callback decrements. The close is scheduled only when the count becomes
        // exactly 0, so a later call that takes it below zero schedules nothing until initRequest
        // resets it.
        requestMethodCnt--;
        if (requestMethodCnt == 0) {
            // The no-argument Handler binds to the looper of the thread running this callback. The
            // 300 ms delay is followed by a null check, so a view cleared in the meantime is not
            // touched.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mView != null){
                        mView.closeRefresh();
                    }
                }
            }, 300);
        }
    }

    @Override
    public void onDestroy() {
        // After the superclass cleanup, location updates started by the permission callback are
        // stopped.
        super.onDestroy();
        mCityWideCommonModuleLocationProjectUtilInterface.destroyLocation();
    }

}
