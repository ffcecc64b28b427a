/*
 * Presenter for the oil-card recharge fragment. It builds a three-tab pager of WebView fragments,
 * fetches card packages, upgrade minimum amounts, rich text and the user's default fuel card, and
 * hands the parsed results to mView. Each tab's listener stores its WebView in a field when the
 * fragment reports its load settings, and requestRichText later injects text into whichever of
 * those fields the response code selects. onStart creates the HTTP interface that every request
 * method uses, so it must run before any request. All requests are POST calls whose results arrive
 * through OilBenefit_CommonModule_ResultDataListener callbacks.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.Adapter.OilBenefit_CommonModule_TabFragmentAdapter;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.Lintener.OilBenefit_CommonModule_Fra_BaseWebLoadListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_Bean_RichText;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.commonmodule.MVP.View.Implement.Fragment.OilBenefit_CommonModule_Fra_NestedScrollWebView_View_Implement;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Fragment.OilBenefit_BusinessModule_Fra_OilCardRecharge_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_OilCardSetMeal;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_UpGradeMinamount;
import com.teltarex.oilBenefit.userinfomodule.Base.OilBenefit_UserInfoModule_Application_Utils;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OilBenefit_BusinessModule_Fra_OilCardRecharge_Presenter extends OilBenefit_BusinessModule_Fra_OilCardRecharge_Contract.Presenter {

    /**
     * Tab labels passed to the adapter. Their order matches the order the fragments are added, so
     * index 0 is the mWebViewPrivilege tab, 1 the mWebViewProfit tab and 2 the mWebViewProblem
     * tab.
     */
    private String[] title = {"特权介绍", "预期收益", "常见问题"};
    /**
     * These three fields are set only from the tab fragments' onLoadSettingListener callbacks and
     * read by requestRichText. They stay null until the matching fragment calls back, and while
     * null webJs skips them.
     */
    WebView mWebViewPrivilege;
    WebView mWebViewProfit;
    WebView mWebViewProblem;

    /**
     * Assigned in onStart, not at declaration. Every request method dereferences it, so onStart
     * must be called before any of them.
     */
    OilBenefit_CommonModule_Base_HttpRequest_Interface oilBenefitCommonModuleBaseHttpRequestInterface;

    @Override
    public void onStart() {
        oilBenefitCommonModuleBaseHttpRequestInterface=new OilBenefit_CommonModule_Base_HttpRequest_Implement();
    }


    @Override
    public OilBenefit_CommonModule_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm) {
        // A fresh list is built on each call. Each call also creates new fragments whose callbacks
        // overwrite the three WebView fields with the newest WebViews.
        List<Fragment> mFragmentList = new ArrayList<Fragment>();
        mFragmentList.clear();
        // All three tabs load the same local asset page. What each one shows differs only by the
        // text requestRichText injects into it through webJs.
        Bundle bundle=new Bundle();
        bundle.putString("url","file:///android_asset/projectDetailsIndex.html");
        Bundle bundle2=new Bundle();
        bundle2.putString("url","file:///android_asset/projectDetailsIndex.html");
        Bundle bundle3=new Bundle();
        bundle3.putString("url","file:///android_asset/projectDetailsIndex.html");
        // The anonymous listener keeps the WebView handed to onLoadSettingListener, so
        // requestRichText can reach this tab's page later.
        mFragmentList.add(new OilBenefit_CommonModule_Fra_NestedScrollWebView_View_Implement(bundle,new OilBenefit_CommonModule_Fra_BaseWebLoadListener() {
            @Override
            public void onLoadSettingListener(WebView webView) {
               mWebViewPrivilege=webView;
            }
            @Override
            public void onLoadFinishListener(WebView webView) {

            }
        }));
        mFragmentList.add(new OilBenefit_CommonModule_Fra_NestedScrollWebView_View_Implement(bundle2,new OilBenefit_CommonModule_Fra_BaseWebLoadListener() {
            @Override
            public void onLoadSettingListener(WebView webView) {
                mWebViewProfit=webView;
            }
            @Override
            public void onLoadFinishListener(WebView webView) {

            }
        }));
        mFragmentList.add(new OilBenefit_CommonModule_Fra_NestedScrollWebView_View_Implement(bundle3,new OilBenefit_CommonModule_Fra_BaseWebLoadListener() {
            @Override
            public void onLoadSettingListener(WebView webView) {
                mWebViewProblem =webView;
            }
            @Override
            public void onLoadFinishListener(WebView webView) {

            }
        }));

        // The adapter pairs mFragmentList with title by position, so both must keep the same order
        // and length.
        return new OilBenefit_CommonModule_TabFragmentAdapter(fm, mFragmentList, title);
    }

    @Override
    public void requestOilCardSetmealList(String userType) {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", userType);
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_PARTNER_CARDPACKAGELIST#false", params,
                new OilBenefit_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            if (request_bean.getData() != null) {
                                JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                                List<OilBenefit_BusinessModule_Bean_OilCardSetMeal> oilCardSetMealList = JSONArray.parseArray(jsonObject.getString("list"), OilBenefit_BusinessModule_Bean_OilCardSetMeal.class);

                                mView.setOilCardSetmealList(oilCardSetMealList);
                            }
                        }
                    }
                }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestUpGradeMinamount(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsCode", code);
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_PARTNER_UPGRADE_MINAMOUNT#false", params,
                new OilBenefit_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            List<OilBenefit_BusinessModule_Bean_UpGradeMinamount> upGradeMinamountList = null;
                            if (request_bean.getData() != null) {
                                JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                                // The array is read from the "minAmount" key rather than "list".
                                upGradeMinamountList = JSONArray.parseArray(jsonObject.getString("minAmount"), OilBenefit_BusinessModule_Bean_UpGradeMinamount.class);
                            }
                            mView.setUpGradeMinamount(upGradeMinamountList);
                        }
                    }
                }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestRichText(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL#false", params,
                new OilBenefit_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            if (request_bean.getData() != null) {
                                OilBenefit_CommonModule_Bean_RichText richText=JSONObject.parseObject(request_bean.getData().toString(), OilBenefit_CommonModule_Bean_RichText.class);
                                if (richText.getCode().equals("HHR_TQJS")){
                                    webJs(mWebViewPrivilege,richText.getDetail());
                                }else if(richText.getCode().equals("HHR_YQSY")){
                                    webJs(mWebViewProfit,richText.getDetail());
                                }else if(richText.getCode().equals("HHR_CJWT")){
                                    webJs(mWebViewProblem,richText.getDetail());
                                }
                            }
                        }
                    }
                }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * Pushes data into the page by calling the page's JavaScript setData function. Nothing happens
     * when webView is null, which is the case before the tab's load-settings callback has run.
     */
    private void webJs(final WebView webView, final String data) {

        if (webView!=null){
            // new Handler() binds to the Looper of the calling thread, so webJs must run on a
            // thread that has one. The delayed runnable then queues the loadUrl onto the WebView's
            // own thread with webView.post.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            // pass the content as an escaped JS string literal
                            webView.loadUrl("javascript:setData(" + JSONObject.toJSONString(data) + ")");
                        }
                    });
                }
            };
            // Runs 1500 ms after the response whether or not the page has finished loading.
            // setData must exist on the page by then or the call has no effect.
            handler.postDelayed(runnable, 1500);
        }

    }

    @Override
    public void reqeustDefaultOilcard() {
        if (OilBenefit_UserInfoModule_Application_Utils.getApplication().getUseInfoVo()!=null){
            Map<String, Object> params = new HashMap<>();
            oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_FUEL_USER_DEFAULT#false", params,
                    new OilBenefit_CommonModule_ResultDataListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                            if (isSucc){
                                PublicProject_UserInfoModule_Bean_ChooseFuelCard chooseFuelCard=null;
                                L.e("isSucc===","```````````````");
                                // The three log calls only mark which branch ran. The check treats
                                // a null bean, null data and an empty data string alike, as the
                                // no-card case.
                                if(request_bean != null && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                                    chooseFuelCard= JSONObject.parseObject(request_bean.getData().toString(), PublicProject_UserInfoModule_Bean_ChooseFuelCard.class);
                                    L.e("isSucc===","-------------");
                                    mView.setOilcardInfo(chooseFuelCard);
                                }else{
                                    L.e("isSucc===","=========");
                                    mView.setNoOilCard();
                                }
                            }
                        }
                    }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);

        }
    }


}
