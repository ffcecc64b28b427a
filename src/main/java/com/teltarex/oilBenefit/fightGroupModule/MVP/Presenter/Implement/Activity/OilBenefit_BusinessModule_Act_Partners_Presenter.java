/*
 * Presenter for the partner screen. getState loads the user's partner info: it writes the end
 * date, bonus total, invite count and background image straight into the views it is given, then
 * reports the grade and the matched level through view callbacks. requestFreedomList loads the
 * privilege entries, groups them two per row into the lists field and hands that list to the view.
 * requestShare loads a share profile, adds the user's mobile to its URL as mid, and builds the set
 * of share entries for the view. The three level constants are the substrings that getState
 * matches against the returned level code.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Activity;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_ImageLoaderUtils;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_Application_Utils;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity.OilBenefit_BusinessModule_Act_Partners_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_Partners;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PartnersFreedom;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;
import com.utlis.lib.DateUtils;
import com.utlis.lib.Textutils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OilBenefit_BusinessModule_Act_Partners_Presenter extends OilBenefit_BusinessModule_Act_Partners_Contract.Presenter {

    /**
     * One request helper is shared by all three requests.
     */
    OilBenefit_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();
    /**
     * Rows of paired privilege beans. It is a field, so the view receives this same list object.
     */
    List<OilBenefit_BusinessModule_Bean_PartnersFreedom> lists = new ArrayList<>();
    /**
     * The level constants are matched with contains, not equals, so any level code that includes
     * one of these substrings selects that level.
     */
    public static final String COPPER = "partner_tp";//铜牌
    public static final String SILVER = "partner_yp";//银牌
    public static final String GOLD = "partner_jp";//金牌

    @Override
    public void onStart() {

    }

    @Override
    public void getState(ImageView imageView, TextView tv_endTime, TextView tv_total, TextView tv_inviteCount) {
        Map<String, Object> params = new HashMap<>();
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_PARTNER_MY_INFO#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean != null) {
                        if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            String levelCode = jsonObject.getString("partnerLevelCode");
                            String levelName = jsonObject.getString("partnerLevelName");
                            String levelIcon = jsonObject.getString("partnerLevelIcon");
                            int partnerLevel=jsonObject.getInteger("partnerLevel");
                            // The grade is sent to the view before any other field is applied, and
                            // before the level-specific callback.
                            mView.getGrade(partnerLevel);

                            double brokerageTotal = jsonObject.getDouble("brokerageTotal");
                            int inviteCount = jsonObject.getInteger("inviteCount");
                            String levelBackground = jsonObject.getString("partnerLevelBackground");
                            String validityFlag = jsonObject.getString("validityFlag");
                            String endTime = jsonObject.getString("endTime");
                            // The end date is shown only when validityFlag equals "y", ignoring
                            // case. Otherwise tv_endTime is left unchanged, and endTime is not
                            // formatted.
                            if (validityFlag.equalsIgnoreCase("y")) {
                                String date = DateUtils.timeYMD2(endTime);
                                tv_endTime.setText("有效期至 " + date);
                            }

                            // The background is loaded only for a non-empty URL, so an empty value
                            // keeps whatever image is already shown.
                            if (Textutils.checkStringNoNull(levelBackground)) {
                                OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(levelBackground, imageView);
                            }

                            // "#0.00" always prints at least one integer digit and exactly two
                            // decimals. For example, 12.5 becomes "12.50" and 0.3 becomes "0.30".
                            DecimalFormat dFormat = new DecimalFormat("#0.00");
                            String bonusNum = dFormat.format(brokerageTotal);
                            tv_total.setText(bonusNum + "");
                            tv_inviteCount.setText(inviteCount + "");
                            // The codes are tested in the order copper, silver, gold, and the
                            // first match wins. A code matching none of them leads to noPartners.
                            if (levelCode.contains(COPPER)) {
                                mView.copperPartners(levelName, levelIcon);
                            } else if (levelCode.contains(SILVER)) {
                                mView.silverPartners(levelName, levelIcon);
                            } else if (levelCode.contains(GOLD)) {
                                mView.goldPartners(levelName, levelIcon);
                            } else {
                                mView.noPartners();
                            }
                        }
                    }
                }
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestFreedomList() {
        Map<String, Object> params = new HashMap<>();
        params.put("code", "PARTNER_PRIVILEGE");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean != null) {
                        if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            Log.d("request_bean", "onResult=========: " + request_bean.getData().toString());
                            // The entries come from the "list" field of the data, which is read as
                            // text and parsed into beans.
                            List<OilBenefit_BusinessModule_Bean_Partners> bean_partners = JSONObject.parseArray(jsonObject.getString("list"), OilBenefit_BusinessModule_Bean_Partners.class);

                            // Pair up the entries two per row; an odd last entry gets its own row
                            for (int i = 0; i < bean_partners.size(); i++) {
                                if (i + 1 < bean_partners.size()) {
                                    OilBenefit_BusinessModule_Bean_Partners bean1 = bean_partners.get(i);
                                    // This extra increment, plus the loop's own increment, moves i
                                    // forward by two after a pair. With five entries the rows are
                                    // (0,1), (2,3) and then (4) alone.
                                    i++;
                                    OilBenefit_BusinessModule_Bean_Partners bean2 = bean_partners.get(i);
                                    lists.add(new OilBenefit_BusinessModule_Bean_PartnersFreedom(bean1, bean2));
                                } else {
                                    lists.add(new OilBenefit_BusinessModule_Bean_PartnersFreedom(bean_partners.get(i)));
                                }
                            }
                            // The view receives the lists field itself, not a copy.
                            mView.setFreedom(lists);
                            params.clear();

                        }

                    }
                }
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestShare() {
        Map<String, Object> params = new HashMap<>();
        params.put("key", "PARTNER_SHARE_INFO");
        params.put("bizType", "partner");
        // The mobile number is read when requestShare is called, not when the response arrives,
        // and it is captured for use in the callback.
        String mobile = OilBenefit_BusinessModule_Application_Utils.getApplication().getUseInfoVo().getMobile();
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_PROFILE_DETAIL#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean != null) {
                        if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            JSONObject object = jsonObject.getJSONObject("sysProfileVo");
                            String value = object.getString("value");
                            // The value field of sysProfileVo holds JSON as a string, so it is
                            // parsed a second time to get title, url and content.
                            JSONObject bean = JSONObject.parseObject(value);
                            String title = bean.getString("title");
                            String url = bean.getString("url");
                            String content = bean.getString("content");

                            // The mid parameter is joined to the URL with the right separator. A
                            // URL ending in "?" gets "mid=…" directly, a URL with a "?" elsewhere
                            // gets "&mid=…", and a URL with no "?" gets "?mid=…". For example,
                            // "a/b" becomes "a/b?mid=<mobile>", and "a/b?x=1" becomes
                            // "a/b?x=1&mid=<mobile>".
                            if (url.endsWith("?")) {
                                url += "mid=" + mobile;
                            } else if (url.contains("?")) {
                                url += "&mid=" + mobile;
                            } else {
                                url += "?mid=" + mobile;
                            }

                            // Four entries are built that share the same title, url and content
                            // and differ only in their label and drawable icon. They are added in
                            // a fixed order, and the view receives them in that order.
                            List<PublicProject_CommonModule_Bean_CommonShare> beanCommonShares = new ArrayList<>();
                            PublicProject_CommonModule_Bean_CommonShare bean1 = new PublicProject_CommonModule_Bean_CommonShare("微信好友", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_weixin, title, url, content);
                            PublicProject_CommonModule_Bean_CommonShare bean2 = new PublicProject_CommonModule_Bean_CommonShare("朋友圈", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_circle, title, url, content);
                            PublicProject_CommonModule_Bean_CommonShare bean3 = new PublicProject_CommonModule_Bean_CommonShare("QQ好友", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_qq, title, url, content);
                            PublicProject_CommonModule_Bean_CommonShare bean5 = new PublicProject_CommonModule_Bean_CommonShare("二维码", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_qr_code, title, url, content);

                            beanCommonShares.add(bean1);
                            beanCommonShares.add(bean2);
                            beanCommonShares.add(bean3);
                            beanCommonShares.add(bean5);
                            mView.setShare(beanCommonShares);

                        }

                    }
                }
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }
}
