/*
 * Contract for the demand information fragment. The Presenter builds a tab adapter and fetches
 * demand data, and the View shows that data.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment;

import android.support.v4.app.FragmentManager;

import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_TabFragmentAdapter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_BusinessModule_Fra_DemandInfo_Contract {
    /**
     * The caller supplies the FragmentManager that the adapter is built with. getDemandData
     * returns nothing.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /** 获取选项卡Fragment适配器 */
        public abstract CityWide_CommonModule_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fragmentManager);

        /** 获取需求资料数据 */
        public abstract void getDemandData();

    }

    /**
     * showDemandData takes no arguments.
     */
    interface View extends CityWide_CommonModule_BaseView {
        /** 显示需求资料数据 */
        void showDemandData();

    }
}
