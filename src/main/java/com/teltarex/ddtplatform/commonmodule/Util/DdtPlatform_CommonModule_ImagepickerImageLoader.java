/*
 * Adapts the image picker library's ImageLoader interface to the module's shared image loader,
 * passing the target width and height through.
 */
package com.teltarex.ddtplatform.commonmodule.Util;

import android.app.Activity;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/*******************************************************************************
 * Description: 自定义图片加载框架
 *******************************************************************************/

public class DdtPlatform_CommonModule_ImagepickerImageLoader implements ImageLoader  {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // new File(path).toString() returns the path as a String, and the empty-string prefix
        // keeps the argument a String; a null path throws at the File constructor.
        DdtPlatform_CommonModule_ImageLoaderUtils.getInstance(activity.getApplicationContext()).displayImageCustom("" + new File(path).toString(), imageView, width, height);
    }

    @Override
    public void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }

}
