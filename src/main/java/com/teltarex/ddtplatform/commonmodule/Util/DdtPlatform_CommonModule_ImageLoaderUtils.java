/*
 * Provides a lazily created, shared image loader for this module. On every getInstance call it
 * also resets the parent class's static error and placeholder images to the module's no-image
 * drawable.
 */
package com.teltarex.ddtplatform.commonmodule.Util;

import android.content.Context;

import com.teltarex.ddtplatform.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_ImageLoaderUtils;

/*******************************************************************************
 * Description:ImageLoaderUtil
 *******************************************************************************/

public class DdtPlatform_CommonModule_ImageLoaderUtils extends PublicProject_CommonModule_ImageLoaderUtils {

    static DdtPlatform_CommonModule_ImageLoaderUtils mCityWideCommonModuleImageLoaderUtils;

    /**
     * 获取单例,并设置默认的错误图和占位图
     *
     * @return
     */
    public synchronized static DdtPlatform_CommonModule_ImageLoaderUtils getInstance(Context context) {
        // The method is already synchronized, so the inner check under the class lock repeats the
        // same guard. The first call creates the instance and later calls reuse it.
        if (mCityWideCommonModuleImageLoaderUtils == null) {
            synchronized (DdtPlatform_CommonModule_ImageLoaderUtils.class) {
                if (mCityWideCommonModuleImageLoaderUtils == null) {
                    mCityWideCommonModuleImageLoaderUtils = new DdtPlatform_CommonModule_ImageLoaderUtils();
                }
            }
        }
        // This runs on each call, not only on creation, so any other value written to these static
        // fields is overwritten here.
        PublicProject_CommonModule_ImageLoaderUtils.imgError = R.drawable.publicproject_commonmodule_icon_no_image;
        PublicProject_CommonModule_ImageLoaderUtils.imgPlaceholder = R.drawable.publicproject_commonmodule_icon_no_image;

        return mCityWideCommonModuleImageLoaderUtils;
    }


}
