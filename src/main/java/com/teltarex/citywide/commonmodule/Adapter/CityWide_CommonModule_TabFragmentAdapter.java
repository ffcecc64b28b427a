/*
 * Thin subclass that passes a fragment manager, fragment list and tab titles to the shared
 * public-project tab fragment adapter and adds no behaviour of its own.
 */
package com.teltarex.citywide.commonmodule.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.teltarex.publicproject.commonmodule.Adapter.PublicProject_CommonModule_TabFragmentAdapter;

import java.util.List;

public class CityWide_CommonModule_TabFragmentAdapter extends PublicProject_CommonModule_TabFragmentAdapter {
    public CityWide_CommonModule_TabFragmentAdapter(FragmentManager fm, List<Fragment> mFragmentList, String[] title) {
        super(fm,mFragmentList,title);
    }

}
