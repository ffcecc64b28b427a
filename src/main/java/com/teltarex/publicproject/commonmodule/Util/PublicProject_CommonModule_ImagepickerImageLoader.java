/*
 * Adapts the image picker's loader interface to the module's own image loader, passing the picked
 * path and target size through.
 */
package com.teltarex.publicproject.commonmodule.Util;

import android.app.Activity;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * 图片选择器  图片加载
 */

public class PublicProject_CommonModule_ImagepickerImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Round-tripping through File normalizes the path, e.g. a/b//c.jpg/ becomes a/b/c.jpg; a
        // null path throws NullPointerException here.
        File tempFile = new File(path);
        String normalizedPath = tempFile.toString();
        StringBuilder strb = new StringBuilder(100);
        strb.append(normalizedPath);

        PublicProject_CommonModule_ImageLoaderUtils.getInstance().displayImageCustom(strb.toString(), imageView, width, height);

    }

    @Override
    public void clearMemoryCache() {

    }
}
