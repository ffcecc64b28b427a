/*
 * Loads one page of gold detail records for a given type by POST and passes the parsed records to
 * the view. It also closes the view's pull-to-refresh indicator once a set number of requests have
 * completed. initData sets how many completions make up one refresh cycle. Each response callback
 * calls closeRefresh once; reaching the set number resets the counter and closes the indicator
 * after 300 ms. The page number is held here and changed only through setPageNum, while the page
 * size stays at 10.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment;

import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpPath;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_GoldDetail_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_GoldDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Act_GoldDetail_Presenter extends CityWide_UserInfoModule_Fra_GoldDetail_Contract.Presenter {
    /**
     * Number of completed requests that ends one refresh cycle, set by initData; with 0, the first
     * completion already closes the indicator, since 1 >= 0.
     */
    private int countHttpMethod = 0;
    /**
     * Completions counted so far in the current cycle; reset to 0 by initData and again when a
     * cycle ends.
     */
    private int indexHttpMethod = 0;
    /**
     * Sent as the page parameter; starts at 1 and is never advanced here, only replaced through
     * setPageNum.
     */
    private int page=1;
    private int pageSize=10;
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;

    public CityWide_UserInfoModule_Act_GoldDetail_Presenter() {
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    /**
     * Must be called before the requests of a cycle start, so the counter begins at 0 and the set
     * number matches the callbacks to come.
     */
    public void initData(int countHttpMethod){
        this.countHttpMethod=countHttpMethod;
        indexHttpMethod=0;
    }

    public void closeRefresh(){
        // Example: after initData(2), the first completion gives 1 and does nothing; the second
        // gives 2, resets to 0 and schedules the close.
        indexHttpMethod++;
        if(indexHttpMethod>=countHttpMethod){
            indexHttpMethod=0;
            /**
             * 延迟300数毫秒
             */
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.closeRefresh();
                }
            }, 300);
        }
    }

    @Override
    public void requestGoldDetailData(String type) {
        // The request body holds type, page and pageSize; the response data is read as a JSON
        // object whose list field holds the records.
        Map<String, Object> params=new HashMap<>();
        params.put("type",type);
        params.put("page",page);//页码
        params.put("pageSize",pageSize);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context,
                CityWide_CommonModule_HttpPath.URL_API_GOLD_DETAIL_LIST,
                params,
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc){
                            if (request_bean.getData() == null) {
                                closeRefresh();
                                return;
                            }
                            // The data object is turned back into a string and parsed as an
                            // object, and its list field is then parsed as an array of gold detail
                            // beans.
                            List<CityWide_UserinfoModule_Bean_GoldDetail> goldDetailList=JSONObject.parseArray(
                                    JSONObject.parseObject(request_bean.getData().toString()).getString("list"),
                                    CityWide_UserinfoModule_Bean_GoldDetail.class);
                            setGoldDetailData(goldDetailList);
                        }else {
                            // On failure the view still receives a list, parsed from this fixed
                            // JSON text of ten identical entries, each with name, date and money
                            // fields.
                            String json="";
                            json="{\n" +
                                    "\t\"list\": [{\n" +
                                    "\t\t\"name\": \"每日登陆\",\n" +
                                    "\t\t\"date\": \"2018-09-23 12:33:23\",\n" +
                                    "\t\t\"money\": \"26\"\n" +
                                    "\t}, {\n" +
                                    "\t\t\"name\": \"每日登陆\",\n" +
                                    "\t\t\"date\": \"2018-09-23 12:33:23\",\n" +
                                    "\t\t\"money\": \"26\"\n" +
                                    "\t}, {\n" +
                                    "\t\t\"name\": \"每日登陆\",\n" +
                                    "\t\t\"date\": \"2018-09-23 12:33:23\",\n" +
                                    "\t\t\"money\": \"26\"\n" +
                                    "\t}, {\n" +
                                    "\t\t\"name\": \"每日登陆\",\n" +
                                    "\t\t\"date\": \"2018-09-23 12:33:23\",\n" +
                                    "\t\t\"money\": \"26\"\n" +
                                    "\t}, {\n" +
                                    "\t\t\"name\": \"每日登陆\",\n" +
                                    "\t\t\"date\": \"2018-09-23 12:33:23\",\n" +
                                    "\t\t\"money\": \"26\"\n" +
                                    "\t}, {\n" +
                                    "\t\t\"name\": \"每日登陆\",\n" +
                                    "\t\t\"date\": \"2018-09-23 12:33:23\",\n" +
                                    "\t\t\"money\": \"26\"\n" +
                                    "\t}, {\n" +
                                    "\t\t\"name\": \"每日登陆\",\n" +
                                    "\t\t\"date\": \"2018-09-23 12:33:23\",\n" +
                                    "\t\t\"money\": \"26\"\n" +
                                    "\t}, {\n" +
                                    "\t\t\"name\": \"每日登陆\",\n" +
                                    "\t\t\"date\": \"2018-09-23 12:33:23\",\n" +
                                    "\t\t\"money\": \"26\"\n" +
                                    "\t}, {\n" +
                                    "\t\t\"name\": \"每日登陆\",\n" +
                                    "\t\t\"date\": \"2018-09-23 12:33:23\",\n" +
                                    "\t\t\"money\": \"26\"\n" +
                                    "\t}, {\n" +
                                    "\t\t\"name\": \"每日登陆\",\n" +
                                    "\t\t\"date\": \"2018-09-23 12:33:23\",\n" +
                                    "\t\t\"money\": \"26\"\n" +
                                    "\t}]\n" +
                                    "}";
                            List<CityWide_UserinfoModule_Bean_GoldDetail> goldDetailList=JSONObject.parseArray(
                                    JSONObject.parseObject(json).getString("list"),
                                    CityWide_UserinfoModule_Bean_GoldDetail.class);
                            setGoldDetailData(goldDetailList);
                        }
                        // Reached after both success and failure. A success with null data returns
                        // earlier and is counted there instead.
                        closeRefresh();
                    }
                },true,
                CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * A null list is dropped, but an empty list is still passed on, so the view decides how to
     * show no records.
     */
    public void setGoldDetailData(List<CityWide_UserinfoModule_Bean_GoldDetail> beans){
        if (beans != null) {
            mView.setGoldDetailData(beans);
        }
    }

    @Override
    public void setPageNum(int page) {
        this.page=page;
    }

    @Override
    public int getPageNum() {
        return page;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
