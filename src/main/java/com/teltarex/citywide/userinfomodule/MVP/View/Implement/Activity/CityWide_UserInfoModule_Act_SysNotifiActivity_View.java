/*
 * Shows system notifications as swipeable tabs. getData hands control to the presenter, and the
 * view callback setSysTypes turns a list of type names into pages. Each type name becomes one tab
 * title and one message list fragment. The fragments go into the ViewPager through a shared pager
 * adapter, and the sliding tab strip is then bound to that pager. setMessages is an empty
 * callback, so message content is left to the per-type fragments.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_FragmentPagerAdapter;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_SysNotifiActivity_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_SysNotifiActivity_Presenter;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_SysNotifiMsgList_View;
import com.teltarex.citywide.userinfomodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知：按类型分 tab，每个 tab 一个系统消息列表
 */
@Route("TeltarexCityWideRoute://userInfo/SysNotifiActivity")
public class CityWide_UserInfoModule_Act_SysNotifiActivity_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_SysNotifiActivity_Contract.PresenterCityWide, CityWide_UserInfoModule_Act_SysNotifiActivity_Presenter> implements CityWide_UserInfoModule_Act_SysNotifiActivity_Contract.ViewCityWide {

    /**
     * Both views are looked up in initMyView, so setSysTypes must not run before it or it
     * dereferences null fields.
     */
    private SlidingTabLayout slidingTabLayout;
    private ViewPager tabViewPager;

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_sysnotifi_layout);
    }

    @Override
    protected void initMyView() {
        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        tabViewPager = (ViewPager) findViewById(R.id.tabViewPager);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("系统通知", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void getData() {
        mPresenter.initPresenter();
    }

    @Override
    public void setMessages(List<String> messages) {
    }

    @Override
    public void setSysTypes(List<String> sysTypes) {
        List<Fragment> fragments = new ArrayList<>();
        // titles and fragments are filled in the same loop, so index i in each refers to the same
        // type. For types [a, b] the strip shows a then b, over the fragments for a then b.
        String[] titles = new String[sysTypes.size()];
        for (int i = 0; i < sysTypes.size(); i++) {
            titles[i] = sysTypes.get(i);
            // Each fragment is created from the type name alone. Duplicate names therefore give
            // two tabs with the same title, each backed by its own fragment.
            fragments.add(CityWide_UserInfoModule_Fra_SysNotifiMsgList_View.getInstance(sysTypes.get(i)));
        }
        // The adapter is attached before setViewPager because SlidingTabLayout needs the pager to
        // have an adapter and a title count equal to its page count, which the loop above
        // guarantees. An empty type list gives zero tabs.
        tabViewPager.setAdapter(new CityWide_CommonModule_FragmentPagerAdapter(getSupportFragmentManager(), fragments));
        slidingTabLayout.setViewPager(tabViewPager, titles);
    }
}
