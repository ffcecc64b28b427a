/*
 * Defines the main activity's MVP contract: a view interface that adds nothing to the common base
 * view, and an abstract presenter typed to that view whose onStart override does nothing.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.Contract.Activity;

import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BasePresenter;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BaseView;

public interface FightGroup_UserInfoModule_Act_MainActivity_Contract {

    interface ViewFightGroup extends FightGroup_CommonModule_BaseView {

    }

    abstract class PresenterFightGroup extends FightGroup_CommonModule_BasePresenter<ViewFightGroup> {
        @Override
        public void onStart() {

        }


    }
}
