/*
 * Presenter for a nearby petrol-station list: it offers brand filter choices, gets location
 * permission and a position, loads stations page by page from the server, and filters what has
 * been loaded. initP builds the filter list, and requestLocationPermission leads through
 * requstPetrolStationData into requestPetrolStations. Each page's answer goes to the view and is
 * also kept in petrolStationNewList, which getPetrolStationLists filters by brand and fuel grade.
 * Every permission-denied or request callback ends in closeRefresh, which counts finished requests
 * against the total set by initData before the view's refresh indicator is closed.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Handler;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.poisearch.PoiSearch;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_Application;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_LocationProjectUtil_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_LocationProjectUtil_Interface;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Fragment.OilBenefit_BusinessModule_Fra_PetrolStation_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PetrolStation_Filter;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PetrolStation_New;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserLocationInfo;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.example.permission_library.Permission_ProjectUtil_Interface;
import com.pop.spinner.PopModel;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OilBenefit_BusinessModule_Fra_PetrolStation_Presenter extends OilBenefit_BusinessModule_Fra_PetrolStation_Contract.Presenter {

    /**
     * Number of finished requests closeRefresh waits for before closing the refresh indicator; set
     * by initData. At 0, every call closes it.
     */
    private int countHttpMethod = 0;
    /**
     * Requests finished since the last close; closeRefresh resets it to 0 once it reaches
     * countHttpMethod.
     */
    private int indexHttpMethod = 0;

    /**
     * Filter choices in list order; a filter's position here is the type string passed to
     * requstPetrolStationData. Stays null until initP has run.
     */
    private List<PopModel> mPopModels;
    /**
     * Page sent with the next station request; page 1 also tells the response handler to drop the
     * stations gathered so far.
     */
    private int page = 1;

    private int pageSize = 10;

    /**
     * Every station received since the last page-1 answer, in arrival order.
     */
    List<OilBenefit_BusinessModule_Bean_PetrolStation_New> petrolStationNewList = new ArrayList<>();
    /**
     * Reused output of getPetrolStationLists; it is refilled on each call.
     */
    List<OilBenefit_BusinessModule_Bean_PetrolStation_New> petrolStationNews = new ArrayList<>();

    /**
     * 搜索附近加油站model接口
     */
    OilBenefit_CommonModule_Base_HttpRequest_Interface oilBenefitCommonModuleBaseHttpRequestInterface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();

    private PoiSearch poiSearch;

    /**
     * 定位工具类
     */
    CityWide_CommonModule_LocationProjectUtil_Interface mCityWideCommonModuleLocationProjectUtilInterface = new CityWide_CommonModule_LocationProjectUtil_Implement();

    /**
     * 权限请求
     */
    Permission_ProjectUtil_Interface mPermissionProjectUtilInterface = new Permission_ProjectUtil_Implement();

    /**
     * Cached from the application in requestPetrolStations and read by the permission callback;
     * null until the first station request.
     */
    PublicProject_CommonModule_UserLocationInfo userLocationInfo;

    @Override
    public void onStart() {

    }

    @Override
    public void initP() {
        // The filter options are built locally from fixed data, with no network call, so the view
        // gets them at once.
        requstFilterData();
    }

    @Override
    public void initData(int countHttpMethod) {
        // Starts a new round: e.g. initData(2) means the indicator closes only after the second
        // closeRefresh call.
        this.countHttpMethod = countHttpMethod;
        this.indexHttpMethod = 0;
    }

    /**
     * 关闭下拉刷新
     */
    public void closeRefresh() {
        // With countHttpMethod 2, the first call leaves indexHttpMethod at 1 and does nothing
        // more; the second reaches 2, resets it to 0 and schedules the close.
        indexHttpMethod++;
        if (indexHttpMethod >= countHttpMethod) {
            this.indexHttpMethod = 0;

            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one; the view is told to close 300 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.closeRefresh();
                }
            }, 300);

        }
    }

    @Override
    public void requestLocationPermission(final String type) {
        // Asks for coarse location only; the second array holds the permission's display name for
        // the dialog.
        mPermissionProjectUtilInterface.onePermissions(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new String[]{"定位权限"},
                new Permission_ProjectUtil_Implement.PermissionsResultListener() {
                    // The failure branch runs only when no location has been cached and permission
                    // was refused. With a cached location, a refusal still goes on to start
                    // locating.
                    @Override
                    public void onResult(boolean isSucc, List<String> failPermissions) {
                        //没有定位信息且权限获取失败
                        if (userLocationInfo == null && !isSucc) {
                            L.e("====定位权限====", "====定位权限获取失败====");
                            mView.setEmptyViewMsg("亲，定位失败，请开启定位：设置>隐私>位置>定位服务--示例应用");
                            // Counts as a finished request, so a denied permission still lets the
                            // refresh indicator close.
                            closeRefresh();
                        } else {
                            //开始定位
                            mCityWideCommonModuleLocationProjectUtilInterface.startLocation(new OilBenefit_CommonModule_ResultListener() {
                                @Override
                                public void onResult(boolean isSucc, String msg, String lat) {
                                    // The view and the station request both read the location
                                    // stored in the application, not this callback's arguments.
                                    mView.setLocationInfo(OilBenefit_CommonModule_Application.getInstance().getUserLocationInfo());
                                    requstPetrolStationData(type);
                                }

                            });

                        }
                    }
                }, false, new Permission_ProjectUtil_Implement.PermissionsDialogCancelListener() {
                    // Cancelling the permission dialog runs no code here, so it does not call
                    // closeRefresh.
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
    }


    private void requstPetrolStationData(final String type) {
        // Any type other than "0" must be a decimal index into mPopModels, so initP has to run
        // first; a null list, a non-number or an out-of-range index throws here before any request
        // is sent.
        if (!type.equals("0")) {
            mPopModels.get(Integer.parseInt(type)).getItemDesc();
        }

        requestPetrolStations();
    }

    @Override
    public void setPageNum(int pageNum) {
        // Callers set page 1 before a refresh and a higher page before loading more; the next
        // response handler treats page 1 differently.
        this.page = pageNum;
    }

    @Override
    public int getPageNum() {
        return page;
    }


    /**
     * 加油站自定义条件
     */
    private void requstFilterData() {
        // Fixed filter list: id "0" means all brands, and ids "1" and "2" are the two brands
        // matched by name in getPetrolStationLists.
        String jsonData = "{\n" +
                "\t\"list\": [{\n" +
                "\t\t\"id\": \"0\",\n" +
                "\t\t\"name\": \"石化/石油(全部)\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"1\",\n" +
                "\t\t\"name\": \"中国石化\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"2\",\n" +
                "\t\t\"name\": \"中国石油\"\n" +
                "\t}]\n" +
                "}";
        JSONObject jsonObject = JSONObject.parseObject(jsonData);
        String listJson = jsonObject.getString("list");
        // fastjson maps each object in the "list" array onto the filter bean, keeping the array
        // order.
        List<OilBenefit_BusinessModule_Bean_PetrolStation_Filter> modulePetrolStationFilter = JSONObject.parseArray(listJson, OilBenefit_BusinessModule_Bean_PetrolStation_Filter.class);
        if (modulePetrolStationFilter != null) {
            setFilterData(modulePetrolStationFilter);
        }
    }

    /**
     * 筛选加油站(自定义的条件)
     *
     * @param filterNames 需要筛选的条件
     */
    private void setFilterData(List<OilBenefit_BusinessModule_Bean_PetrolStation_Filter> filterNames) {
        // The list is replaced rather than cleared, so a list returned earlier by getFilterData
        // keeps its old contents.
        mPopModels = new ArrayList<>();
        for (int i = 0; i < filterNames.size(); i++) {
            final PopModel mMarket = new PopModel();
            mMarket.setItemDesc(filterNames.get(i).getName());
            // The first entry, the all-brands option, starts as the selected one.
            mMarket.setSelect(i == 0);
            mPopModels.add(mMarket);
        }
        mView.responeFilterData(mPopModels);
    }

    @Override
    public List<PopModel> getFilterData() {
        // Never returns null; before initP has run, or with no filters, callers get a new empty
        // list.
        return (mPopModels != null && mPopModels.size() > 0) ? mPopModels : new ArrayList<PopModel>();
    }


    @Override
    public void requestPetrolStations() {
        // The application must already hold a location, because its longitude and latitude are
        // read below without a null check.
        userLocationInfo = OilBenefit_CommonModule_Application.getInstance().getUserLocationInfo();

        Map<String, Object> params = new HashMap<>();
        // Coordinates are sent as strings built by appending an empty string to the getter
        // results.
        params.put("lon", userLocationInfo.getLongitude() + "");
        params.put("lat", userLocationInfo.getLatitude() + "");
        params.put("r", "");
        params.put("page", page + "");
        // The request goes by POST; the first argument is the request key string as written.
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_TC_COMMON_OILLOCAL#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                // The answer counts as stations only if the call succeeded and its data is a
                // non-empty string; otherwise the view gets the empty-list message.
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    // petrolStationNewList starts again on page 1 and accumulates the later pages,
                    // for the filters. The view gets only this answer's stations: they replace its
                    // rows on page 1 and are appended on a later page.
                    List<OilBenefit_BusinessModule_Bean_PetrolStation_New> stations = JSONArray.parseArray(request_bean.getData().toString(), OilBenefit_BusinessModule_Bean_PetrolStation_New.class);
                    if (page == 1) {
                        petrolStationNewList.clear();
                    }
                    petrolStationNewList.addAll(stations);
                    mView.setNewPetrolStationData(stations);
                } else {
                    mView.setEmptyViewMsg("亲，附近没有符合条件的加油站~");
                }
                // Runs on success and failure alike, so each station request counts once toward
                // closing the refresh indicator.
                closeRefresh();
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public List<OilBenefit_BusinessModule_Bean_PetrolStation_New> getPetrolStationLists(String showOilType, String typeOilNo) {
        // The returned list is the same instance on every call. Clearing it here also empties any
        // list a caller still holds.
        if (petrolStationNews == null) {
            petrolStationNews = new ArrayList<>();
        } else {
            petrolStationNews.clear();
        }
        // The rebuild uses every station loaded since page 1.
        if (petrolStationNewList == null) {
            return petrolStationNews;
        } else {
            // showOilType is a filter position: "0" keeps every brand, "1" and "2" each keep one
            // brand name, and any other value returns an empty list.
            if (showOilType.equals("0")) {
                for (int i = 0; i < petrolStationNewList.size(); i++) {
                    OilBenefit_BusinessModule_Bean_PetrolStation_New petrolStationNewBean = petrolStationNewList.get(i);
                    // With no fuel grade chosen (null or empty typeOilNo), every station passes.
                    // Otherwise a station passes only if its price field for that grade is
                    // non-empty.
                    if (Textutils.checkStringNoNull(typeOilNo)) {
                        // Grade labels map to price getters: "92#" to getE93, "90#" to getE90,
                        // "95#" to getE97 and "0#" to getE0. Any other label matches no station. A
                        // station with a null price object throws here.
                        if (typeOilNo.equals("92#") && Textutils.checkStringNoNull(petrolStationNewBean.getPrice().getE93())) {
                            petrolStationNews.add(petrolStationNewBean);
                        } else if (typeOilNo.equals("90#") && Textutils.checkStringNoNull(petrolStationNewBean.getPrice().getE90())) {
                            petrolStationNews.add(petrolStationNewBean);
                        } else if (typeOilNo.equals("95#") && Textutils.checkStringNoNull(petrolStationNewBean.getPrice().getE97())) {
                            petrolStationNews.add(petrolStationNewBean);
                        } else if (typeOilNo.equals("0#") && Textutils.checkStringNoNull(petrolStationNewBean.getPrice().getE0())) {
                            petrolStationNews.add(petrolStationNewBean);
                        }
                    } else {
                        petrolStationNews.add(petrolStationNewBean);
                    }
                }
                return petrolStationNews;
            } else {
                // Same grade check as above, but a station must also match the brand string for
                // the chosen filter.
                for (int i = 0; i < petrolStationNewList.size(); i++) {
                    OilBenefit_BusinessModule_Bean_PetrolStation_New petrolStationNewBean = petrolStationNewList.get(i);
                    // Brand match is an exact string comparison on getBrandname, so a station
                    // whose brand name differs in any way is dropped; a null brand name throws.
                    if (showOilType.equals("1") && petrolStationNewBean.getBrandname().equals("中石化")) {
                        if (Textutils.checkStringNoNull(typeOilNo)) {
                            if (typeOilNo.equals("92#") && Textutils.checkStringNoNull(petrolStationNewBean.getPrice().getE93())) {
                                petrolStationNews.add(petrolStationNewBean);
                            } else if (typeOilNo.equals("90#") && Textutils.checkStringNoNull(petrolStationNewBean.getPrice().getE90())) {
                                petrolStationNews.add(petrolStationNewBean);
                            } else if (typeOilNo.equals("95#") && Textutils.checkStringNoNull(petrolStationNewBean.getPrice().getE97())) {
                                petrolStationNews.add(petrolStationNewBean);
                            } else if (typeOilNo.equals("0#") && Textutils.checkStringNoNull(petrolStationNewBean.getPrice().getE0())) {
                                petrolStationNews.add(petrolStationNewBean);
                            }
                        } else {
                            petrolStationNews.add(petrolStationNewBean);
                        }
                    } else if (showOilType.equals("2") && petrolStationNewBean.getBrandname().equals("中石油")) {
                        if (Textutils.checkStringNoNull(typeOilNo)) {
                            if (typeOilNo.equals("92#") && Textutils.checkStringNoNull(petrolStationNewBean.getPrice().getE93())) {
                                petrolStationNews.add(petrolStationNewBean);
                            } else if (typeOilNo.equals("90#") && Textutils.checkStringNoNull(petrolStationNewBean.getPrice().getE90())) {
                                petrolStationNews.add(petrolStationNewBean);
                            } else if (typeOilNo.equals("95#") && Textutils.checkStringNoNull(petrolStationNewBean.getPrice().getE97())) {
                                petrolStationNews.add(petrolStationNewBean);
                            } else if (typeOilNo.equals("0#") && Textutils.checkStringNoNull(petrolStationNewBean.getPrice().getE0())) {
                                petrolStationNews.add(petrolStationNewBean);
                            }
                        } else {
                            petrolStationNews.add(petrolStationNewBean);
                        }
                    }

                }
                // Always the shared petrolStationNews instance, holding at most the stations of
                // petrolStationNewList and in the same order.
                return petrolStationNews;
            }
        }

    }

}
