/*
 * Drives the red envelope screen: a count request, a paged details list, an advertising banner and
 * a menu grid, all sent through one request object and parsed with fastjson into beans for the
 * view. The count and details requests each report to closeRefresh, which counts finished
 * responses against the total set by initData and closes the pull-down indicator once, after the
 * last of them. The banner and menu requests only fetch while their cached list is null or empty,
 * so later refreshes reuse the first non-empty result and never touch the counter. Menu and banner
 * items are copied into the view's own bean types before being handed over.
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
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_RedEnvelope_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RedEnvelope;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RedEnvelopeDetails;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;
import com.homemenuviewpager.HomeMenuBean;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 红包界面 请求数据
 */

public class CityWide_UserInfoModule_Act_RedEnvelope_Presenter extends CityWide_UserInfoModule_Act_RedEnvelope_Contract.Presenter {

    // 定义 网络请求方法接口 对象
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;

    // http 请求方法总数，用于控制返回结果的 关闭下拉框，界面统一返回后，才关闭下拉框
    private int countHttpMethod = 0;
    // 已完成的 http 请求数量，达到总数后才关闭下拉框
    private int indexHttpMethod = 0;
    // 分页时第几页开始查询
    private int page = 1;
    // 分页时一页内容的数量
    private int pageSize = 10;

    // 公共菜单相关
    private List<CityWide_CommonModule_CommonMenuBean> mCommonMenuBeans;
    // 跑马灯视图相关
    private List<CityWide_CommonModule_CommonMenuBean> advertisingList;

    /**
     * Menu layout settings fixed in this class: 5 items per page and 5 per row, with multi-line
     * display on, so setMenuList passes the full list instead of cutting it to one row.
     */
    private int menu_showNum_eachPpage = 5;
    private int menu_showNum_eachRow = 5;
    private boolean menu_isMultipleLinesShow = true;

