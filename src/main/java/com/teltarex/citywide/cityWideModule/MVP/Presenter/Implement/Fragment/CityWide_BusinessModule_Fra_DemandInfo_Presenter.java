/*
 * Tells the demand-detail view to show its data, with no request made, and supplies no tab
 * adapter.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Fragment;

import android.support.v4.app.FragmentManager;

import com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment.CityWide_BusinessModule_Fra_DemandInfo_Contract;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_TabFragmentAdapter;

/**
 * description：需求详情 presenter层接口实现
 */

public class CityWide_BusinessModule_Fra_DemandInfo_Presenter extends CityWide_BusinessModule_Fra_DemandInfo_Contract.Presenter {
    @Override
    public void getDemandData() {
        mView.showDemandData();
    }

    @Override
    public CityWide_CommonModule_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm) {
        // No adapter is built, so a caller must handle a null return.
        return null;
    }

    @Override
    public void onStart() {

    }

}
