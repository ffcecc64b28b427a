/*
 * Supplies SmartRefreshLayout with a default footer. Each call builds a new city-wide footer for
 * the given context and ignores the layout argument.
 */
package com.teltarex.citywide.commonmodule.Base;

import android.content.Context;

import com.teltarex.citywide.commonmodule.CustomView.CityWide_CommonModule_SmartRefreshFoot;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

final class CityWide_CommonModule_RefreshFooterCreator implements DefaultRefreshFooterCreator{
    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout){
        return new CityWide_CommonModule_SmartRefreshFoot(context);
    }
}
