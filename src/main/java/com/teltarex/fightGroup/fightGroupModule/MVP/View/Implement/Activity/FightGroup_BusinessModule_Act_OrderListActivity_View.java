/*
 * Shows the order list screen as a scrollable tab strip linked to a swipeable pager, with one
 * order-list fragment per title in a string-array resource. It overrides the base activity's
 * hooks: setContentView supplies the layout, initMyView builds the tabs and pages, and setTitleBar
 * sets the action bar, while init, setListeners and getData do nothing here. initMyView looks up
 * its views with findViewById, so the layout from setContentView must already be in place when it
 * runs.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.chenenyu.router.annotation.Route;
import com.teltarex.fightGroup.commonmodule.Adapter.FightGroup_CommonModule_TabFragmentAdapter;
import com.teltarex.fightGroup.fightGroupModule.Base.FightGroup_BusinessModule_BaseActivity;
import com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Activity.FightGroup_BusinessModule_Act_OrderListActivity_Contract;
import com.teltarex.fightGroup.fightGroupModule.MVP.Presenter.Implement.Activity.FightGroup_BusinessModule_Act_OrderListActivity_Presenter;
import com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Fragment.FightGroup_BusinessModule_Fra_OrderList_View;
import com.teltarex.fightGroup.fightGroupModule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path opens this screen through the router, and the interceptors attribute names an
 * interceptor route that is consulted before the screen opens.
 */
@Route(value = "TeltarexFightGroupRoute://TeltarexFightGroup/OrderListActivity" ,
        interceptors = "TeltarexFightGroupRoute://userInfo")
public class FightGroup_BusinessModule_Act_OrderListActivity_View extends
        FightGroup_BusinessModule_BaseActivity<FightGroup_BusinessModule_Act_OrderListActivity_Contract.Presenter,FightGroup_BusinessModule_Act_OrderListActivity_Presenter> implements FightGroup_BusinessModule_Act_OrderListActivity_Contract.View {

    private TabLayout mTabLayout;
    private ViewPager mContentVp;
    /**
     * Pages in the same order as the tab titles; the adapter gets this list and the titles array
     * together, so entry i of each must describe the same page.
     */
    private List<Fragment> fragments;

    @Override
    protected void initMyView() {
        fragments = new ArrayList<>();
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        mContentVp = (ViewPager) findViewById(R.id.viewpager);
        // Scrollable mode lets any number of titles sit at their natural width instead of being
        // squeezed into the screen width.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The first color is for unselected tab text and the second for the selected tab, which
        // matches the indicator color set next.
        mTabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.fightgroup_commonmodule_app_text_normal_color), ContextCompat.getColor(this, R.color.fightgroup_commonmodule_app_color));
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.fightgroup_commonmodule_app_color));
        // Linking before the adapter exists works because the tab layout takes its tabs from the
        // pager adapter's page titles and picks up the adapter set further down.
        mTabLayout.setupWithViewPager(mContentVp);
        String[] titles = getResources().getStringArray(R.array.tab_Title);
        // Builds one fragment per title, each given its own title; a four-entry array yields four
        // pages and four tabs.
        for (int i = 0; i < titles.length; i++) {
            fragments.add(FightGroup_BusinessModule_Fra_OrderList_View.newInstance(titles[i]));
        }
        // Uses the support fragment manager because the pages are support-library fragments.
        mContentVp.setAdapter(new FightGroup_CommonModule_TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fightgroup_businessmodule_act_orderlist_layout);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("拼团 · 我的订单",R.color.white,R.color.black,true,true);
    }

    @Override
    protected void getData() {

    }
}
