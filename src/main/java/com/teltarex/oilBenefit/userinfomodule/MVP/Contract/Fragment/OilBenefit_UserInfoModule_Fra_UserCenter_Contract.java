/*
 * Declares the contract for the user center fragment: its view only has to move a pager to a given
 * item, and its abstract presenter adds nothing beyond an empty start hook.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.Contract.Fragment;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;

/**
 * ================================================
 * MVP 契约层
 * 作用：统一管理View(UI展示),Model(数据处理),Presenter(逻辑判断)
 * <p>
 * ================================================
 */

public interface OilBenefit_UserInfoModule_Fra_UserCenter_Contract {

    interface View extends OilBenefit_CommonModule_BaseView {


        /**
         * Takes the index of the pager item to select.
         */
        void setViewPagerCurrentItem(int positon);
    }

    public abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<OilBenefit_UserInfoModule_Fra_UserCenter_Contract.View> {

        @Override
        public void onStart() {
        }


    }
}
