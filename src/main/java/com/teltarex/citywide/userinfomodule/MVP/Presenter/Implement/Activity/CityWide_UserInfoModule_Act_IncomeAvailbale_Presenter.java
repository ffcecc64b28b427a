/*
 * Presenter for an income screen that loads three things together: today's income summary over the
 * network, a menu list over the network, and a fixed set of business-type filters built from an
 * embedded JSON string. The menu and filter results are cached in fields, so while those caches
 * are non-empty, repeat calls to requestData refetch only the income summary. A separate path
 * posts a paged income-detail request for a chosen business type, and another fetches a single
 * income record by id. Only the income summary and the income-detail list call closeRefresh. It
 * counts completions against the total from initData and closes the view's refresh indicator after
 * the last one.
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
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_IncomeAvailbale_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_IncomeAvailbale;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_IncomeAvailbale_Details;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_IncomeDetails;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;
import com.homemenuviewpager.HomeMenuBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Act_IncomeAvailbale_Presenter extends CityWide_UserInfoModule_Act_IncomeAvailbale_Contract.Presenter {

    /**
     * Expected completion count set by initData, and the running count of completions in the
     * current round.
     */
    private int countHttpMethod = 0;
    private int indexHttpMethod = 0;

    //=========================================================================
    // 以下代码为约束的实现
    //=========================================================================
    @Override
    public void initData(int countHttpMethod) {
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }


    public void closeRefresh() {
        indexHttpMethod++;
        // After initData(1), a single completion reaches the total at once, resets the index to 0
        // and schedules the close.
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;

            // The close runs 300 ms after the last counted completion.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.closeRefresh();
                }
            }, 300);
        }
    }

    @Override
    public void requestData() {
        // The three loads start without waiting for each other; only requestIncomeData calls
        // closeRefresh, so the menu and filter loads never advance the completion count.
        requestIncomeData();
        requestMenuData();
        requestFilterData();
    }

    /**
     * Cached server menu entries; a non-empty value makes requestMenuData return without a
     * request.
     */
    private List<CityWide_CommonModule_CommonMenuBean> mCommonMenuBeans;

    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    //===========收入数据 =================
    private void requestIncomeData() {

        Map<String, Object> params = new HashMap<>();
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_INCOMETODAY#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    // A success without data calls closeRefresh before returning, so it is still counted.
                    if (request_bean.getData() == null) {
                        closeRefresh();
                        return;
                    }

                    CityWide_UserinfoModule_Bean_IncomeAvailbale beanIncomeAvailbale = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserinfoModule_Bean_IncomeAvailbale.class);
                    mView.setIncomeData(beanIncomeAvailbale);

                }
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    //===========menu数据 =================
    private void requestMenuData() {
        // A null or empty cache triggers a fetch, so an empty server list is fetched again on the
        // next requestData.
        if (mCommonMenuBeans != null && mCommonMenuBeans.size()>0){
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("code", "MY_INCOME_PROJECT");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null) {
                    JSONObject jsonObject = JSON.parseObject(request_bean.getData().toString());
                    // The field takes whatever parseArray returns, including null when the data
                    // has no "list" key; setMenuList then does nothing.
                    mCommonMenuBeans = JSONArray.parseArray(jsonObject.getString("list"), CityWide_CommonModule_CommonMenuBean.class);

                    setMenuList(mCommonMenuBeans);

                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.GET);
    }


    //============筛选数据===========
    private List<CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter> filterList;

    private void requestFilterData() {
        // Filters are built once and kept; a non-empty list skips the rebuild, and the view is not
        // given the filters again.
        if (filterList != null &&
                filterList.size() > 0) {
            return;
        }

        // Fixed filter entries; each id is the bizType value that requstIncomeDetailsData sends,
        // and the first entry has an empty id.
        String json = "{\n" +
                "    \"list\":[\n" +
                "        {\n" +
                "            \"id\":\"\",\n" +
                "            \"name\":\"全部\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\":\"tc\",\n" +
                "            \"name\":\"同城\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\":\"partner\",\n" +
                "            \"name\":\"合伙人\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\":\"group\",\n" +
                "            \"name\":\"拼团\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\":\"fuel\",\n" +
                "            \"name\":\"油惠\"\n" +
                "        }\n" +
                "    ]\n" +
                "}";

        JSONObject beanFilter = JSON.parseObject(json);
        filterList = JSONArray.parseArray(beanFilter.getString("list"), CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter.class);

        setFilterData(filterList);
    }

    private void setFilterData(List<CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter> filterData) {
        if (filterData != null && filterData.size() > 0) {
            // Selects the first entry before handing the list to the view; with the embedded JSON,
            // that is the entry whose id is empty.
            filterData.get(0).setSelect(true);
            mView.setFilterData(filterData);
        }
    }



    // ================ menu数据的处理 =================
    private int menu_showNum_eachPpage = 5;
    /**
     * Items per page and per row passed to the menu pager, and whether the full list is shown over
     * several lines or trimmed to one page.
     */
    private int menu_showNum_eachRow = 5;
    private boolean menu_isMultipleLinesShow = true;

    /**
     * Copies the icon, url and title of each server menu entry into pager beans in the same order;
     * a null or empty list sends nothing to the view.
     */
    private void setMenuList(List<CityWide_CommonModule_CommonMenuBean> menuList) {
        if (menuList == null || menuList.size() <= 0) {
            return;
        }

        List<HomeMenuBean> homeMenuBeanList = new ArrayList<>();
        HomeMenuBean homeMenuBean;
        for (CityWide_CommonModule_CommonMenuBean menu_bean : menuList) {
            homeMenuBean = new HomeMenuBean();
            homeMenuBean.setMenu_icon(menu_bean.getIcon());
            homeMenuBean.setMenu_url(menu_bean.getUrl());
            homeMenuBean.setMenu_title(menu_bean.getTitle());
            homeMenuBeanList.add(homeMenuBean);
        }

        if (menu_isMultipleLinesShow) {
            mView.setMenuViewPagerData(homeMenuBeanList, menu_showNum_eachPpage, menu_showNum_eachRow);
        } else {
            // In single-page mode a longer list is cut to the first page: with 8 entries and 5 per
            // page, only entries 0 to 4 are sent, while 5 or fewer are sent whole.
            if (menuList.size() > menu_showNum_eachPpage) {
                mView.setMenuViewPagerData(homeMenuBeanList.subList(0, menu_showNum_eachPpage), menu_showNum_eachPpage, menu_showNum_eachRow);

            } else {
                mView.setMenuViewPagerData(homeMenuBeanList, menu_showNum_eachPpage, menu_showNum_eachRow);
            }
        }
    }

    //=====================收入明细列表數據============================
    private int page = 1;
    /**
     * One-based page and page size for the income-detail list; the view changes the page through
     * setPageNum before calling requstIncomeDetailsData.
     */
    private int pageSize = 10;

    @Override
    public void requstIncomeDetailsData(String bizType) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", pageSize);
        //全部("")  同城("tc") 合伙人("partner") 拼团("group") 油惠("fuel")
        params.put("bizType", bizType);


        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_MEMBER_INCOMEDETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() == null) {
                        closeRefresh();
                        return;
                    }

                    // Parses the "list" array out of the data object; a null result leaves the
                    // view unchanged, but closeRefresh still runs below.
                    JSONObject data = JSONObject.parseObject(request_bean.getData().toString());
                    String list = data.getString("list");
                    List<CityWide_UserinfoModule_Bean_IncomeDetails> moduleBeanIncomeDetails = JSONObject.parseArray(list, CityWide_UserinfoModule_Bean_IncomeDetails.class);

                    if (moduleBeanIncomeDetails != null) {
                        mView.setIncomeDetailsData(moduleBeanIncomeDetails);
                    }
                }
                // Runs for failures as well as successes, so each detail response is counted
                // exactly once.
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void setPageNum(int page) {
        this.page = page;
    }

    @Override
    public int getPageNum() {
        return page;
    }

    @Override
    public void requestIncomeDetails(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_MEMBER_ONEINCOME#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // This single-record lookup updates the view only on success with data and takes
                // no part in the refresh count.
                if (isSucc && request_bean.getData() != null) {
                    CityWide_UserinfoModule_Bean_IncomeAvailbale_Details moneyAvailbaleDetails = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserinfoModule_Bean_IncomeAvailbale_Details.class);
                    mView.setIncomeDetails(moneyAvailbaleDetails);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
