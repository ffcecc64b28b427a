/*
 * Footer view for pull-up refresh in the fight-group module that adds nothing of its own. Each of
 * its three constructors passes its arguments unchanged to the shared footer parent, so that
 * superclass supplies all drawing, layout and state handling.
 */
package com.teltarex.fightGroup.commonmodule.CustomView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.teltarex.publicproject.commonmodule.CustomView.PublicProject_CommonModule_SmartRefreshFoot;

/**
 * 功能描述：foot的刷新样式
 */

public class FightGroup_CommonModule_SmartRefreshFoot extends PublicProject_CommonModule_SmartRefreshFoot {

    public FightGroup_CommonModule_SmartRefreshFoot(@NonNull Context context) {
        super(context);
    }

    public FightGroup_CommonModule_SmartRefreshFoot(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three-argument form also forwards the default style attribute, so themed styling
     * resolves the same way as in the parent.
     */
    public FightGroup_CommonModule_SmartRefreshFoot(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
