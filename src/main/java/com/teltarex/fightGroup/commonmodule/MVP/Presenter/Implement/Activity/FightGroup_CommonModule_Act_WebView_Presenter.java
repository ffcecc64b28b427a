package com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Activity;

import com.teltarex.fightGroup.commonmodule.MVP.Contract.Activity.FightGroup_CommonModule_Act_WebView_Contract;

/**
 * 网页界面 presenter：网页交互由 JS 接口实现处理
 */
public class FightGroup_CommonModule_Act_WebView_Presenter extends FightGroup_CommonModule_Act_WebView_Contract.PresenterFightGroup {

}
