/*
 * Pairs an empty view interface for the user-info main activity with an abstract presenter typed
 * to that view, so a concrete presenter can only be bound to this view type.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.Contract.Activity;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;

/**
 * ================================================
 * MVP 契约层
 * 作用：统一管理View(UI展示),Model(数据处理),Presenter(逻辑判断)
 * <p>
 * ================================================
 */

public interface OilBenefit_UserInfoModule_Act_MainActivity_Contract {

    interface ViewOilBenefit extends OilBenefit_CommonModule_BaseView {


    }

    public abstract class PresenterOilBenefit extends OilBenefit_CommonModule_BasePresenter<OilBenefit_UserInfoModule_Act_MainActivity_Contract.ViewOilBenefit> {

        /**
         * Overrides the base start hook with an empty body.
         */
        @Override
        public void onStart() {
        }

    }
}
