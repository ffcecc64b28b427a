/*
 * Pull-up "load more" footer that adds nothing to ClassicsFooter. Its three constructors forward
 * to the matching parent constructors, so it can be created in code or inflated from XML with or
 * without a style attribute.
 */
package com.teltarex.publicproject.commonmodule.CustomView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * 功能描述：上拉加载更多的foot（经典样式）
 */
public class PublicProject_CommonModule_SmartRefreshFoot extends ClassicsFooter {

    public PublicProject_CommonModule_SmartRefreshFoot(@NonNull Context context) {
        super(context);
    }

    public PublicProject_CommonModule_SmartRefreshFoot(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PublicProject_CommonModule_SmartRefreshFoot(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
