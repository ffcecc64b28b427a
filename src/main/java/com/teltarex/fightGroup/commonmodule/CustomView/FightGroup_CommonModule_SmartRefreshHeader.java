/*
 * Pull-down refresh header for the fight-group module with no behaviour of its own. Each of its
 * three constructors hands its arguments straight to the shared header parent, which does all of
 * the animation, layout and state changes.
 */
package com.teltarex.fightGroup.commonmodule.CustomView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.teltarex.publicproject.commonmodule.CustomView.PublicProject_CommonModule_SmartRefreshHeader;

/**
 * 功能描述：下拉刷新头
 */

public class FightGroup_CommonModule_SmartRefreshHeader extends PublicProject_CommonModule_SmartRefreshHeader {

    public FightGroup_CommonModule_SmartRefreshHeader(@NonNull Context context) {
        super(context);
    }

    public FightGroup_CommonModule_SmartRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three-argument form also forwards the default style attribute, so a styled header
     * resolves the same way as the parent's.
     */
    public FightGroup_CommonModule_SmartRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
