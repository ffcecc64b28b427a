package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.teltarex.oilBenefit.ObSupport;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Dialog.OilBenefit_BusinessModule_DialogFra_OilNoSelect;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_Application;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PetrolStation_New;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserLocationInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.byteam.superadapter.SuperAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** The first tab of the oil-benefit main screen: nearby petrol stations by brand and oil grade. */
@RunWith(AppTestRunner.class)
public class OilBenefit_BusinessModule_Fra_PetrolStation_ViewTest {

    private static View stationsTab(FragmentActivity main) {
        OilBenefit_BusinessModule_Fra_PetrolStation_View tab = ObSupport.fragment(main, OilBenefit_BusinessModule_Fra_PetrolStation_View.class);
        assertNotNull("main screen shows no petrol-station tab", tab);
        return tab.getView();
    }

    private static FragmentActivity openMain() throws Exception {
        AppTestSupport.grantAllPermissions();
        return (FragmentActivity) ObSupport.open(null, ObSupport.ROUTE + "mainActivity", null);
    }

    /** The value of a named field of the object (declared in its class or a superclass). */
    private static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** The location service reports a fix to the tab's location listener (AMap gives none here). */
    private static void locatedAt(FragmentActivity main, double lat, double lon) throws Exception {
        OilBenefit_BusinessModule_Fra_PetrolStation_View tab = ObSupport.fragment(main, OilBenefit_BusinessModule_Fra_PetrolStation_View.class);
        Object util = field(field(tab, "mPresenter"), "mCityWideCommonModuleLocationProjectUtilInterface");
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setErrorCode(0);
        ((AMapLocationListener) field(util, "locationListener")).onLocationChanged(fix);
    }

    // When the location service reports where the member is, the stations are asked for again
    // with that lat/lon and come nearest first, with their distance and 93# price (the answer replaces
    // the rows the tab had); a tap on a row opens the recharge route
    @Test
    public void listsStationsAndOpensRecharge() throws Exception {
        FragmentActivity main = openMain();
        assertTrue("stations not listed; shown: " + AppTestSupport.visibleTexts(main), ObSupport.waitShowsAdvancing(main, "示例加油站一"));
        RecyclerView list = (RecyclerView) stationsTab(main).findViewById(R.id.emptyRecycle);
        assertEquals(2, list.getAdapter().getItemCount());
        locatedAt(main, 37.88, 112.56);   // at 示例加油站二
        assertTrue(AppTestSupport.waitUntil(() -> "示例加油站二".equals(ObSupport.text(ObSupport.row(list, 0), R.id.tvPetrolStationName)), 5000));
        assertEquals(2, list.getAdapter().getItemCount());
        View[] rows = new View[2];
        for (int i = 0; i < 2; i++) {
            rows[i] = ObSupport.row(list, i);
        }
        assertEquals("示例加油站二", ObSupport.text(rows[0], R.id.tvPetrolStationName));
        assertEquals("0.0km", ObSupport.text(rows[0], R.id.tvDistance));
        assertEquals("7.18", ObSupport.text(rows[0], R.id.tvMoney));
        assertEquals("示例加油站一", ObSupport.text(rows[1], R.id.tvPetrolStationName));
        assertEquals("1.42km", ObSupport.text(rows[1], R.id.tvDistance));
        ObSupport.drain(main);
        rows[0].performClick();
        Intent next = ObSupport.next(main);
        assertTrue(next.getComponent().getClassName().contains("Loging") || next.getComponent().getClassName().contains("OilCardRecharge"));
    }

    /** The stations' names in the order of the tab's rows. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object s : ((SuperAdapter<?>) list.getAdapter()).getData()) {
            names.add(((OilBenefit_BusinessModule_Bean_PetrolStation_New) s).getName());
        }
        return names;
    }

    /**
     * A pull-up at the bottom of the stations, the location service reporting the place the app holds
     * (AMap gives none here), until the tab has closed its load-more.
     */
    private static void pullUp(FragmentActivity main, SmartRefreshLayout refresh) throws Exception {
        AppTestSupport.advance(300);   // the tab closes the load before 300 ms after its answer (closeRefresh)
        assertTrue(refresh.autoLoadMore());
        assertTrue(AppTestSupport.waitUntil(() -> refresh.getState() == RefreshState.Loading, 5000));
        PublicProject_CommonModule_UserLocationInfo here = OilBenefit_CommonModule_Application.getInstance().getUserLocationInfo();
        locatedAt(main, here.getLatitude(), here.getLongitude());
        assertTrue(AppTestSupport.waitUntil(() -> {
            AppTestSupport.advance(100);
            return refresh.getState() == RefreshState.None;
        }, 10000));
    }

