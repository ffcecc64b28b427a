/*
 * Declares an MVP contract for the order list page that adds no methods beyond the base view and
 * presenter.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Activity;

import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BasePresenter;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BaseView;

public interface FightGroup_BusinessModule_Act_OrderListActivity_Contract {

    interface View extends FightGroup_CommonModule_BaseView {
    }

    abstract class Presenter extends FightGroup_CommonModule_BasePresenter<FightGroup_BusinessModule_Act_OrderListActivity_Contract.View> {

        /**
         * Gives onStart an empty body, so a concrete presenter has nothing to implement here.
         */
        @Override
        public void onStart() {
        }
    }

}
