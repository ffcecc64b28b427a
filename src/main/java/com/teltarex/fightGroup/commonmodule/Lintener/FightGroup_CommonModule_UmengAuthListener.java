/*
 * Subclass of the PublicProject auth listener that adds nothing, so all behavior comes from the
 * parent.
 */
package com.teltarex.fightGroup.commonmodule.Lintener;

import android.content.Context;

import com.teltarex.publicproject.commonmodule.Lintener.PublicProject_CommonModule_UmengAuthListener;

public class FightGroup_CommonModule_UmengAuthListener extends PublicProject_CommonModule_UmengAuthListener {

    /**
     * The Context goes straight to the parent constructor; no other setup happens here.
     */
    public FightGroup_CommonModule_UmengAuthListener(Context context) {
        super(context);
    }
}
