/*
 * Drives a petrol-station screen. It builds a local filter list, fetches an ad and a menu over
 * HTTP, then, once coarse location is granted and a fix is obtained, runs an asynchronous AMap POI
 * keyword search within 10 km of the user. The results become station beans for the view. Each
 * finished request path calls closeRefresh, which counts completions against the total set by
 * initData and stops the view's refresh animation once all have reported. The filter list must be
 * built before a non-zero type is searched, because the search keyword is read from it by index.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_LocationProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_LocationProjectUtil_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_PetrolStation_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_PetrolStation;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_PetrolStation_Filter;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.example.permission_library.Permission_ProjectUtil_Interface;
import com.pop.spinner.PopModel;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Act_PetrolStation_Presenter extends CityWide_UserInfoModule_Act_PetrolStation_Contract.Presenter {
    /**
     * Completion counter for closeRefresh: countHttpMethod is how many request paths must report,
     * indexHttpMethod is how many have reported so far.
     */
    private int countHttpMethod = 0;
    private int indexHttpMethod = 0;


    /**
     * Page number stored for the view through setPageNum/getPageNum; the POI query below always
     * asks for page 0.
     */
    private int page = 1;
    private int pageSize = 10;


    /**
     * Kept so a search callback can check that its result belongs to the latest query and not to
     * an earlier, superseded search.
     */
    private PoiSearch.Query query;
    private PoiResult poiResult; // poi返回的结果

    private PoiSearch poiSearch;


    /**
     * Cached ad list; while it holds entries, requsetActivity sends no new request.
     */
    List<CityWide_CommonModule_CommonMenuBean> activityBeen;

    /**
     * Cached menu list; a non-empty list stops requsetActivityMenu from fetching again.
     */
    List<CityWide_CommonModule_CommonMenuBean> activityMenuBeen;

    /**
     * Filter options in display order; a search type string is parsed as an index into this list.
     */
    private List<PopModel> mPopModels;

    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface =new CityWide_CommonModule_Base_HttpRequest_Implement();

    CityWide_CommonModule_LocationProjectUtil_Interface mCityWideCommonModuleLocationProjectUtilInterface =new CityWide_CommonModule_LocationProjectUtil_Implement();

    Permission_ProjectUtil_Interface mPermissionProjectUtilInterface = new Permission_ProjectUtil_Implement();


    /**
     * Starts the three non-location loads; the filter list is built synchronously here, so it
     * exists before any later search by type.
     */
    @Override
    public void initP() {
        requstFilterData();
        requsetActivity();
        requsetActivityMenu();
    }

    /**
     * 初始化请求次数
     *
     * @param count
     */
    @Override
    public void initData(int count) {
        countHttpMethod = count;
        indexHttpMethod = 0;
    }

    /**
     * With count 3, the first two calls only increment the index, and the third resets it to 0 and
     * tells the view to stop refreshing 300 ms later. The Handler is bound to the calling thread's
     * looper.
     */
    public void closeRefresh() {
        indexHttpMethod++;
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.closeRefresh();
                }
            }, 300);
        }
    }


    /**
     * 位置权限
     */
    @Override
    public void requestLocationPermission(final String type) {
        // Denial and location failure both end in closeRefresh, so the refresh count still
        // completes. Only a successful fix goes on to the POI search, and that search calls
        // closeRefresh itself.
        mPermissionProjectUtilInterface.onePermissions(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new String[]{"定位权限"}, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
            @Override
            public void onResult(boolean isSucc, List<String> failPermissions) {
                if (!isSucc) {
                    L.e("====定位权限====", "====定位权限获取失败====");
                    mView.setEmptyViewMsg("亲，定位失败，请开启定位：设置>隐私>位置>定位服务--示例应用");
                    closeRefresh();
                } else {
                    mCityWideCommonModuleLocationProjectUtilInterface.startLocation(new CityWide_CommonModule_ResultListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, String request) {
                            if (!isSucc) {
                                mView.setEmptyViewMsg("亲，定位失败，请开启定位：设置>隐私>位置>定位服务--示例应用");
                                closeRefresh();
                                return;
                            }
                            // The view receives the application-wide location before the search,
                            // which reads the same stored location for its city and centre.
                            mView.setLocationInfo(CityWide_CommonModule_Application.getInstance().getUserLocationInfo());
                            requstPetrolStationData(type);
                        }
                    });


                }
            }
        }, false, new Permission_ProjectUtil_Implement.PermissionsDialogCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    /**
     * 请求数据
     *
     * @param type
     */
    private void requstPetrolStationData(final String type) {

        // Type "0" searches both brand names joined by "|", which AMap treats as alternative
        // keywords. Any other value is parsed as an integer index, so "2" selects the third
        // PopModel's description. A non-numeric or out-of-range type throws.
        String keyWord = type.equals("0") ? "中国石化|中国石油" : mPopModels.get(Integer.parseInt(type)).getItemDesc();

        // The search covers the user's city from the stored location, with no POI type filter.
        query = new PoiSearch.Query(keyWord, "", CityWide_CommonModule_Application.getInstance().getUserLocationInfo().getCity());// 第一个参数表示搜索关键字，第二个参数表示 POI  搜索类型，第三个参数表示 POI  搜索区域
        query.setPageSize(50);// 设置每页最多返回多少条 poiitem
        query.setPageNum(0);//设置查询页码
        // A new PoiSearch and listener are created on every call, and the query field is replaced
        // so that older callbacks fail the equality check.
        poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new onPoiSearched());
        // The bound is a 10000-metre radius around the stored latitude and longitude, so results
        // are limited to nearby stations.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(CityWide_CommonModule_Application.getInstance().getUserLocationInfo().getLatitude(), CityWide_CommonModule_Application.getInstance().getUserLocationInfo().getLongitude()), 10000));
        poiSearch.searchPOIAsyn();
    }

    /**
     * Receives the asynchronous search result and turns each POI into a station bean for the view.
     */
    private class onPoiSearched implements PoiSearch.OnPoiSearchListener {
        @Override
        public void onPoiSearched(PoiResult result, int rCode) {
            // A code of 1000 means success. Any other code shows the failure toast and then drops
            // through to the shared refresh and empty-message steps.
            if (rCode == 1000) {// 1000 为搜索成功，解析result获取POI信息
                if ((result != null) && (result.getQuery() != null)) {
                    // A result from a different query is ignored silently, with no toast, but
                    // refresh still closes below.
                    if (result.getQuery().equals(query)) {// 是否是同一条
                        poiResult = result;
                        List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的 poiitem 数据，页数从  0 开始
                        L.e("====poiItems====", JSONObject.toJSONString(poiItems));

                        List<CityWide_UserinfoModule_Bean_PetrolStation> petrolStations = new ArrayList<>();

                        for (PoiItem data : poiItems) {
                            CityWide_UserinfoModule_Bean_PetrolStation bean = new CityWide_UserinfoModule_Bean_PetrolStation();

                            LatLonPoint llp = data.getLatLonPoint();
                            bean.setLatitude(llp.getLatitude());
                            bean.setLongitude(llp.getLongitude());
                            bean.setLocationInfo(data.getSnippet());
                            bean.setPetrolStationName(data.getTitle());

                            // The distance arrives in metres. 1534 becomes "1.534" here, is passed
                            // through intercept2Decimal and gets a "km" suffix.
                            String distance = String.valueOf(data.getDistance() / 1000.0);

                            bean.setDistance(BigDecimalUtils.intercept2Decimal(Double.parseDouble(distance)) + "km");
                            // Every station gets the same fixed remote icon address.
                            bean.setIcon("http://img.example/upload/petrol_station_icon.png");


                            petrolStations.add(bean);
                        }

                        if (petrolStations != null) {
                            mView.setPetrolStationData(petrolStations);
                        }
                    }
                } else {
                    ToastUtils.WarnImageToast(context, "获取附近油站失败，请重新刷新获取");
                }
            } else {
                ToastUtils.WarnImageToast(context, "获取附近油站失败，请重新刷新获取");
            }

            // Runs after every outcome (success, stale result or failure), so each search counts
            // exactly once toward closeRefresh. The empty-list message is then set as well.
            closeRefresh();
            mView.setEmptyViewMsg("亲，附近没有符合条件的加油站~");
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    }

    @Override
    public void setPageNum(int page) {
        this.page = page;
    }

    @Override
    public int getPageNum() {
        return page;
    }

    /**
     * The filter options come from an inline JSON literal, not from the server. Its entry order
     * defines the type indices: 0 is the combined search and 1 and 2 are the single brands.
     */
    private void requstFilterData() {
        String data = "{\n" +
                "\t\"list\": [{\n" +
                "\t\t\"id\": \"1\",\n" +
                "\t\t\"name\": \"石化/石油(全部)\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"1\",\n" +
                "\t\t\"name\": \"中国石化\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"1\",\n" +
                "\t\t\"name\": \"中国石油\"\n" +
                "\t}]\n" +
                "}";

        JSONObject jsonObject = JSONObject.parseObject(data);

        // fastjson maps each "list" element onto the filter bean. Only the name is used
        // afterwards.
        List<CityWide_UserinfoModule_Bean_PetrolStation_Filter> moduleNewsRecommends = JSONObject.parseArray(jsonObject.getString("list"), CityWide_UserinfoModule_Bean_PetrolStation_Filter.class);

        if (moduleNewsRecommends != null) {
            setFilterData(moduleNewsRecommends);
        }
    }

    /**
     * 筛选数据
     */
    private void setFilterData(List<CityWide_UserinfoModule_Bean_PetrolStation_Filter> filterNames) {
        // Rebuilt from scratch on each call. Only the first entry is marked selected, matching the
        // default type "0".
        mPopModels = new ArrayList<>();
        for (int i = 0; i < filterNames.size(); i++) {
            PopModel model = new PopModel();
            model.setItemDesc(filterNames.get(i).getName());
            model.setSelect(i == 0);
            mPopModels.add(model);
        }
        mView.responeFilterData(mPopModels);
    }


    @Override
    public List<PopModel> getFilterData() {
        // Never returns null. Before the filters exist, callers get a fresh empty list instead.
        if (mPopModels != null && mPopModels.size() > 0) {
            return mPopModels;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 请求活动广告
     */
    private void requsetActivity() {
        // The ad request is sent only when nothing is cached yet, so repeated initP calls reuse
        // the first successful result.
        if (activityBeen == null || activityBeen.size() <= 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("code", "GAS_STATION_AD");

            // Both the ad and the menu use the same endpoint string and differ only in the "code"
            // parameter. They are sent as GET.
            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    if (isSucc && request_bean.getData() != null) {
                        JSONObject jsonObject1 = JSON.parseObject(request_bean.getData().toString());
                        // The response data is re-serialised to text and parsed again to pull out
                        // its "list" array. Only the first entry is shown as the ad.
                        activityBeen = JSONArray.parseArray(jsonObject1.getString("list"), CityWide_CommonModule_CommonMenuBean.class);
                        if (activityBeen != null && activityBeen.size() > 0) {
                            mView.setActivityData(activityBeen.get(0));
                        }
                    }
                }
            }, true, CityWide_CommonModule_HttpRequestMethod.GET);
        }
    }

    /**
     * 请求活动菜单
     */
    private void requsetActivityMenu() {
        // Same caching rule as the ad: the menu is fetched again only while the cached list is
        // null or empty.
        if (activityMenuBeen == null || activityMenuBeen.size() <= 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("code", "GAS_STATION_MENU");

            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    if (isSucc && request_bean.getData() != null) {
                        JSONObject jsonObject = JSON.parseObject(request_bean.getData().toString());
                        // Unlike the ad path, the parsed list goes to the view without a null or
                        // size check, so an empty or missing "list" reaches setActivityMenuData as
                        // is.
                        activityMenuBeen = JSONArray.parseArray(jsonObject.getString("list"), CityWide_CommonModule_CommonMenuBean.class);
                        mView.setActivityMenuData(activityMenuBeen);
                    }
                }
            }, true, CityWide_CommonModule_HttpRequestMethod.GET);
        }
    }
}
