/*
 * Pager adapter that serves fragments from a list and titles from an array in the same order.
 */
package com.teltarex.publicproject.commonmodule.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tab页Fragment适配器：每页一个 fragment，标题取 mTitleList
 */
public class PublicProject_CommonModule_TabFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private String[] mTitleList;

    public PublicProject_CommonModule_TabFragmentAdapter(FragmentManager fm, List<Fragment> mFragmentList, String[] mTitleList) {
        super(fm);
        this.mFragmentList = mFragmentList;
        this.mTitleList = mTitleList;
    }

    @Override
    public Fragment getItem(int position) {
        // The list is not null-checked here. getCount returns 0 for a null list, so the pager
        // should not request any position then.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles become "". Example: three fragments and two titles give the third page an
        // empty title.
        return mTitleList != null && position < mTitleList.length ? mTitleList[position] : "";
    }
}
