/*
 * Adapts the image picker's ImageLoader interface to the app's image loader singleton, passing the
 * picked file path with the requested width and height to displayImageCustom.
 */
package com.teltarex.oilBenefit.commonmodule.Util;

import android.app.Activity;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Imagepicker
 */
public class OilBenefit_CommonModule_ImagepickerImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImageCustom("" + new File(path).toString(), imageView, width, height);
    }

    @Override
    public void clearMemoryCache() {

    }
}
