/*
 * City-wide refresh footer that adds no behavior. Each of its three constructors passes its
 * arguments unchanged to the public footer, so the footer's look and states come from that parent
 * class. The default footer creator builds it through the context-only constructor.
 */
package com.teltarex.citywide.commonmodule.CustomView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.teltarex.publicproject.commonmodule.CustomView.PublicProject_CommonModule_SmartRefreshFoot;

public class CityWide_CommonModule_SmartRefreshFoot extends PublicProject_CommonModule_SmartRefreshFoot{
    public CityWide_CommonModule_SmartRefreshFoot(@NonNull Context context){
        super(context);
    }

    public CityWide_CommonModule_SmartRefreshFoot(@NonNull Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
    }

    public CityWide_CommonModule_SmartRefreshFoot(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }
}
