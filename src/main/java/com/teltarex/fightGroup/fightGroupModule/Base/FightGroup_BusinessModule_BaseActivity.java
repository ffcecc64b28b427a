package com.teltarex.fightGroup.fightGroupModule.Base;

import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BasePresenter;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_View_BaseActivity;

/**
 * 拼团业务模块界面基类
 */
public abstract class FightGroup_BusinessModule_BaseActivity<T extends FightGroup_CommonModule_BasePresenter, TT extends FightGroup_CommonModule_BasePresenter> extends FightGroup_CommonModule_View_BaseActivity<T, TT> {

}
