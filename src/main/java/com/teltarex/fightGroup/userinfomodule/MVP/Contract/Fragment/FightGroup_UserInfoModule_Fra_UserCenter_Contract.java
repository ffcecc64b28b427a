/*
 * Declares the minimal MVP contract for the user-center container: the presenter can only switch
 * the View's pager to a given tab index.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.Contract.Fragment;

import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BasePresenter;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BaseView;

public interface FightGroup_UserInfoModule_Fra_UserCenter_Contract {

    interface View extends FightGroup_CommonModule_BaseView{
        void setViewPagerCurrentItem(int index);
    }

    abstract class Presenter extends FightGroup_CommonModule_BasePresenter<View> {

        @Override
        public void onStart() {

        }

    }
}
