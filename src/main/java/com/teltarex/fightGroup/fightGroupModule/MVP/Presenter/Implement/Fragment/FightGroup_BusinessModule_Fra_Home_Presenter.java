/*
 * Loads the home screen. initRequest fires four requests (goods list, top banner, centre ad strip
 * and menu) that complete independently. Each callback counts down a shared counter, so the
 * refresh indicator in the view closes once all four have answered, whether they succeeded or not.
 * Each successful reply carries a data object whose list field is parsed into beans. Menu and
 * top-banner beans are converted into the view library's own bean types first, while ad beans are
 * handed over as they are. Goods paging lives in currentPage, which the parameter builder reads at
 * call time. The scrolling user-info request runs from initPresenter, outside the countdown.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.fightGroup.commonmodule.HttpRequest.FightGroup_CommonModule_HttpRequestMethod;
import com.teltarex.fightGroup.commonmodule.HttpRequest.ResultListener.FightGroup_CommonModule_ResultDataListener;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_RequestBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Implement.FightGroup_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Interface.FightGroup_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Fragment.FightGroup_BusinessModule_Fra_Home_Contract;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_GoodsInfoBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_RoolingInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_BusinessModule_HomeAdBannerBean;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.example.permission_library.Permission_ProjectUtil_Interface;
import com.homemenuviewpager.HomeMenuBean;
import com.utlis.lib.Textutils;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FightGroup_BusinessModule_Fra_Home_Presenter extends FightGroup_BusinessModule_Fra_Home_Contract.Presenter {

    /**
     * Both this and the per-row count are 4, and both travel to the view with every menu list.
     */
    private int menu_showNum_eachPpage = 4;
    private int menu_showNum_eachRow = 4;
    /**
     * Goods-list page number, starting at 1. getHomeGoodsList_Params reads it on every call, and
     * nothing in this class resets it.
     */
    private int currentPage = 1;
    FightGroup_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new FightGroup_CommonModule_Base_HttpRequest_Implement();
    Permission_ProjectUtil_Interface mPermissionProjectUtilInterface = new Permission_ProjectUtil_Implement();

    @Override
    public void initPresenter() {
        // The rolling data is fetched only here, not by initRequest, so a refresh does not reload
        // it.
        requestRoolingData();
    }

    /**
     * 首页请求计数，全部返回后关闭刷新
     */
    private int requestMethodCnt;

    @Override
    public void initRequest() {

        // The counter must be set before the four requests go out and must equal their number.
        // Each of the four callbacks decrements it, and whichever brings it to 0 closes the
        // refresh: 4 to 3 to 2 to 1 to 0, in whatever order the replies come. Adding or removing a
        // request here without changing this number closes the refresh too early or never.
        requestMethodCnt = 4;
        //商品列表
        requestHomeGoodsList(getHomeGoodsList_Params());


        //顶部轮播图
        requestHomePagerData();

        //广告栏
        requestHomeAdPagerData();

        //功能菜单
        requestHomeMenuInfo();

    }


    /**
     * 头部功能菜单信息接口
     */
    @Override
    public void requestHomeMenuInfo() {

        // The code value selects which image group the shared ad-image request returns. The top
        // banner and the ad strip send the same request key with codes of their own.
        Map<String, Object> params = new HashMap<>();
        params.put("code", "GROUP_INDEX_MENU");


        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                // The counter goes down before the reply is checked, so a failed request still
                // counts toward closing the refresh.
                requestMethodCnt--;
                if(requestMethodCnt == 0) {
                    mView.closeRefresh();
                }

                if(isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    JSONObject object = JSONObject.parseObject(request_bean.getData().toString());
                    // The list field of the data object holds the menu entries as a JSON array of
                    // ad-banner beans.
                    List<PublicProject_BusinessModule_HomeAdBannerBean> menuList = JSONArray.parseArray(object.getString("list"), PublicProject_BusinessModule_HomeAdBannerBean.class);


                    //转换并显示菜单数据
                    initMenuInfo(menuList);

                }


            }
        }, true,FightGroup_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 初始化菜单信息
     * @param menuList
     */
    private void initMenuInfo(List<PublicProject_BusinessModule_HomeAdBannerBean> menuList) {
        // A null or empty menu list leaves the view's menu untouched.
        if(menuList != null && menuList.size() > 0) {
            List<HomeMenuBean> homeMenuBeanList = new ArrayList<>();
            // Each entry's image, url and title are copied into a HomeMenuBean, keeping the order
            // of the reply.
            for(PublicProject_BusinessModule_HomeAdBannerBean menu_bean : menuList) {
                HomeMenuBean homeMenuBean = new HomeMenuBean();
                homeMenuBean.setMenu_icon(menu_bean.getImage());
                homeMenuBean.setMenu_url(menu_bean.getUrl());

                homeMenuBean.setMenu_title(menu_bean.getTitle());

                homeMenuBeanList.add(homeMenuBean);
            }


            // The page and row counts are passed along with the list. For example, 6 entries go to
            // the view as one list of 6, with 4 per page and 4 per row.
            if(homeMenuBeanList.size() > menu_showNum_eachPpage) {
                mView.setMenuViewPagerData(homeMenuBeanList, menu_showNum_eachPpage, menu_showNum_eachRow);
            }else if(menuList.size() > menu_showNum_eachPpage) {
                mView.setMenuViewPagerData(homeMenuBeanList.subList(0, menu_showNum_eachPpage), menu_showNum_eachPpage, menu_showNum_eachRow);
            }else {
                mView.setMenuViewPagerData(homeMenuBeanList, menu_showNum_eachPpage, menu_showNum_eachRow);
            }

        }

    }

    /**
     * 首页轮播图接口请求
     */
    @Override
    public void requestHomePagerData() {
        Map<String, Object> params = new HashMap<>();
        params.put("code", "GROUP_INDEX_TOP");


        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                requestMethodCnt--;
                if(requestMethodCnt == 0) {
                    mView.closeRefresh();
                }
                if(isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    JSONObject object = JSONObject.parseObject(request_bean.getData().toString());
                    // Banner entries are parsed into the same bean type as the menu entries and
                    // are read from the same list field.
                    List<PublicProject_BusinessModule_HomeAdBannerBean> topBannerBeanList = JSONArray.parseArray(object.getString("list"), PublicProject_BusinessModule_HomeAdBannerBean.class);

                    //设置轮播图数据
                    initTopBannerData(topBannerBeanList);


                }


            }
        }, true,FightGroup_CommonModule_HttpRequestMethod.POST);
    }

    /**
     *  顶部轮播图处理
     * @param topBannerBeanList
     */
    private void initTopBannerData(List<PublicProject_BusinessModule_HomeAdBannerBean> topBannerBeanList) {
        // A null or empty list leaves the current banner as it is.
        if(topBannerBeanList != null && topBannerBeanList.size() > 0) {
            List<Banner_ViewPager_Bean> viewPagerBeanList = new ArrayList<>();
            for(PublicProject_BusinessModule_HomeAdBannerBean banner_bean: topBannerBeanList) {
                Banner_ViewPager_Bean viewPager_bean = new Banner_ViewPager_Bean();

                // Only the url and image are copied, so the title in the reply is not carried into
                // the banner.
                viewPager_bean.setGoods_detail(banner_bean.getUrl());
                viewPager_bean.setGoods_image(banner_bean.getImage());

                viewPagerBeanList.add(viewPager_bean);
            }

            mView.setBannerViewPagerData(viewPagerBeanList);
        }

    }

    /**
     * 广告栏请求
     */
    @Override
    public void requestHomeAdPagerData() {
        Map<String, Object> params = new HashMap<>();
        params.put("code", "GROUP_INDEX_CENTRE");

        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                requestMethodCnt--;
                if(requestMethodCnt == 0) {
                    mView.closeRefresh();
                }

                if(isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {

                    JSONObject object = JSONObject.parseObject(request_bean.getData().toString());

                    List<PublicProject_BusinessModule_HomeAdBannerBean> homeAdBannerBeanList = JSONArray.parseArray(object.getString("list"), PublicProject_BusinessModule_HomeAdBannerBean.class);

                    // Ad entries go to the view as parsed, with no conversion and no check for an
                    // empty list.
                    mView.setAdBannerDatas(homeAdBannerBeanList);

                }


            }
        }, true,FightGroup_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestHomeHeadlineList() {

    }


    /**
     * 首页商品列表处理
     */

    @Override
    public void setCurrentPage(int currentPage) {
        // The new page takes effect on the next call to getHomeGoodsList_Params; a request already
        // sent keeps its own page.
        this.currentPage = currentPage;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void requestHomeGoodsList(Map<String, Object> params) {

        // This callback decrements requestMethodCnt even when the request was not started by
        // initRequest, for example when another page is loaded. After a full refresh the counter
        // is already 0, so it goes to -1 and closeRefresh is not called from this path.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_GROUP_PRODUCT_LIST#false", params, new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                requestMethodCnt--;
                if(requestMethodCnt == 0) {
                    mView.closeRefresh();
                }

                if(isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    JSONObject object = JSONObject.parseObject(request_bean.getData().toString());
                    List<FightGroup_BusinessModule_GoodsInfoBean> goodsInfoBeanList = JSONArray.parseArray(object.getString("list"), FightGroup_BusinessModule_GoodsInfoBean.class);
                    // The parsed page is handed over as it is; this class does not merge pages
                    // itself.
                    mView.setGoodsListData(goodsInfoBeanList);
                }



            }
        }, true,FightGroup_CommonModule_HttpRequestMethod.POST);

    }

    @Override
    public Map<String, Object> getHomeGoodsList_Params() {
        Map<String, Object> params = new HashMap<>();
        // page is sent as an integer and size as the string 10. Each call builds a fresh map, so
        // callers may modify the returned map.
        params.put("page", currentPage);
        params.put("size", "10");
        return params;
    }

    /**
     * 初始化在线用户滚动信息
     */
    @Override
    public void requestRoolingData() {


        Map<String, Object> params = new HashMap<>();

        // Sent with an empty map, and requestMethodCnt is left untouched, so this reply never
        // closes the refresh.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_ROOLINGDATABYINDEX#false", params, new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                if(isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    JSONObject object = JSONObject.parseObject(request_bean.getData().toString());
                    List<FightGroup_BusinessModule_RoolingInfoBean> roolingInfoBeanList = JSONArray.parseArray(object.getString("list"), FightGroup_BusinessModule_RoolingInfoBean.class);
                    mView.setRoolingUserInfos(roolingInfoBeanList);

                }

            }
        }, true,FightGroup_CommonModule_HttpRequestMethod.POST);

    }

    @Override
    public void onStart() {

    }


}
