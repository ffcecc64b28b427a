/*
 * Singleton image loader that extends the shared project loader, resolving relative image paths
 * against the city module's image server before delegating display to the superclass.
 */
package com.teltarex.citywide.commonmodule.Util;

import android.widget.ImageView;

import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpPath;
import com.teltarex.citywide.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_ImageLoaderUtils;

/**
 * Description:图片加载类
 */

public class CityWide_CommonModule_ImageLoaderUtils extends PublicProject_CommonModule_ImageLoaderUtils {

    static CityWide_CommonModule_ImageLoaderUtils mCityWideCommonModuleImageLoaderUtils;

    public static synchronized CityWide_CommonModule_ImageLoaderUtils getInstance() {

        // Double-checked creation inside an already synchronized method; the instance is built
        // once and then reused.
        if (mCityWideCommonModuleImageLoaderUtils == null) {
            synchronized (CityWide_CommonModule_ImageLoaderUtils.class) {
                if (mCityWideCommonModuleImageLoaderUtils == null) {
                    mCityWideCommonModuleImageLoaderUtils = new CityWide_CommonModule_ImageLoaderUtils();
                }
            }
        }

        // Runs on every getInstance call, resetting the inherited error and placeholder drawables
        // to the no-image icon.
        imgError = R.drawable.publicproject_commonmodule_icon_no_image;
        imgPlaceholder = R.drawable.publicproject_commonmodule_icon_no_image;
        return mCityWideCommonModuleImageLoaderUtils;
    }

    @Override
    public void displayImage(String imageUrl, ImageView imageView) {
        // A null URL is ignored and the view keeps its current content.
        if (imageUrl != null) {
            // Any URL without "http" gets IMG_SERVICE_PATH prefixed, e.g. "upload/a.jpg" becomes
            // IMG_SERVICE_PATH + "upload/a.jpg"; http and https URLs pass unchanged.
            super.displayImage((!imageUrl.contains("http") && !imageUrl.contains("https")) ? (CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH + imageUrl) : imageUrl, imageView);
        }
    }

    @Override
    public void displayMemoryCacheNoAnimateImage(String imageUrl, ImageView imageView) {
        if (imageUrl != null) {
            // Same prefix rule as displayImage, for the memory-cache variant without animation.
            super.displayMemoryCacheNoAnimateImage((!imageUrl.contains("http") && !imageUrl.contains("https")) ? (CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH + imageUrl) : imageUrl, imageView);
        }
    }
}
