/*
 * Tab page fragment adapter that adds nothing to the public project adapter; the fragment manager,
 * fragment list and title array go straight to the superclass.
 */
package com.teltarex.fightGroup.commonmodule.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.teltarex.publicproject.commonmodule.Adapter.PublicProject_CommonModule_TabFragmentAdapter;

import java.util.List;

/**
 * Tab页Fragment适配器
 *
 */
public class FightGroup_CommonModule_TabFragmentAdapter extends PublicProject_CommonModule_TabFragmentAdapter {

    public FightGroup_CommonModule_TabFragmentAdapter(FragmentManager fm, List<Fragment> mFragmentList, String[] mTitleList) {
        super(fm, mFragmentList, mTitleList);
    }

}
