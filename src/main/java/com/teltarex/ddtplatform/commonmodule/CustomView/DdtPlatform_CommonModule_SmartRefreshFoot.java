/*
 * A view class that adds no behaviour of its own: each of its three constructors passes its
 * arguments unchanged to the matching constructor of the public-project footer. All layout,
 * drawing and state therefore come from that parent, and any change belongs there.
 */
package com.teltarex.ddtplatform.commonmodule.CustomView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.teltarex.publicproject.commonmodule.CustomView.PublicProject_CommonModule_SmartRefreshFoot;

/**
 * 功能描述：上拉加载尾（沿用公共模块的实现）
 */
public class DdtPlatform_CommonModule_SmartRefreshFoot extends PublicProject_CommonModule_SmartRefreshFoot {

    public DdtPlatform_CommonModule_SmartRefreshFoot(@NonNull Context context) {
        super(context);
    }

    public DdtPlatform_CommonModule_SmartRefreshFoot(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DdtPlatform_CommonModule_SmartRefreshFoot(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
