/*
 * Adapts the image picker's ImageLoader to this module's shared loader and passes the requested
 * width and height through; clearMemoryCache does nothing.
 */
package com.teltarex.fightGroup.commonmodule.Util;

import android.app.Activity;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class FightGroup_CommonModule_ImagepickerImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // new File(path).toString() passes the path on in the form File normalises it to.
        FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImageCustom("" + new File(path).toString(), imageView, width, height);
    }

    @Override
    public void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }

}
