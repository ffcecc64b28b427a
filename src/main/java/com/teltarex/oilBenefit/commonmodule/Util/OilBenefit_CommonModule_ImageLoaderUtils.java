/*
 * Singleton image loader that turns relative image paths into full URLs by prefixing the image
 * service path before handing them to the shared parent loader. getInstance creates the instance
 * lazily and sets the error and placeholder drawables on each call.
 */
package com.teltarex.oilBenefit.commonmodule.Util;

import android.widget.ImageView;

import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpPath;
import com.teltarex.oilBenefit.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_ImageLoaderUtils;

public class OilBenefit_CommonModule_ImageLoaderUtils extends PublicProject_CommonModule_ImageLoaderUtils {

    static OilBenefit_CommonModule_ImageLoaderUtils mCityWideCommonModuleImageLoaderUtils;

    public static synchronized OilBenefit_CommonModule_ImageLoaderUtils getInstance() {
        if (mCityWideCommonModuleImageLoaderUtils == null) {
            synchronized (OilBenefit_CommonModule_ImageLoaderUtils.class) {
                if (mCityWideCommonModuleImageLoaderUtils == null) {
                    mCityWideCommonModuleImageLoaderUtils = new OilBenefit_CommonModule_ImageLoaderUtils();
                }
            }
        }

        // Set on every getInstance call, not only at creation, so both error and placeholder
        // become the no-image drawable each time.
        imgError = R.drawable.publicproject_commonmodule_icon_no_image;
        imgPlaceholder = R.drawable.publicproject_commonmodule_icon_no_image;
        return mCityWideCommonModuleImageLoaderUtils;
    }

    @Override
    public void displayImage(String url, ImageView imageView) {
        if (url != null) {
            // A url containing neither http nor https gets IMG_SERVICE_PATH prepended, e.g.
            // a/b.png becomes IMG_SERVICE_PATH + a/b.png; a null url loads nothing.
            super.displayImage((!url.contains("http") && !url.contains("https")) ? OilBenefit_CommonModule_HttpPath.IMG_SERVICE_PATH + url : url, imageView);
        }
    }

    @Override
    public void displayMemoryCacheNoAnimateImage(String url, ImageView imageView) {
        if (url != null) {
            super.displayMemoryCacheNoAnimateImage((!url.contains("http") && !url.contains("https")) ? OilBenefit_CommonModule_HttpPath.IMG_SERVICE_PATH + url : url, imageView);
        }
    }
}
