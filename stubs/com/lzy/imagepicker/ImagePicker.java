/*
 * Small working replacement for the image picker's ImagePicker, written from its callers: the one
 * shared set of choices (image loader, single or multi mode, how many may be picked, crop or not,
 * the crop frame's shape) that ImageGridActivity reads when it opens. Picked images come back with
 * result code RESULT_CODE_ITEMS and an ArrayList<ImageItem> under EXTRA_RESULT_ITEMS.
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {

    /** Result code of a pick that returns images. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** Extra holding the picked images, an ArrayList<ImageItem>. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker sInstance;

    private ImageLoader mImageLoader;
    private boolean mMultiMode = true;
    private int mSelectLimit = 9;
    private boolean mCrop = true;
    private CropImageView.Style mStyle = CropImageView.Style.RECTANGLE;

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePicker();
        }
        return sInstance;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public boolean isMultiMode() {
        return mMultiMode;
    }

    public void setMultiMode(boolean multiMode) {
        mMultiMode = multiMode;
    }

    public int getSelectLimit() {
        return mSelectLimit;
    }

    /** At least one image may always be picked. */
    public void setSelectLimit(int selectLimit) {
        mSelectLimit = Math.max(1, selectLimit);
    }

    public boolean isCrop() {
        return mCrop;
    }

    public void setCrop(boolean crop) {
        mCrop = crop;
    }

    public CropImageView.Style getStyle() {
        return mStyle;
    }

    public void setStyle(CropImageView.Style style) {
        mStyle = style == null ? CropImageView.Style.RECTANGLE : style;
    }
}
