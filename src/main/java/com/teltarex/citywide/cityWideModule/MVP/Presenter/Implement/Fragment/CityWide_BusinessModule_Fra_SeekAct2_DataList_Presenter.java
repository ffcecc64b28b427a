/*
 * Builds the filter bar of the search results screen and runs the skill search behind it. On start
 * it turns the header, sort and service-type label arrays into option beans and gives them to the
 * view. getRequestServiceParams assembles a POST body from the current page, the view's selected
 * sort and service type, the stored user location and the optional filters. requestService then
 * sends that body and passes the parsed skill list, or null, back to the view. The page counter is
 * state shared between the caller and the params builder, so it must be set before the params are
 * built. Two more requests handle online notices: one fetches a configured price and the other
 * submits the notice, each returning the caller's service bean to the view.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment.CityWide_BusinessModule_Fra_SeekAct2_DataList_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOption;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SearchSkillList;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CityHomeServiceBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserLocationInfo;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_BusinessModule_Fra_SeekAct2_DataList_Presenter extends CityWide_BusinessModule_Fra_SeekAct2_DataList_Contract.Presenter {

    /**
     * The first header equals the first sort label and the third equals the first service-type
     * label.
     */
    private String[] headers = {"智能排序", "筛选条件", "全部服务"};
    private String[] sorts = {"智能排序", "最新发布", "人气最高", "距离最近", "评论最多"};
    private String[] servesType = {"全部服务", "线下服务", "线上服务"};
    /**
     * Sent as "page". It starts at 1 and changes only through setCurrentPageIndex.
     */
    private int currentPage = 1;

    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    /**
     * Looked up once when the presenter is constructed; every search reads its coordinates from
     * this reference.
     */
    PublicProject_CommonModule_UserLocationInfo userLocationInfo = CityWide_CommonModule_Application.getInstance().getUserLocationInfo();

    @Override
    public void onStart() {

        initHeadersInfo();

    }

    @Override
    public void initHeadersInfo() {
        List<CityWide_BusinessModule_Bean_DemandOption> demandOptionList = new ArrayList<>();

        List<CityWide_BusinessModule_Bean_DemandOption> serveTypeList = new ArrayList<>();

        for (int i = 0; i < sorts.length; i++) {
            // Each option's id is its array position as a string, so the third sort label gets id
            // "2".
            CityWide_BusinessModule_Bean_DemandOption bean = new CityWide_BusinessModule_Bean_DemandOption(i + "", sorts[i]);
            demandOptionList.add(bean);
        }

        for (int i = 0; i < servesType.length; i++) {
            CityWide_BusinessModule_Bean_DemandOption bean = new CityWide_BusinessModule_Bean_DemandOption(i + "", servesType[i]);

            // The two non-first service-type labels are tagged "offline" and "online", and the
            // remaining entry gets an empty tag.
            if (bean.getOptionName().equals("线下服务")) {
                bean.setTag("offline");
            } else if (bean.getOptionName().equals("线上服务")) {
                bean.setTag("online");
            } else {
                bean.setTag("");
            }

            serveTypeList.add(bean);
        }

        mView.setAdditionals(Arrays.asList(headers), demandOptionList, serveTypeList);
    }

    @Override
    public void setCurrentPageIndex(int pageIndex) {

        currentPage = pageIndex;
    }

    @Override
    public int getCurrentPageIndex() {
        return currentPage;
    }

    @Override
    public Map<String, Object> getRequestServiceParams(String keyword, String sex, String age, String distance, String certification, String media, String skillSubCategory) {
        Map<String, Object> params = new HashMap<>();

        // page is put as an int, while size is always the string "10".
        params.put("page", currentPage);
        params.put("size", "10");
        params.put("position", "index");

        // sort and serviceType come from the view's current selection, not from the arguments, and
        // each is left out when blank.
        if (Textutils.checkStringNoNull(mView.getSelectSortord())) {
            params.put("sort", mView.getSelectSortord());
        }
        if (Textutils.checkStringNoNull(mView.getSelectServiceType())) {
//            offline ,online
            params.put("serviceType", mView.getSelectServiceType());
        }


        // Appending to an empty string sends the coordinates as strings.
        params.put("longitude", userLocationInfo.getLongitude() + "");
        params.put("latitude", userLocationInfo.getLatitude() + "");


        // A fixed city code is sent with every search, whatever the coordinates are.
        String cityCode = "140100";

        params.put("cityCode", cityCode);

        // Each optional filter below is added only when its string passes the non-null check, so
        // blank filters never reach the server.
        if (Textutils.checkStringNoNull(distance)) {
            params.put("dist", distance);
        }

        if (Textutils.checkStringNoNull(skillSubCategory)) {
            params.put("skillSubCategory", skillSubCategory);
        }

        if (Textutils.checkStringNoNull(sex)) {
            params.put("gender", sex);
        }
        if (Textutils.checkStringNoNull(age)) {
            // A range such as "18-25" is split into minAge "18" and maxAge "25". A value without a
            // hyphen adds neither key.
            if (age.contains("-")) {
                String[] ages = age.split("-");
                params.put("minAge", ages[0]);
                params.put("maxAge", ages[1]);
            }
        }


        if (Textutils.checkStringNoNull(media)) {
            params.put("media", media);
        }

        if (Textutils.checkStringNoNull(certification)) {
            params.put("authType", certification);
        }

        if (Textutils.checkStringNoNull(keyword)) {
            params.put("keyword", keyword);
        }
        return params;

    }

    @Override
    public void requestService(Map<String, Object> params) {

        // On success the data payload is parsed directly into the search-list bean. On failure a
        // warning toast shows the response message. In both cases the view is then given the
        // result, which is null on failure.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SEARCH_SKILL#false",
                params, new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        CityWide_BusinessModule_Bean_SearchSkillList searchSkillList = null;

                        if (isSucc) {
                            searchSkillList = JSONObject.parseObject(request_bean.getData().toString(), CityWide_BusinessModule_Bean_SearchSkillList.class);
                        } else {
                            ToastUtils.WarnImageToast(context, "" + request_bean.getMsg());
                        }
                        mView.setServiceList(searchSkillList);
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestOnlineNotice(String noticeId, CityWide_CommonModule_CityHomeServiceBean serviceBean) {

        final Map<String, Object> params = new HashMap<>();
        params.put("noticeId", noticeId);

        // Only success is forwarded, carrying the caller's service bean back unchanged; a failure
        // produces no callback to the view.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ZONE_ONLINENOTICE#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    mView.onlineNoticeSuccess(serviceBean);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestOnlineNoticeMoney(final CityWide_CommonModule_CityHomeServiceBean serviceBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", "buy_notice_onilne_money");
        params.put("bizType", "tc");
        // Asks for the common profile entry named by the key and bizType above, which holds the
        // online notice price.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_PROFILE_DETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        // Checks for a missing or blank payload before parsing. The price is read
                        // from sysProfileVo.value and reaches the view as a string together with
                        // the bean. If the check fails, the view is not called at all.
                        if (isSucc && request_bean != null && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            String value = jsonObject.getJSONObject("sysProfileVo").getString("value");
                            mView.setOnlineNoticeMoney(value, serviceBean);
                        }
                    }
                }
                , true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


}
