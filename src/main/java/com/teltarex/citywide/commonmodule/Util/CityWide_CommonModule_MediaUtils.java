/*
 * Configures the shared ImagePicker singleton and then starts its grid activity for a result.
 * Single-image calls enable cropping with the given frame shape; multi-image calls disable
 * cropping and set a selection limit.
 */
package com.teltarex.citywide.commonmodule.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

/**
 * 选择图片：拍照或相册，结果以 requestCode 100、resultCode 1004 返回（extra_result_items）
 */
public class CityWide_CommonModule_MediaUtils {
    /**
     * 选择图片的请求码
     */
    public static final int REQUEST_CODE_SELECT = 100;

    /**
     * 单张图片（裁剪）
     *
     * @param isTakePhoto true 直接拍照，false 从相册选择
     * @param style       裁剪框形状
     */
    public static void openMedia(Context context, boolean isTakePhoto, CropImageView.Style style) {
        // ImagePicker is a singleton, so options persist between calls. Each method therefore sets
        // every option it relies on, such as the multi-mode and crop flags.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new CityWide_CommonModule_ImagepickerImageLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        imagePicker.setStyle(style);
        Intent intent = new Intent(context, ImageGridActivity.class);
        // The extra decides between the camera and the album. The cast below requires the context
        // to be an Activity.
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, isTakePhoto);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * 多张图片
     *
     * @param maxNum 最多可选的张数
     */
    public static void openMediaMore(Context context, int maxNum) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new CityWide_CommonModule_ImagepickerImageLoader());
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(false);
        // maxNum caps how many images can be selected at once.
        imagePicker.setSelectLimit(maxNum);
        Intent intent = new Intent(context, ImageGridActivity.class);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * 多张图片（结果返回给Fragment）
     */
    public static void openMediaMore(Fragment fragment, int maxNum) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new CityWide_CommonModule_ImagepickerImageLoader());
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(false);
        imagePicker.setSelectLimit(maxNum);
        // Starting through the fragment sends the result to the fragment's onActivityResult
        // instead of the activity's.
        Intent intent = new Intent(fragment.getContext(), ImageGridActivity.class);
        fragment.startActivityForResult(intent, REQUEST_CODE_SELECT);
    }
}
