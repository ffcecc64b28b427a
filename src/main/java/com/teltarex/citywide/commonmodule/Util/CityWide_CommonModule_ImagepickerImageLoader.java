/*
 * Adapts the image picker's ImageLoader interface to the city module's singleton loader, showing
 * local file paths at the requested size; clearMemoryCache does nothing.
 */
package com.teltarex.citywide.commonmodule.Util;

import android.app.Activity;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class CityWide_CommonModule_ImagepickerImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Goes through displayImageCustom, which is not overridden in that class, so no server
        // prefix is added.
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImageCustom("" + new File(path).toString(), imageView,width,height);
    }
    @Override
    public void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }
}
