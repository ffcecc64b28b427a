/*
 * Callback for a finished request that reports whether it succeeded, the result text, and the
 * request bean it answers.
 */
package com.teltarex.fightGroup.commonmodule.HttpRequest.ResultListener;

import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_RequestBean;

public interface FightGroup_CommonModule_ResultDataListener {
    void onResult(boolean isSuccess, String result, FightGroup_CommonModule_RequestBean requestBean);
}
