/*
 * Drives the available-commission screen: it fetches the user's commission total, an advertising
 * list and a menu list, builds a fixed filter list, loads paged commission details and shows an
 * explanation dialog, passing each result to the view. requestData starts the first four steps
 * together, and the ad, menu and filter steps are skipped once their lists hold data. The view's
 * refresh indicator closes only after a set number of callbacks have called closeRefresh. initData
 * sets that number, and only the commission-total and commission-details callbacks count toward
 * it. The page number for details is kept here but set by the caller through setPageNum.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_CustomDialogBuilder;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_CommissionAvailbale_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_CommissionAvailbale;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_CommissionDetails;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.homemenuviewpager.HomeMenuBean;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Act_CommissionAvailbale_Presenter extends CityWide_UserInfoModule_Act_CommissionAvailbale_Contract.Presenter {
    /**
     * 获取数据的的请求数量和索引
     */
    private int countHttpMethod = 0, indexHttpMethod = 0;
    /**
     * page is sent with every details request and changes only through setPageNum, so the caller
     * must set it before asking for another page; it starts at 1 and pageSize stays at 10.
     */
    private int page = 1;
    private int pageSize = 10;
    //首页菜单链表
    private List<CityWide_CommonModule_CommonMenuBean> mCommonMenuBeans;
    /**
     * Cached after the first build so later requestData calls do not rebuild the filters or reset
     * their selection.
     */
    private List<CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter> filterList;

    /**
     * Created on the first dialog and reused for later ones, so every dialog shares one builder
     * tied to the same context.
     */
    CityWide_CommonModule_CustomDialogBuilder common_customDialogBuilder;

    //menu的基本属性
    private int menu_showNum_eachPpage = 5, menu_showNum_eachRow = 5;
    /**
     * Always true here, so setMenuList sends the full menu list and never takes the truncating
     * branch; 5 items per page and 5 per row go to the view either way.
     */
    private boolean menu_isMultipleLinesShow = true;
    /**
     * httpRequest
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    /**
     * activity数据集合
     */
    List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> userCenterActivityBeen;

    /**
     * 初始化数据，重置接口请求次数,默认int类型的计数为0
     *
     * @param countHttpMethod
     */
    @Override
    public void initData(int countHttpMethod) {
        // Call this before the requests start, with the number of callbacks that will call
        // closeRefresh; a stale index from an earlier round would close the indicator too early.
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }

    /**
     * 关闭加载框方法
     */
    public void closeRefresh() {
        // Counts finished requests; for example, after initData(2) the commission callback moves
        // the index to 1 and nothing happens, then the details callback moves it to 2 and the
        // close is scheduled.
        indexHttpMethod++;
        // Uses >= so a count of 0 closes on the first call, and the reset to 0 lets the next
        // refresh round count again from the start.
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one; the view is told to close 300 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.closeRefresh();
                }
            }, 300);
        }
    }

    /**
     * 初始化请求
     */
    @Override
    public void requestData() {
        // The four requests run without waiting for each other and their callbacks can arrive in
        // any order; of these, only the commission-total callback calls closeRefresh.
        requestCommissionData();
        requsetMoneyActivity();
        requestMenuData();
        requestFilterData();
    }

    /**
     * 请求用户个人的可用收益
     */
    private void requestCommissionData() {
        Map<String, Object> params = new HashMap<>();
        // POST with an empty parameter map; the callback calls closeRefresh exactly once on every
        // path, including failure.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_MEMBER_BROKERAGETODAY#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    // A null payload still counts as finished, so the refresh counter does not
                    // stall.
                    if (request_bean.getData() == null) {
                        closeRefresh();
                        return;
                    }
                    CityWide_UserinfoModule_Bean_CommissionAvailbale beanCommissionAvailbale = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserinfoModule_Bean_CommissionAvailbale.class);
                    mView.setCommissionData(beanCommissionAvailbale);
                }
                // Also reached when isSucc is false, so a failed request still counts toward the
                // close.
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 请求个人中心中部广告数据
     */
    private void requsetMoneyActivity() {
        // Fetched only while no ads are cached; userCenterActivityBeen is filled only from a
        // non-empty list, so an empty reply causes another fetch on the next refresh.
        if (userCenterActivityBeen == null || userCenterActivityBeen.size() <= 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("code", "MY_BROKERAGE_GET_AD");

            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    if (isSucc) {
                        if (request_bean.getData() == null) {
                            // This path never calls closeRefresh, so the ad request does not count
                            // toward initData's number.
                            return;
                        }
                        //获取分里面的list集合参数
                        List<CityWide_CommonModule_CommonMenuBean> mCityWideCommonModuleBannerPages = JSONArray.parseArray(JSON.parseObject(request_bean.getData().toString()).getString("list"), CityWide_CommonModule_CommonMenuBean.class);
                        setMoneyActivityData(mCityWideCommonModuleBannerPages);
                    }
                }
            }, true, CityWide_CommonModule_HttpRequestMethod.GET);
        }
    }

    /**
     * 请求菜单数据
     */
    private void requestMenuData() {
        // Same endpoint as the ad request but a different code; the menu is fetched only while
        // mCommonMenuBeans is null or empty.
        if (mCommonMenuBeans == null || mCommonMenuBeans.size() <= 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("code", "MY_BROKERAGE_PROJECT");

            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    if (isSucc) {
                        if (request_bean.getData() == null) {
                            return;
                        }
                        JSONObject jsonObject = JSON.parseObject(request_bean.getData().toString());

                        //获取分里面的list集合参数
                        mCommonMenuBeans = JSONArray.parseArray(jsonObject.getString("list"), CityWide_CommonModule_CommonMenuBean.class);
                        setMenuList(mCommonMenuBeans);
                    }
                }
            }, true, CityWide_CommonModule_HttpRequestMethod.GET);
        }
    }

    /**
     * 请求筛选的接口
     */
    private void requestFilterData() {
        if (filterList == null || filterList.size() <= 0) {
            // The five filters come from a fixed JSON string, not the network; the first entry has
            // an empty id and is the one marked selected.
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

            JSONObject jsonObject = JSON.parseObject(json);
            //获取分里面的list集合参数
            filterList = JSONArray.parseArray(jsonObject.getString("list"), CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter.class);

            // Runs only on the first build, so the default selection is set once and later user
            // choices on the cached beans are kept.
            setFilterData(filterList);
        }
    }

    /**
     * 设置筛选的数据
     *
     * @param filterData
     */
    private void setFilterData(List<CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter> filterData) {
        if (filterData != null && filterData.size() > 0) {
            // Assumes the first entry is the catch-all filter; the other entries keep whatever
            // select value parsing gave them.
            filterData.get(0).setSelect(true);
            mView.setFilterData(filterData);
        }
    }

    /**
     * 设置顶部展示广告的数据
     *
     * @param mCityWideCommonModuleBannerPages
     */
    private void setMoneyActivityData(List<CityWide_CommonModule_CommonMenuBean> mCityWideCommonModuleBannerPages) {
        if (mCityWideCommonModuleBannerPages != null && mCityWideCommonModuleBannerPages.size() > 0) {
            // A new list replaces the old one rather than adding to it, so a refetch never
            // duplicates ads; only icon, title, url and subtitle are copied.
            userCenterActivityBeen = new ArrayList<>();
            for (CityWide_CommonModule_CommonMenuBean commonMenuBean : mCityWideCommonModuleBannerPages) {
                CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising indiana_userCenter_middle_activity_bean = new CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising();
                indiana_userCenter_middle_activity_bean.setIcon(commonMenuBean.getIcon());
                indiana_userCenter_middle_activity_bean.setTitle(commonMenuBean.getTitle());
                indiana_userCenter_middle_activity_bean.setUrl(commonMenuBean.getUrl());
                indiana_userCenter_middle_activity_bean.setSubTitle(commonMenuBean.getSubTitle());
                userCenterActivityBeen.add(indiana_userCenter_middle_activity_bean);
            }
            mView.setCommissionAdvertisingListData(userCenterActivityBeen);
        }
    }

    /**
     * 设置首页菜单的数据
     *
     * @param menuList
     */
    private void setMenuList(List<CityWide_CommonModule_CommonMenuBean> menuList) {
        if (menuList != null && menuList.size() > 0) {
            // Converts to the menu widget's bean type; only icon, url and title carry over.
            List<HomeMenuBean> homeMenuBeanList = new ArrayList<>();
            for (CityWide_CommonModule_CommonMenuBean menu_bean : menuList) {
                HomeMenuBean homeMenuBean = new HomeMenuBean();
                homeMenuBean.setMenu_icon(menu_bean.getIcon());
                homeMenuBean.setMenu_url(menu_bean.getUrl());
                homeMenuBean.setMenu_title(menu_bean.getTitle());
                homeMenuBeanList.add(homeMenuBean);
            }


            // With single-line display and, for example, 7 items, only items 0 to 4 would be sent;
            // with 5 or fewer items the full list is sent.
            if (menu_isMultipleLinesShow) {
                mView.setMenuViewPagerData(homeMenuBeanList, menu_showNum_eachPpage, menu_showNum_eachRow);
            } else {
                if (menuList.size() > menu_showNum_eachPpage) {
                    // subList returns a view backed by homeMenuBeanList and is not a separate
                    // copy.
                    mView.setMenuViewPagerData(homeMenuBeanList.subList(0, menu_showNum_eachPpage), menu_showNum_eachPpage, menu_showNum_eachRow);
                } else {
                    mView.setMenuViewPagerData(homeMenuBeanList, menu_showNum_eachPpage, menu_showNum_eachRow);
                }
            }
        }
    }

    /**
     * 请求佣金明细的数据
     */
    @Override
    public void requstCommissionDetailsData(String bizType) {
        // bizType is passed straight from the caller; the filter ids built above, including the
        // empty id, are the values it is meant to carry.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", pageSize);
        params.put("bizType", bizType);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_MEMBER_BROKERAGEDETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
            /**
             * 结果回调；isSucc:查看请求json是否为正确
             * @param msg ：是指提示语信息（包含成功和失败的提示语），可以根据isSucc的true或false来调用
             * @param request_bean ：解析过后的实体类
             */
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() == null) {
                        closeRefresh();
                        return;
                    }
                    //把获取的json解析成自己指定的实体类
                    List<CityWide_UserinfoModule_Bean_CommissionDetails> moduleBeanCommissionDetails = JSONObject.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), CityWide_UserinfoModule_Bean_CommissionDetails.class);
                    // An empty list is still passed to the view, and whether to append or replace
                    // for the current page is left to the view.
                    if (moduleBeanCommissionDetails != null) {
                        mView.setCommissionDetailsData(moduleBeanCommissionDetails);
                    }
                }
                // Counts toward the close on success, failure and parse paths alike, so initData
                // should include this request when it runs during a refresh.
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void setPageNum(int page) {
        // Only stores the value; the next requstCommissionDetailsData call reads it.
        this.page = page;
    }

    @Override
    public int getPageNum() {
        return page;
    }

    /**
     * 请求冻结佣金的说明
     */
    @Override
    public void requstFreezeInterpretation() {
        Map<String, Object> params = new HashMap<>();
        // The callback below never calls closeRefresh, so this request is not part of the refresh
        // count.
        params.put("code", "TCDJYJWXTS");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() == null) {
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    // With no "detail" key nothing is shown; the detail string is treated as HTML
                    // in the dialog.
                    if (jsonObject.containsKey("detail")) {
                        showGroupsInfoDialog(jsonObject.getString("detail"));
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 说明类的弹框
     */
    private void showGroupsInfoDialog(String content) {
        if (common_customDialogBuilder == null) {
            // Needs a context; the builder is kept in the field so repeated taps reuse it.
            common_customDialogBuilder = new CityWide_CommonModule_CustomDialogBuilder(context);
        }
        final NiftyDialogBuilder dialogBuilder = common_customDialogBuilder.showDialog(R.layout.citywide_commonmodule_dialog_custom_layout);
        // Replaces the panel background with a white drawable built from the x20 dimension.
        dialogBuilder.getParentPanel().setBackgroundDrawable(ViewUtils.getGradientDrawable(context.getResources().getDimension(R.dimen.x20), 1, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.white)));

        LinearLayout layout1 = (LinearLayout) dialogBuilder.findViewById(R.id.custom_dialog_layout);
        TextView tvTitle = (TextView) dialogBuilder.findViewById(R.id.tvTitle);
        View viewLineTop = dialogBuilder.findViewById(R.id.viewLineTop);
        ImageView imgBtnClose = (ImageView) dialogBuilder.findViewById(R.id.imgBtnClose);
        ImageView imgMsg = (ImageView) dialogBuilder.findViewById(R.id.imgMsg);
        TextView tvMsg = (TextView) dialogBuilder.findViewById(R.id.tvMsg);
        View viewLineBottom = dialogBuilder.findViewById(R.id.viewLineBottom);
        TextView tvBtnConfirm = (TextView) dialogBuilder.findViewById(R.id.tvBtnConfirm);
        TextView tvBtnCancel = (TextView) dialogBuilder.findViewById(R.id.tvBtnCancel);

        //顶部标题栏的显示过滤
        tvTitle.setVisibility(View.GONE);
        // Hides the title and its divider and shows the close button, so the dialog starts with
        // the image.
        viewLineTop.setVisibility(View.GONE);
        imgBtnClose.setVisibility(View.VISIBLE);

        //图片参数设置
        LinearLayout.LayoutParams imgMsgLayoutParams = (LinearLayout.LayoutParams) imgMsg.getLayoutParams();
        // Forces the image to fixed dimension-based sizes before setting the wallet drawable.
        imgMsgLayoutParams.width = (int) context.getResources().getDimension(R.dimen.x228);
        imgMsgLayoutParams.height = (int) context.getResources().getDimension(R.dimen.x192);
        imgMsg.setLayoutParams(imgMsgLayoutParams);
        imgMsg.setImageResource(R.drawable.citywide_commonmodule_dialog_wallet);

        //提示语设置
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x28));
        tvMsg.setTextColor(Color.parseColor("#333333"));
        // Renders the server text as HTML, so tags in the detail string format the message.
        tvMsg.setText(Html.fromHtml(content));

        //按键区域的显示与否
        viewLineBottom.setVisibility(View.VISIBLE);
        // The cancel button is hidden, leaving a single confirm button.
        tvBtnCancel.setVisibility(View.GONE);

        tvBtnConfirm.setTextColor(context.getResources().getColor(R.color.citywide_commonmodule_app_color));
        tvBtnConfirm.setText("知道了");
        tvBtnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x32));
        tvBtnConfirm.setBackgroundColor(context.getResources().getColor(R.color.white));
        LinearLayout.LayoutParams tvBtnConfirmLayoutParams = (LinearLayout.LayoutParams) tvBtnConfirm.getLayoutParams();
        // Weight 0 with WRAP_CONTENT stops the button from stretching across the row, so the
        // padding below sets its size.
        tvBtnConfirmLayoutParams.weight = 0;
        tvBtnConfirmLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        tvBtnConfirm.setLayoutParams(tvBtnConfirmLayoutParams);
        tvBtnConfirm.setPadding((int) context.getResources().getDimension(R.dimen.x50), (int) context.getResources().getDimension(R.dimen.x20), (int) context.getResources().getDimension(R.dimen.x50), (int) context.getResources().getDimension(R.dimen.x20));

        tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses through the builder from showDialog; the shared builder field itself
                // is kept.
                dialogBuilder.dismiss();
            }
        });
    }
}
