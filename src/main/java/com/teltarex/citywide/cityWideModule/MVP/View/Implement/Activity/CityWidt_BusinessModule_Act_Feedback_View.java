/*
 * Builds a tabbed feedback screen whose tabs come from the title list passed to setAllApply. Each
 * title gets its own feedback fragment, the fragments and titles feed a pager adapter, and the
 * sliding tab layout is bound to the pager. init starts the presenter, and the titles arrive
 * through setAllApply.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_Feedback_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWidt_BusinessModule_Act_Feedback_Presenter;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment.CityWide_BusinessModule_Fra_Feedback_View;
import com.teltarex.citywide.cityWideModule.R;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

@Route(value = "TeltarexCityWideRoute://TeltarexCityWide/FeedbackActivity")
public class CityWidt_BusinessModule_Act_Feedback_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_Feedback_Contract.Presenter, CityWidt_BusinessModule_Act_Feedback_Presenter> implements CityWide_BusinessModule_Act_Feedback_Contract.View {

    SlidingTabLayout tablayout;
    /**
     * Holds one fragment per title, in the same order as the titles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private MyPagerAdapter mAdapter;

    @Override
    protected void initMyView() {
        tablayout = (SlidingTabLayout) findViewById(R.id.citywideBusinessActFeedback_tablayout);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_feedback_layout);
    }

    @Override
    protected void init() {
        mPresenter.initPresenter();
    }

    @Override
    protected void setListeners() {

    }
    @Override
    protected void setTitleBar() {
        setActionbarBar("意见反馈", R.color.white,R.color.citywide_commonmodule_app_text_normal_color, true, true);

    }

    @Override
    protected void getData() {

    }

    @Override
    public void setAllApply(List<String> sysLists) {
        for (String title:sysLists) {
            // Fragments are appended, so this list grows with each call rather than being
            // replaced.
            mFragments.add(CityWide_BusinessModule_Fra_Feedback_View.getInstance(title));
        }
        ViewPager vp = (ViewPager) findViewById(R.id.citywideBusinessActFeedback_viewPager);
        // The adapter keeps the title list passed here and looks up tab titles in it by position.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(),sysLists);
        vp.setAdapter(mAdapter);
        // The pager gets its adapter first because the tab layout builds its tabs from the pager's
        // adapter when it is bound.
        tablayout.setViewPager(vp);
    }
    private class MyPagerAdapter extends FragmentPagerAdapter {
        List<String> types;
        public MyPagerAdapter(FragmentManager fm,List<String> types) {
            super(fm);
            this.types = types;
        }
        @Override
        public int getCount() {
            // The page count comes from mFragments while titles come from types, so both lists
            // must have the same length; position 2 needs both a third fragment and a third title.
            return mFragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return types.get(position);
        }
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
            // the position yet; after that it reuses the one it holds.
            return mFragments.get(position);
        }
    }
}
