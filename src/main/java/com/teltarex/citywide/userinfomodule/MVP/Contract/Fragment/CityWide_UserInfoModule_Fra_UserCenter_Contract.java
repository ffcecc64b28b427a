/*
 * Pairs a view and presenter for the user-centre container. The presenter declares no abstract
 * steps, and the view's only method lets it switch the pager to a given position.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

/**
 * Description:个人中心
 */
public interface CityWide_UserInfoModule_Fra_UserCenter_Contract {
    interface View extends CityWide_CommonModule_BaseView {
        void setViewPagerCurrentItem(int position);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        @Override
        public void onStart() {

        }
    
    }
}