    // With 20 stations (2 pages of 10), a pull-up adds page 2 below page 1, each station once; a
    // pull-up past the last page leaves the rows as they were; a brand picked then covers every row loaded
    @Test
    @SuppressWarnings("unchecked")
    public void pullUpAddsTheNextPageOnce() throws Exception {
        List<Object> stations = (List<Object>) AppLogin.served("DDT_TC_COMMON_OILLOCAL");
        int n = stations.size();
        Object first = stations.get(0);   // 示例加油站一 (中石化): copies of it where it stands, as the gateway's own JSONObjects
        for (int i = n; i < 20; i++) {
            Map<String, Object> copy = (Map<String, Object>) first.getClass().getConstructor(Map.class).newInstance(new HashMap<>((Map<String, Object>) first));
            copy.put("name", "加油站" + i);
            stations.add(copy);
        }
        try {
            FragmentActivity main = openMain();
            assertTrue(ObSupport.waitShowsAdvancing(main, "示例加油站一"));
            View tab = stationsTab(main);
            RecyclerView list = (RecyclerView) tab.findViewById(R.id.emptyRecycle);
            SmartRefreshLayout refresh = (SmartRefreshLayout) tab.findViewById(R.id.refreshLayout);
            List<String> page1 = names(list);
            assertEquals(10, page1.size());
            pullUp(main, refresh);
            List<String> rows = names(list);
            assertEquals(20, rows.size());
            assertEquals(page1, rows.subList(0, 10));
            assertEquals(20, new HashSet<>(rows).size());
            pullUp(main, refresh);
            assertEquals(rows, names(list));

            tab.findViewById(R.id.layPetrolStationFilter).performClick();
            android.widget.ListView brands = (android.widget.ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            brands.performItemClick(brands.getAdapter().getView(1, null, brands), 1, 1);
            assertEquals(19, list.getAdapter().getItemCount());
        } finally {
            stations.subList(n, stations.size()).clear();
        }
    }

    // choosing diesel 0# in the oil-grade dialog shows each station's 0# price; the brand filter keeps one brand
    @Test
    public void oilGradeAndBrandFilter() throws Exception {
        FragmentActivity main = openMain();
        assertTrue(ObSupport.waitShowsAdvancing(main, "示例加油站一"));
        View tab = stationsTab(main);
        tab.findViewById(R.id.layPetrolStationSort).performClick();
        AppTestSupport.waitUntil(() -> false, 300);
        OilBenefit_BusinessModule_DialogFra_OilNoSelect dialog = ObSupport.fragment(main, OilBenefit_BusinessModule_DialogFra_OilNoSelect.class);
        assertNotNull(dialog);
        assertTrue(AppTestSupport.waitUntil(() -> dialog.getView() != null && AppTestSupport.visibleTexts(main).size() > 0
                && ((android.view.ViewGroup) dialog.getView().findViewById(R.id.oilNoSelect_parent)).getChildCount() == 2, 5000));
        View diesel = ((android.view.ViewGroup) dialog.getView().findViewById(R.id.oilNoSelect_parent)).getChildAt(1);
        RecyclerView grades = (RecyclerView) diesel.findViewById(R.id.oilNoSelect_recyclerView);
        grades.getChildAt(0).performClick();
        AppTestSupport.waitUntil(() -> false, 300);
        assertEquals("油号：0#", ObSupport.text(tab, R.id.layPetrolStationSort_oilNo));
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.emptyRecycle);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("6.90", ObSupport.text(list.getChildAt(0), R.id.tvMoney));

        tab.findViewById(R.id.layPetrolStationFilter).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView brands = (android.widget.ListView) pop.getContentView();
        brands.performItemClick(brands.getAdapter().getView(2, null, brands), 2, 2);
        AppTestSupport.waitUntil(() -> false, 300);
        assertEquals("中国石油", ObSupport.text(tab, R.id.tvPetrolStationTypeName));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("示例加油站二", ObSupport.text(list.getChildAt(0), R.id.tvPetrolStationName));
        assertEquals("6.88", ObSupport.text(list.getChildAt(0), R.id.tvMoney));
    }

    // navigate: with no map app installed the only choice is the web map, which opens in the in-app web view
    @Test
    public void navigateOpensWebMap() throws Exception {
        FragmentActivity main = openMain();
        assertTrue(ObSupport.waitShowsAdvancing(main, "示例加油站一"));
        RecyclerView list = (RecyclerView) stationsTab(main).findViewById(R.id.emptyRecycle);
        list.getChildAt(0).findViewById(R.id.layNavigation).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView web = AppTestSupport.findClickableText(pop.getContentView());
        assertEquals("百度网页版地图", web.getText().toString());
        ObSupport.drain(main);
        web.performClick();
        Intent next = ObSupport.next(main);
        assertEquals("OilBenefit_CommonModule_Act_Module_BaseActivity_BaseAgentWebX5_View", ObSupport.started(next));
        assertTrue(next.getExtras().getString("url").startsWith("http://api.map.baidu.com/direction"));
    }
}
