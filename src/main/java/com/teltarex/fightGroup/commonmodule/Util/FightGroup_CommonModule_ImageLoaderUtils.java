/*
 * Supplies one shared image loader that uses the no-image drawable for both errors and
 * placeholders. Before calling the inherited display methods, it turns paths without http into
 * full URLs under the image server path. A null URL is ignored and leaves the ImageView unchanged.
 */
package com.teltarex.fightGroup.commonmodule.Util;

import android.widget.ImageView;

import com.teltarex.fightGroup.commonmodule.HttpRequest.FightGroup_CommonModule_HttpPath;
import com.teltarex.fightGroup.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_ImageLoaderUtils;

public class FightGroup_CommonModule_ImageLoaderUtils extends PublicProject_CommonModule_ImageLoaderUtils {

    static FightGroup_CommonModule_ImageLoaderUtils mCityWideCommonModuleImageLoaderUtils;

    /**
     * Creation is double-checked inside an already synchronized method. The error and placeholder
     * drawables are reassigned on every call, so each getInstance resets these static fields.
     */
    public static synchronized FightGroup_CommonModule_ImageLoaderUtils getInstance() {
        if (mCityWideCommonModuleImageLoaderUtils == null) {
            synchronized (FightGroup_CommonModule_ImageLoaderUtils.class) {
                if (mCityWideCommonModuleImageLoaderUtils == null) {
                    mCityWideCommonModuleImageLoaderUtils = new FightGroup_CommonModule_ImageLoaderUtils();
                }
            }
        }
        imgError = R.drawable.publicproject_commonmodule_icon_no_image;
        imgPlaceholder = R.drawable.publicproject_commonmodule_icon_no_image;
        return mCityWideCommonModuleImageLoaderUtils;
    }

    @Override
    public void displayImage(String PACKAGE_IMAGE_URL, ImageView imageView) {
        if (PACKAGE_IMAGE_URL!=null){
            // A path containing http anywhere is left as is; otherwise, for example, img/a.png
            // becomes IMG_SERVICE_PATH followed by img/a.png.
            if (!PACKAGE_IMAGE_URL.contains("http") && !PACKAGE_IMAGE_URL.contains("https"))
                PACKAGE_IMAGE_URL = FightGroup_CommonModule_HttpPath.IMG_SERVICE_PATH + PACKAGE_IMAGE_URL;
            super.displayImage(PACKAGE_IMAGE_URL, imageView);
        }
    }

    @Override
    public void displayMemoryCacheNoAnimateImage(String uri, ImageView imageView) {
        if (uri!=null){
            // Uses the same prefixing rule as displayImage before the no-animation memory-cache
            // display.
            if (!uri.contains("http") && !uri.contains("https"))
                uri = FightGroup_CommonModule_HttpPath.IMG_SERVICE_PATH + uri;
            super.displayMemoryCacheNoAnimateImage(uri, imageView);
        }
    }

}
