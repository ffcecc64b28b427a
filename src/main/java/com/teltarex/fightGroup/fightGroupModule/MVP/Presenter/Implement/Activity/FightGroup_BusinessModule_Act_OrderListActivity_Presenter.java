/*
 * Presenter for the order list screen; it adds nothing to the contract's Presenter base type.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Presenter.Implement.Activity;

import com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Activity.FightGroup_BusinessModule_Act_OrderListActivity_Contract;

public class FightGroup_BusinessModule_Act_OrderListActivity_Presenter extends FightGroup_BusinessModule_Act_OrderListActivity_Contract.Presenter {

}
