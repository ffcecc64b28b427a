/*
 * Gives this app module its own refresh footer view type by subclassing the shared footer. Each
 * constructor passes its arguments unchanged to the matching parent constructor and adds no state,
 * so all layout and behaviour come from the parent.
 */
package com.teltarex.oilBenefit.commonmodule.CustomView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.teltarex.publicproject.commonmodule.CustomView.PublicProject_CommonModule_SmartRefreshFoot;

public class OilBenefit_CommonModule_SmartRefreshFoot extends PublicProject_CommonModule_SmartRefreshFoot {
    public OilBenefit_CommonModule_SmartRefreshFoot(@NonNull Context context) {
        super(context);
    }

    public OilBenefit_CommonModule_SmartRefreshFoot(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OilBenefit_CommonModule_SmartRefreshFoot(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
