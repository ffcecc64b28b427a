/*
 * Gives the oil-benefit module its own pager adapter type. All behaviour comes from the
 * public-project tab adapter, which receives the fragment manager, fragment list and title array
 * unchanged.
 */
package com.teltarex.oilBenefit.commonmodule.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.teltarex.publicproject.commonmodule.Adapter.PublicProject_CommonModule_TabFragmentAdapter;

import java.util.List;

/**
 * @Description: pagerActivity滑动切换 适配器管理类
 * @ClassName: OilBenefit_CommonModule_TabFragmentAdapter
 */
public class OilBenefit_CommonModule_TabFragmentAdapter extends PublicProject_CommonModule_TabFragmentAdapter {
    public OilBenefit_CommonModule_TabFragmentAdapter(FragmentManager fm, List<Fragment> mFragmentList, String[] title) {
        super(fm, mFragmentList, title);
    }
}
