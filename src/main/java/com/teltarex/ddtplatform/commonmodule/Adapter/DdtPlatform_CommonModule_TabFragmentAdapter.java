/*
 * A subclass of the public tab fragment adapter that adds no behaviour of its own.
 */
package com.teltarex.ddtplatform.commonmodule.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.teltarex.publicproject.commonmodule.Adapter.PublicProject_CommonModule_TabFragmentAdapter;

import java.util.List;

/**
 * @description:  Fragment适配器
 */

public class DdtPlatform_CommonModule_TabFragmentAdapter extends PublicProject_CommonModule_TabFragmentAdapter {

    /**
     * The fragment manager, fragment list and title array are passed to the parent unchanged, with
     * no checks here.
     */
    public DdtPlatform_CommonModule_TabFragmentAdapter(FragmentManager fm, List<Fragment> mFragmentList, String[] title) {
        super(fm, mFragmentList, title);
    }
}
