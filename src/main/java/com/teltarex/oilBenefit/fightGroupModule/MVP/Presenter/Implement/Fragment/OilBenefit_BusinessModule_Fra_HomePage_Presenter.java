/*
 * Drives the fuel home page fragment: initPresenter stores how many responses to expect, then
 * sends requests for the top banner, the menu, the partner package list and, when a user is logged
 * in, the default fuel card. Every callback decrements the shared requestMethodCnt and asks the
 * view to close its refresh only when the counter reaches exactly zero, so the count passed in
 * must match the number of callbacks that will arrive. Responses are parsed from the JSON data's
 * "list" field into beans, then converted to banner or menu view beans or handed straight to
 * mView. All requests use the HTTP interface built in onStart, so onStart must run before
 * initPresenter.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Fragment.OilBenefit_BusinessModule_Fra_HomePage_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_OilCardSetMeal;
import com.teltarex.oilBenefit.userinfomodule.Base.OilBenefit_UserInfoModule_Application_Utils;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_BusinessModule_HomeAdBannerBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.homemenuviewpager.HomeMenuBean;
import com.utlis.lib.Textutils;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OilBenefit_BusinessModule_Fra_HomePage_Presenter extends OilBenefit_BusinessModule_Fra_HomePage_Contract.Presenter {

    /**
     * Created in onStart, and every request method dereferences it.
     */
    OilBenefit_CommonModule_Base_HttpRequest_Interface oilBenefitCommonModuleBaseHttpRequestInterface;

    /**
     * Pending-response counter shared by all callbacks, including requestOilCardSetmealList, which
     * initPresenter does not start but which still decrements it.
     */
    private int requestMethodCnt;
    /**
     * Menu items per page, passed to the view together with the row size.
     */
    private int menu_showNum_eachPpage = 4;
    /**
     * Menu items per row in the view's paged menu.
     */
    private int menu_showNum_eachRow = 4;

    @Override
    public void onStart() {
        oilBenefitCommonModuleBaseHttpRequestInterface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();
    }

    @Override
    public void initPresenter(int requestMethodCnt) {
        this.requestMethodCnt = requestMethodCnt;

        // Each callback decrements the counter whenever it arrives, so the order of these calls
        // does not decide when closeRefresh fires.
        requestHomePagerData();
        requestHomeMenuInfo();

        requestUpgradePartnerSetmealList();
        // With no user logged in this sends nothing and never decrements the counter, so only
        // three callbacks count down in that case.
        reqeustDefaultOilcard();
    }

    @Override
    public void requestHomeInfo() {
    }

    @Override
    public void requestUpgradePartnerSetmealList() {
        //获取合伙人套餐
        Map<String, Object> params = new HashMap<>();
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_PARTNER_MINCARDPACKAGELIST#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                requestMethodCnt--;
                if (requestMethodCnt == 0) {
                    mView.closeRefresh();
                }

                List<OilBenefit_BusinessModule_Bean_OilCardSetMeal> oilCardSetMealList = null;
                // A failed result or null data leaves the list null, and the view still receives
                // it, so the setmeal list it requests next is loaded and counted as well.
                if (isSucc && request_bean.getData() != null) {
                    // The data is a JSON object whose "list" field holds the package array; for
                    // example {"list":[{...},{...}]} yields two beans.
                    oilCardSetMealList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), OilBenefit_BusinessModule_Bean_OilCardSetMeal.class);
                }
                mView.setUpgradePartnerSetmealList(oilCardSetMealList);
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestOilCardSetmealList() {
        //获取油卡套餐列表
        Map<String, Object> params = new HashMap<>();
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_FUEL_PACKAGE_HOME#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                requestMethodCnt--;
                if (requestMethodCnt == 0) {
                    mView.closeRefresh();
                }

                List<OilBenefit_BusinessModule_Bean_OilCardSetMeal> oilCardSetMealList = null;
                // Unlike the other callbacks, isSucc is not checked: any non-null bean with
                // non-null data is parsed, and otherwise the view receives null.
                if (request_bean != null && request_bean.getData() != null) {
                    oilCardSetMealList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), OilBenefit_BusinessModule_Bean_OilCardSetMeal.class);
                }
                mView.setOilCardSetmealList(oilCardSetMealList);
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    public void requestHomeMenuInfo() {
        //获取首页菜单信息
        Map<String, Object> params = new HashMap<>();
        // Same endpoint as the top banner request; only the code parameter selects the menu
        // entries instead of the banner.
        params.put("code", "FUEL_INDEX_MENU");
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                requestMethodCnt--;
                if (requestMethodCnt == 0) {
                    mView.closeRefresh();
                }

                // The data text must be non-empty per Textutils before parsing; on failure or
                // empty data the menu setter on the view is not called.
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    List<PublicProject_BusinessModule_HomeAdBannerBean> menuList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), PublicProject_BusinessModule_HomeAdBannerBean.class);
                    initMenuInfo(menuList);
                }
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    private void initMenuInfo(List<PublicProject_BusinessModule_HomeAdBannerBean> menuList) {
        // A null or empty list leaves the view's menu untouched.
        if (menuList != null && menuList.size() > 0) {
            List<HomeMenuBean> homeMenuBeanList = new ArrayList<>();
            for (PublicProject_BusinessModule_HomeAdBannerBean menu_bean : menuList) {
                // Entries map one to one: image becomes the icon, url the link and title the
                // title.
                HomeMenuBean homeMenuBean = new HomeMenuBean();
                homeMenuBean.setMenu_icon(menu_bean.getImage());
                homeMenuBean.setMenu_url(menu_bean.getUrl());
                homeMenuBean.setMenu_title(menu_bean.getTitle());
                homeMenuBeanList.add(homeMenuBean);
            }

            if (homeMenuBeanList.size() > menu_showNum_eachPpage) {
                // For example six entries: the whole list goes to the view with 4 per page and 4
                // per row, and the view spreads them across pages.
                mView.setMenuViewPagerData(homeMenuBeanList, menu_showNum_eachPpage, menu_showNum_eachRow);
            } else if (menuList.size() > menu_showNum_eachPpage) {
                mView.setMenuViewPagerData(homeMenuBeanList.subList(0, menu_showNum_eachPpage), menu_showNum_eachPpage, menu_showNum_eachRow);
            } else {
                mView.setMenuViewPagerData(homeMenuBeanList, menu_showNum_eachPpage, menu_showNum_eachRow);
            }
        }
    }

    public void requestHomePagerData() {
        //获取首页顶部广告信息
        Map<String, Object> params = new HashMap<>();
        // The code FUEL_INDEX_TOP selects the top advertisement entries from the shared endpoint.
        params.put("code", "FUEL_INDEX_TOP");
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                requestMethodCnt--;
                if (requestMethodCnt == 0) {
                    mView.closeRefresh();
                }

                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    List<PublicProject_BusinessModule_HomeAdBannerBean> topBannerBeanList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), PublicProject_BusinessModule_HomeAdBannerBean.class);
                    initTopBannerData(topBannerBeanList);
                }
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    private void initTopBannerData(List<PublicProject_BusinessModule_HomeAdBannerBean> topBannerBeanList) {
        if (topBannerBeanList != null && topBannerBeanList.size() > 0) {
            List<Banner_ViewPager_Bean> viewPagerBeanList = new ArrayList<>();
            for (PublicProject_BusinessModule_HomeAdBannerBean banner_bean : topBannerBeanList) {
                Banner_ViewPager_Bean viewPager_bean = new Banner_ViewPager_Bean();
                // Only url and image are carried over; the banner bean's title is not used.
                viewPager_bean.setGoods_detail(banner_bean.getUrl());
                viewPager_bean.setGoods_image(banner_bean.getImage());
                viewPagerBeanList.add(viewPager_bean);
            }
            // Reached only when there is at least one banner entry.
            mView.setBannerViewPagerData(viewPagerBeanList);
        }
    }

    @Override
    public void reqeustDefaultOilcard() {
        //仅在已登录时请求默认油卡
        if (OilBenefit_UserInfoModule_Application_Utils.getApplication().getUseInfoVo() != null) {
            //请求默认油卡
            Map<String, Object> params = new HashMap<>();
            // Login is judged only by the application's user info being non-null; when it is null
            // no request is sent and the counter is not decremented.
            oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_FUEL_USER_DEFAULT#false", params, new OilBenefit_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                    requestMethodCnt--;
                    if (requestMethodCnt == 0) {
                        mView.closeRefresh();
                    }

                    // Here the data is the card object itself, not wrapped in "list", so it is
                    // parsed directly and passed to the view only when its text is non-empty.
                    if (isSucc && request_bean != null && request_bean.getData() != null) {
                        if (Textutils.checkStringNoNull(request_bean.getData().toString())) {
                            PublicProject_UserInfoModule_Bean_ChooseFuelCard chooseFuelCard = JSONObject.parseObject(request_bean.getData().toString(), PublicProject_UserInfoModule_Bean_ChooseFuelCard.class);
                            mView.setOilcardInfo(chooseFuelCard);
                        }
                    }
                }
            }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
        }
    }
}