    public CityWide_UserInfoModule_Act_RedEnvelope_Presenter() {
        // 初始化 网络请求方法接口 对象
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    /**
     * Must run before a refresh sends its requests: it sets how many closeRefresh calls make up
     * one refresh and clears the running count, so any count left from an earlier round is
     * discarded.
     */
    @Override
    public void initData(int countHttpMethod) {
        // 记录请求方法总数
        this.countHttpMethod = countHttpMethod;
        // 初始化 请求总数标志 为 0
        indexHttpMethod = 0;
    }

    /**
     * 网络请求方法 统一返回结果后 关闭 下拉框(如果 关闭 下拉框放在 各自的方法里，那么会同步一个就关闭一个，放在这里判断知道同步结束统一关闭);
     */
    public void closeRefresh() {
        // 请求完成数量+1
        indexHttpMethod += 1;

        // 当请求完成数量 大于等于 请求数量时，关闭下拉框
        if (indexHttpMethod >= countHttpMethod) {

            // 初始化 请求总数标志 为 0
            indexHttpMethod = 0;
            // 0.3秒 后关闭
            new Handler().postDelayed(new Runnable() {
                // Only the count and details requests call closeRefresh. With initData(2) followed
                // by requestData and requstRedEnvelopeDetailsData, the first response brings the
                // count to 1 and does nothing; the second brings it to 2, resets it to 0 and
                // schedules this close 300 ms later. With a total of 0, the first response closes
                // the indicator at once.
                @Override
                public void run() {
                    mView.closeRefresh();
                }
            }, 300);
        }
    }

    /**
     * Sends three requests, but only the count request feeds the counter, because the advertising
     * and menu callbacks never call closeRefresh.
     */
    @Override
    public void requestData() {
        // 请求红包数量
        requestRedEnvelopeData();
        // 请求跑马灯
        requsetAdvertisingData();
        // 请求展位菜单
        requestMenuData();
    }

    /**
     * 请求红包数量
     */
    private void requestRedEnvelopeData() {

        // The parameter map is empty because the count needs no page or filter.
        Map<String, Object> params = new HashMap<>();

        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_RED_COUNT#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    // Null data still counts as a finished response, so closeRefresh runs before
                    // returning. Without it the counter would fall one short and the indicator
                    // would stay open.
                    if(request_bean.getData() == null){
                        closeRefresh();
                        return;
                    }
                    CityWide_UserinfoModule_Bean_RedEnvelope beanRedEnvelope =
                            JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserinfoModule_Bean_RedEnvelope.class);
                    mView.setRedEnvelopeData(beanRedEnvelope);
                }
                // Reached on both failure and success, so each response adds exactly one to the
                // counter.
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 请求跑马灯
     */
    private void requsetAdvertisingData() {
        // Skipped when a non-empty banner list is already cached, so the server is asked again
        // only until one load returns entries.
        if (advertisingList == null || advertisingList.size() <= 0) {

            Map<String, Object> params = new HashMap<>();
            // "MY_RED_AD" selects the banner images; the menu request uses the same endpoint with
            // a different code.
            params.put("code", "MY_RED_AD");

            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    if (isSucc && request_bean.getData() != null) {
                        JSONObject jsonObject = JSON.parseObject(request_bean.getData().toString());
                        // The parsed list is cached in the field before it is converted. A missing
                        // "list" key leaves the cache null, so the next requestData call tries
                        // again.
                        advertisingList = JSONArray.parseArray(jsonObject.getString("list"), CityWide_CommonModule_CommonMenuBean.class);
                        setAdList(advertisingList);
                    }
                }
            }, true, CityWide_CommonModule_HttpRequestMethod.GET);
        }
    }

    /**
     * 请求展位菜单
     */
    private void requestMenuData() {
        // Same caching rule as the banner: the menu is fetched only while no entries are held.
        if (mCommonMenuBeans == null || mCommonMenuBeans.size() <= 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("code", "MY_RED_PROJECT");

            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    if (isSucc && request_bean.getData() != null) {
                        JSONObject jsonObject = JSON.parseObject(request_bean.getData().toString());
                        mCommonMenuBeans = JSONArray.parseArray(jsonObject.getString("list"), CityWide_CommonModule_CommonMenuBean.class);
                        setMenuList(mCommonMenuBeans);
                    }
                }
            }, true, CityWide_CommonModule_HttpRequestMethod.GET);
        }
    }

    /**
     * 展位菜单 数据初始化
     */
    private void setMenuList(List<CityWide_CommonModule_CommonMenuBean> dataBeen) {

        // 遍历 数据填充进去
        if (dataBeen != null && dataBeen.size() > 0) {

            // Each server menu item is copied into a HomeMenuBean with only its icon, URL and
            // title.
            List<HomeMenuBean> homeMenuBeanList = new ArrayList<HomeMenuBean>();

            for (CityWide_CommonModule_CommonMenuBean menu_bean : dataBeen) {
                // 初始化 一个 homeMenuBean 对象
                HomeMenuBean homeMenuBean = new HomeMenuBean();

                homeMenuBean.setMenu_icon(menu_bean.getIcon());
                homeMenuBean.setMenu_url(menu_bean.getUrl());
                homeMenuBean.setMenu_title(menu_bean.getTitle());

                // 加入到集合中
                homeMenuBeanList.add(homeMenuBean);
            }

            // With the flag set to true, as it is in this class, the whole list goes to the view,
            // which pages it 5 per page and 5 per row.
            if (menu_isMultipleLinesShow) {
                // 是否是支持多行显示
                mView.setMenuViewPagerData(homeMenuBeanList, menu_showNum_eachPpage, menu_showNum_eachRow);
            } else {
                // 是否是显示1行的 标记
                if (dataBeen.size() > menu_showNum_eachPpage) {     // 菜单数量 大于 1行菜单最大数量
                    // Single-row mode keeps only the first 5 entries; for example, 8 items shrink
                    // to items 0 through 4. subList returns a view backed by homeMenuBeanList.
                    mView.setMenuViewPagerData(homeMenuBeanList.subList(0, menu_showNum_eachPpage), menu_showNum_eachPpage, menu_showNum_eachRow);
                } else {
                    mView.setMenuViewPagerData(homeMenuBeanList, menu_showNum_eachPpage, menu_showNum_eachRow);
                }
            }
        }
    }

    @Override
    public void requstRedEnvelopeDetailsData() {
        // page and size drive the paging of the details list; page 2 with size 10 asks for the
        // second page of ten.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", pageSize);

        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_RED#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if(isSucc){
                    // As in the count request, null data still reports to closeRefresh so the
                    // counter stays in step.
                    if(request_bean.getData() == null){
                        closeRefresh();
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    List<CityWide_UserinfoModule_Bean_RedEnvelopeDetails> moduleBeanRedEnvelopeDetails =
                            JSONObject.parseArray(jsonObject.getString("list"), CityWide_UserinfoModule_Bean_RedEnvelopeDetails.class);
                    // A missing "list" key gives null, which skips the view update, but the
                    // response is still counted below.
                    if(moduleBeanRedEnvelopeDetails != null){
                        mView.setRedEnvelopeDetailsData(moduleBeanRedEnvelopeDetails);
                    }
                }
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void setPageNum(int page) {
        // Only stores the page; the next requstRedEnvelopeDetailsData call sends it.
        this.page = page;
    }

    @Override
    public int getPageNum() {
        return page;
    }

    /**
     * 广告轮播 数据初始化
     */
    private void setAdList(List<CityWide_CommonModule_CommonMenuBean> bannerBeenList) {

        // 遍历 数据填充进去
        if (bannerBeenList != null && bannerBeenList.size() > 0) {

            List<Banner_ViewPager_Bean> viewPagerBeanList = new ArrayList<Banner_ViewPager_Bean>();

            for (CityWide_CommonModule_CommonMenuBean banner_bean : bannerBeenList) {
                // 初始化 一个 Banner_ViewPager_Bean 对象
                Banner_ViewPager_Bean viewPager_bean = new Banner_ViewPager_Bean();

                // Each banner entry gets the item's URL as its detail target and its icon as the
                // image; the title is not copied.
                viewPager_bean.setGoods_detail(banner_bean.getUrl());
                viewPager_bean.setGoods_image(banner_bean.getIcon());

                // 加入到集合中
                viewPagerBeanList.add(viewPager_bean);
            }

            mView.setAdBannerViewPagerData(viewPagerBeanList);
        }
    }


}
