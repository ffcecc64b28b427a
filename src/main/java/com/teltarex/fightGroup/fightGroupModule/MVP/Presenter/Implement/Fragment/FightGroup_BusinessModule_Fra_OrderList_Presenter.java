/*
 * Drives the group-buy order list screen. It loads pages of orders filtered by a status label,
 * deletes or cancels single orders, and fetches the user's default fuel card, all as POST requests
 * through one shared HTTP helper. The view owns paging through setPage and getPage. requestData
 * reads curPage both to build the request and to decide whether the finished request counts as a
 * refresh or a load-more. Delete and cancel each need a fresh token, so the view calls
 * requestToken with 'delete' or 'cancel', and the token callback chains into deleteOrder or
 * cancelOrder.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.fightGroup.commonmodule.HttpRequest.FightGroup_CommonModule_HttpRequestMethod;
import com.teltarex.fightGroup.commonmodule.HttpRequest.ResultListener.FightGroup_CommonModule_ResultDataListener;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_RequestBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Implement.FightGroup_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Interface.FightGroup_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Fragment.FightGroup_BusinessModule_Fra_OrderList_Contract;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_OrderListBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FightGroup_BusinessModule_Fra_OrderList_Presenter extends FightGroup_BusinessModule_Fra_OrderList_Contract.Presenter {

    //当前页码
    private int curPage = 1;

    //网络请求类型
    FightGroup_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new FightGroup_CommonModule_Base_HttpRequest_Implement();


    @Override
    public void onStart() {


    }

    @Override
    public void setPage(int page) {
        // Accepts any value unchecked. A page of 1 makes the next list response end as a refresh,
        // and any other value ends it as a load-more.
        curPage = page;
    }

    @Override
    public int getPage() {
        return curPage;
    }


    /**
     * 状态转换
     */
    private String transType(String preType) {
        // Maps the tab label to the server status value, for example '待发货' gives 'wait_deliver'.
        // '全部' and any label not listed both yield the empty string, which is then sent as
        // orderStatus.
        String statusPara = "";
        switch (preType) {
            case "待支付":
                statusPara = "wait_pay";
                break;
            case "待发货":
                statusPara = "wait_deliver";
                break;
            case "已取消":
                statusPara = "cancle";
                break;
            case "已退款":
                statusPara = "refund";
                break;
            case "待分享":
                statusPara = "wait_share";
                break;
            case "交易完成":
                statusPara = "success";
                break;
            case "全部":
                statusPara = "";
                break;
        }
        return statusPara;
    }

    @Override
    public void requestData(String type) {
        Map<String, Object> map = new HashMap<>();
        // page goes as an int while size goes as the string '10', so each request asks for ten
        // orders per page.
        map.put("page", curPage);
        map.put("size", "10");
        map.put("orderStatus", transType(type));//将文字转换为状态

        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_GROUP_ORDER_LIST#false", map, new FightGroup_CommonModule_ResultDataListener() {

            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    // With empty data, setOrderListData is not called for this request.
                    if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        L.e("请求列表数据结果是:" + request_bean.getData().toString());
                        JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                        // The order array is read from the 'list' field of the data object; other
                        // fields of the data are ignored here.
                        List<FightGroup_BusinessModule_OrderListBean> orderListBeanList = JSONArray.parseArray(jsonObject.getString("list"), FightGroup_BusinessModule_OrderListBean.class);

                        //解析数据成功后回调数据
                        mView.setOrderListData(orderListBeanList);

                    }
                }
                // Runs for success and failure alike, so the view always stops its refresh or
                // load-more indicator. curPage is read when the response arrives, so a setPage
                // call made in between changes which of the two is chosen.
                if (curPage == 1) {
                    //第一页面
                    mView.onRefreshComplete();
                } else {
                    mView.onLoadMoreComplete();
                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);

    }

    @Override
    public void deleteOrder(String submitToken, String orderNo) {
        // Requires the token obtained by requestToken with type 'delete'.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("submitToken", submitToken);

        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_GROUP_ORDER_DELETE#false", map, new FightGroup_CommonModule_ResultDataListener() {

            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                // Failures are silent: no toast and no view callback, so the list is not
                // refreshed.
                if (isSucc) {
                    //数据删除成功后 需要刷界面
                    mView.onDeleteComplete();

                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void cancelOrder(String submitToken, String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("submitToken", submitToken);

        // Cancel also reports through onDeleteComplete, so the view handles a cancelled order the
        // same way as a deleted one.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_GROUP_ORDER_CANCLE#false", map, new FightGroup_CommonModule_ResultDataListener() {

            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    //订单取消成功后 需要刷界面
                    mView.onDeleteComplete();
                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Fetches a token first because deleteOrder and cancelOrder both send it as submitToken.
     */
    @Override
    public void requestToken(final String orderNo, final String type) {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", new HashMap(), new FightGroup_CommonModule_ResultDataListener() {

            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    // type must equal 'delete' or 'cancel' exactly, case-sensitive; any other
                    // value fetches a token and then does nothing with it.
                    String token = jsonObject.getString("token");
                    //得到token  继续请求删除或取消订单接口
                    if (type.equals("delete")) {
                        deleteOrder(token, orderNo);
                    } else if (type.equals("cancel")) {
                        cancelOrder(token, orderNo);
                    }

                } else if (Textutils.checkStringNoNull(msg)) {
                    // On failure only a non-empty server message is shown as a toast; otherwise
                    // nothing is reported.
                    ToastUtils.WarnImageToast(context, msg);

                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);


    }


    @Override
    public void getDefaultOilCard() {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_FUEL_USER_DEFAULT#false", new HashMap(), new FightGroup_CommonModule_ResultDataListener() {

            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean != null && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        PublicProject_UserInfoModule_Bean_ChooseFuelCard defaultCardInfo = JSONObject.parseObject(request_bean.getData().toString(), PublicProject_UserInfoModule_Bean_ChooseFuelCard.class);
                        mView.defaultCardInfo(defaultCardInfo);
                    }
                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);

    }


}
