/*
 * Loads images into ImageViews through Glide, skipping any view whose Activity is finishing. Most
 * methods set the shared placeholder and every method sets the shared error image. They differ
 * only in size, animation or caching options.
 */
package com.teltarex.publicproject.commonmodule.Util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.teltarex.publicproject.commonmodule.R;

/**
 * 图片加载工具（Glide）：加载中与失败时显示 imgPlaceholder / imgError
 */
public class PublicProject_CommonModule_ImageLoaderUtils {

    /**
     * Public and mutable: changing these affects every later load from any caller.
     */
    public static int imgError = R.drawable.publicproject_commonmodule_icon_no_image;
    public static int imgPlaceholder = R.drawable.publicproject_commonmodule_icon_no_image;

    static PublicProject_CommonModule_ImageLoaderUtils mImageLoaderUtils;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized PublicProject_CommonModule_ImageLoaderUtils getInstance() {
        if (mImageLoaderUtils == null) {
            mImageLoaderUtils = new PublicProject_CommonModule_ImageLoaderUtils();
        }
        return mImageLoaderUtils;
    }

    /**
     * 界面已销毁时不再加载
     */
    private static boolean canLoad(ImageView imageView) {
        if (imageView == null) {
            return false;
        }
        Context context = imageView.getContext();
        // Contexts that are not Activities, such as an application context, always pass; only a
        // finishing Activity blocks the load.
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    /**
     * 加载网络图片
     */
    public void displayImage(String imageUrl, ImageView imageView) {
        if (!canLoad(imageView)) {
            return;
        }
        Glide.with(imageView.getContext()).load(imageUrl)
                .apply(new RequestOptions().placeholder(imgPlaceholder).error(imgError))
                .into(imageView);
    }

    /**
     * 按指定像素大小（宽高相同）加载网络图片
     */
    public void displayImage(String imageUrl, ImageView imageView, int size) {
        if (!canLoad(imageView)) {
            return;
        }
        // size is used for both width and height; for example 120 requests a 120 by 120 pixel
        // image.
        Glide.with(imageView.getContext()).load(imageUrl)
                .apply(new RequestOptions().placeholder(imgPlaceholder).error(imgError).override(size, size))
                .into(imageView);
    }

    /**
     * 加载图片（不做渐变动画，使用内存缓存）
     */
    public void displayMemoryCacheNoAnimateImage(String imageUrl, ImageView imageView) {
        if (!canLoad(imageView)) {
            return;
        }
        // dontAnimate drops the fade-in, so a cached image appears at once.
        Glide.with(imageView.getContext()).load(imageUrl)
                .apply(new RequestOptions().placeholder(imgPlaceholder).error(imgError).dontAnimate())
                .into(imageView);
    }

    /**
     * 加载图片，不使用缓存（验证码等每次都要重新取的图片）
     */
    public void displayImageNoneCache(Object image, ImageView imageView) {
        if (!canLoad(imageView)) {
            return;
        }
        // Accepts any model Glide can load, not only a URL, and sets no placeholder. Memory and
        // disk caches are both skipped, so every call fetches the image again.
        Glide.with(imageView.getContext()).load(image)
                .apply(new RequestOptions().error(imgError).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    /**
     * 按指定宽高加载图片
     */
    public void displayImageCustom(String imageUrl, ImageView imageView, int width, int height) {
        if (!canLoad(imageView)) {
            return;
        }
        // centerCrop fills the requested width and height, cutting off whatever does not fit the
        // aspect ratio.
        Glide.with(imageView.getContext()).load(imageUrl)
                .apply(new RequestOptions().placeholder(imgPlaceholder).error(imgError).override(width, height).centerCrop())
                .into(imageView);
    }
}
