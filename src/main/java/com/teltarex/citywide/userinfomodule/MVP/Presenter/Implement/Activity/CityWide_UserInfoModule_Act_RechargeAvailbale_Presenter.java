/*
 * Backs the recharge-wallet screen: it loads total and today's recharge figures, a grid menu,
 * paged recharge records and the detail of a single record. A small counter ties several parallel
 * requests to the pull-to-refresh control: initData sets how many completions to expect, and each
 * request that reports back through closeRefresh moves the counter on until the control is closed.
 * Menu items are cached after the first successful load and turned into HomeMenuBean pages for a
 * view pager. The page number lives here but is set by the caller.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_RechargeAvailbale_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RechargeAvailbale;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RechargeAvailbale_Details;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RechargeDetails;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;
import com.homemenuviewpager.HomeMenuBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//充值可用钱包界面
public class CityWide_UserInfoModule_Act_RechargeAvailbale_Presenter extends CityWide_UserInfoModule_Act_RechargeAvailbale_Contract.Presenter {
    /**
     * countHttpMethod is how many closeRefresh calls make up one refresh round, and
     * indexHttpMethod is how many have arrived so far in the current round.
     */
    private int countHttpMethod = 0;
    private int indexHttpMethod = 0;

    /**
     * page is sent as-is with every record request; this class never changes it except through
     * setPageNum.
     */
    private int page = 1;//分页加载
    private int pageSize = 10;//分页加载

    /**
     * Cached menu items; once it holds at least one item, later refreshes skip the menu request.
     */
    private List<CityWide_CommonModule_CommonMenuBean> mCommonMenuBeans;
    private int menu_showNum_eachPpage = 5;//每页显示的菜单数

    private int menu_showNum_eachRow = 5;

    /**
     * true passes every menu item to the view, split into pages; false cuts the list down to a
     * single page.
     */
    private boolean menu_isMultipleLinesShow = true;

    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void initData(int countHttpMethod) {
        // Resetting the index here starts a new round, so counts left over from an earlier refresh
        // are dropped.
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }

    /**
     * 关闭刷新控件刷新
     */
    public void closeRefresh() {
        // Example with a count of 2: the first call raises the index to 1 and returns; the second
        // raises it to 2, resets it to 0 and schedules the close.
        indexHttpMethod++;
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            // The close runs 300 ms later, and the null check skips it if the view has gone by
            // then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mView != null)
                        mView.closeRefresh();
                }
            }, 300);
        }
    }

    /**
     * 请求数据
     */
    @Override
    public void requestData() {
        // The recharge-data request reports to closeRefresh, but the menu request does not, so it
        // never counts toward the refresh round.
        requestRechargeData();
        requestMenuData();
    }


    /**
     * 请求数据(总充值金额和今日充值数据)
     */
    private void requestRechargeData() {
        Map<String, Object> params = new HashMap<>();
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_RECHARGETODAY#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    // A success with no data still counts as a completion, so the refresh control
                    // can close.
                    if (request_bean.getData() == null) { closeRefresh(); return; }
                    CityWide_UserinfoModule_Bean_RechargeAvailbale mCityWideUserinfoModuleBeanRechargeAvailbale = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserinfoModule_Bean_RechargeAvailbale.class);
                    mView.setRechargeData(mCityWideUserinfoModuleBeanRechargeAvailbale);
                }
                // Reached on failure too, so a failed request still closes out its share of the
                // round.
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 请求九宫格数据
     */
    private void requestMenuData() {
        // With the cache filled no request goes out; a null or empty parse result leaves the cache
        // empty, so the next call asks again.
        if (mCommonMenuBeans == null || mCommonMenuBeans.size() <= 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("code", "MY_RECHARGE_PROJECT");
            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    if (isSucc && request_bean.getData() != null) {
                        JSONObject jsonObject = JSON.parseObject(request_bean.getData().toString());
                        // The parsed list is cached before it is converted, so the next
                        // requestData call finds it and does not send another request.
                        mCommonMenuBeans = JSONArray.parseArray(jsonObject.getString("list"), CityWide_CommonModule_CommonMenuBean.class);
                        setMenuList(mCommonMenuBeans);
                    }
                }
            }, true, CityWide_CommonModule_HttpRequestMethod.GET);
        }
    }

    //初始化Menu
    private void setMenuList(List<CityWide_CommonModule_CommonMenuBean> menuList) {
        if (menuList == null || menuList.size() <= 0)
            return;

        List<HomeMenuBean> homeMenuBeanList = new ArrayList<>();

        for (CityWide_CommonModule_CommonMenuBean menu_bean : menuList) {
            HomeMenuBean homeMenuBean = new HomeMenuBean();
            homeMenuBean.setMenu_icon(menu_bean.getIcon());
            homeMenuBean.setMenu_url(menu_bean.getUrl());
            homeMenuBean.setMenu_title(menu_bean.getTitle());
            homeMenuBeanList.add(homeMenuBean);
        }

        // Example with 8 items: in multi-line mode all 8 go to the view at 5 per page and 5 per
        // row; otherwise only the first 5 are sent.
        if (menu_isMultipleLinesShow) {
            mView.setMenuViewPagerData(homeMenuBeanList, menu_showNum_eachPpage, menu_showNum_eachRow);
        } else {
            if (menuList.size() > menu_showNum_eachPpage) {
                mView.setMenuViewPagerData(homeMenuBeanList.subList(0, menu_showNum_eachPpage), menu_showNum_eachPpage, menu_showNum_eachRow);
            } else {
                mView.setMenuViewPagerData(homeMenuBeanList, menu_showNum_eachPpage, menu_showNum_eachRow);
            }
        }
    }

    /**
     * 请求充值记录列表数据
     */
    @Override
    public void requstRechargeDetailsData() {
        Map<String, Object> params = new HashMap<>();
        // The page and size are read when the request is built, so setPageNum must be called first
        // to load a different page.
        params.put("page", page);
        params.put("size", pageSize);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_RECHARGEORDERLIST#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() == null) { closeRefresh(); return; }
                    JSONObject object = JSONObject.parseObject(request_bean.getData().toString());
                    List<CityWide_UserinfoModule_Bean_RechargeDetails> moduleBeanRechargeDetails = JSONObject.parseArray(object.getString("list"), CityWide_UserinfoModule_Bean_RechargeDetails.class);
                    // A missing list key gives null, and then the view is not updated, though the
                    // refresh round still counts this call.
                    if (moduleBeanRechargeDetails != null) {
                        mView.setRechargeDetailsData(moduleBeanRechargeDetails);
                    }
                }
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 设置页码(刷新页面时调用)
     */
    @Override
    public void setPageNum(int page) {
        this.page = page;
    }

    /**
     * 获取页码(刷新请求数据判断是哪一页用的)
     */
    @Override
    public int getPageNum() {
        return page;
    }

    /**
     * 充值记录详情
     */
    @Override
    public void requestIncomeDetails(String orderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_RECHARGEDETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // The detail view is updated only on success with data; this call does not take
                // part in the refresh count.
                if (isSucc && request_bean.getData() != null) {
                    CityWide_UserinfoModule_Bean_RechargeAvailbale_Details moneyAvailbaleDetails = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserinfoModule_Bean_RechargeAvailbale_Details.class);
                    mView.setIncomeDetails(moneyAvailbaleDetails);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
