/*
 * Has the same three-argument callback shape as the result listener but extends no parent
 * interface.
 */
package com.teltarex.fightGroup.commonmodule.Lintener;

public interface FightGroup_CommonModule_UploadPicsResultListener {
    void onResult(boolean isSuccess, String result, String errorMessage);
}
