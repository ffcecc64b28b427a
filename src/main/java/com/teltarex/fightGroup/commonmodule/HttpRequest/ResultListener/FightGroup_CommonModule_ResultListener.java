/*
 * Callback giving a success flag, the result text and an error message.
 */
package com.teltarex.fightGroup.commonmodule.HttpRequest.ResultListener;

public interface FightGroup_CommonModule_ResultListener {
    void onResult(boolean isSuccess, String result, String errorMessage);
}
