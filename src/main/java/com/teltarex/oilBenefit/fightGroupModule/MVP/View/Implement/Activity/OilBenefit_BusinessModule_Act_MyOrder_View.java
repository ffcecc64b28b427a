/*
 * Hosts the order list screen, opened through its route, as a tab bar over a swipeable pager of
 * four order list fragments. Each fragment gets a status filter: empty, "pending", "payed" or
 * "completed". The titles in tabTitle line up with those fragments by index. init builds the
 * fragments and binds the adapter and tabs once. onActivityResult relays results to whichever
 * fragment's tab is selected.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.chenenyu.router.annotation.Route;
import com.teltarex.oilBenefit.commonmodule.Adapter.OilBenefit_CommonModule_TabFragmentAdapter;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_BaseActivity;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity.OilBenefit_BusinessModule_Act_MyOrder_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Activity.OilBenefit_BusinessModule_Act_MyOrder_Presenter;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment.OilBenefit_BusinessModule_Fra_MyOrder_View;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.utlis.lib.L;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;

@Route(value = "TeltarexOilBenefitRoute://TeltarexOilBenefit/MyOrderActivity")
public class OilBenefit_BusinessModule_Act_MyOrder_View extends OilBenefit_BusinessModule_BaseActivity<OilBenefit_BusinessModule_Act_MyOrder_Contract.Presenter, OilBenefit_BusinessModule_Act_MyOrder_Presenter> implements OilBenefit_BusinessModule_Act_MyOrder_Contract.View {
    private ViewPager vp_my_order;
    private TabLayout tl_my_order;
    List<Fragment> fragmentList;
    OilBenefit_CommonModule_TabFragmentAdapter fragmentPagerAdapter;
    /**
     * Index i titles fragmentList.get(i), so the order here must match the order of the
     * newInstance calls in init.
     */
    String[] tabTitle = new String[]{"全部", "待支付", "进行中", "已结束"};

    @Override
    protected void initMyView() {
        vp_my_order = (ViewPager) findViewById(R.id.vp_my_order);
        tl_my_order = (TabLayout) findViewById(R.id.tl_my_order);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.oilbenefit_businessmodule_act_myorder_layout);
    }

    @Override
    protected void init() {
        // fragmentList is rebuilt on every call, but the adapter below is created only while it is
        // null, so a later call would not rebind these new fragments.
        fragmentList = new ArrayList<>();
        fragmentList.add(OilBenefit_BusinessModule_Fra_MyOrder_View.newInstance(""));
        fragmentList.add(OilBenefit_BusinessModule_Fra_MyOrder_View.newInstance("pending"));
        fragmentList.add(OilBenefit_BusinessModule_Fra_MyOrder_View.newInstance("payed"));
        fragmentList.add(OilBenefit_BusinessModule_Fra_MyOrder_View.newInstance("completed"));
        if (fragmentPagerAdapter == null) {
            fragmentPagerAdapter = new OilBenefit_CommonModule_TabFragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitle);
            vp_my_order.setAdapter(fragmentPagerAdapter);
            // setupWithViewPager takes its tabs and titles from the adapter, so the adapter has to
            // be set on the pager first.
            tl_my_order.setupWithViewPager(vp_my_order);
            if (fragmentPagerAdapter.getCount() != 0) {
                // ViewPager raises any limit below 1 to its default of 1, so neighbouring pages
                // are still kept alive.
                vp_my_order.setOffscreenPageLimit(0);
                // Posting defers the indicator resize until the tab strip has been laid out and
                // its tab views exist.
                tl_my_order.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewUtils.setUpIndicatorWidth(tl_my_order, (int) getResources().getDimension(R.dimen.x47), (int) getResources().getDimension(R.dimen.x47));
                    }
                });
            }
        }

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("我的订单", R.color.white, R.color.oilbenefit_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("tag", "当前position" + tl_my_order.getSelectedTabPosition());
        // The selected tab index is used directly as the list index, which relies on tabs and
        // fragmentList having the same order.
        fragmentList.get(tl_my_order.getSelectedTabPosition()).onActivityResult(requestCode, resultCode, data);
    }
}
