/*
 * Serves the given fragments to a ViewPager in list order; FragmentPagerAdapter keeps fragments it
 * has created in the FragmentManager, so getItem is called only for pages not yet created.
 */
package com.teltarex.citywide.commonmodule.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment翻页适配器：按列表顺序显示各个Fragment
 */
public class CityWide_CommonModule_FragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public CityWide_CommonModule_FragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so getItem is never asked for one.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
