/*
 * Draws one Bitmap per picker cell, fitted inside the cell with its aspect ratio kept and centred
 * both ways. The centre cell uses the full cell size; every other cell uses 80% of it. One Paint
 * and one RectF are reused for every item drawn.
 */
package com.teltarex.publicproject.commonmodule.CustomView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.List;

/**
 * 图片滚动选择器：每格按比例缩放显示一张图片，选中项居中且不缩小
 */
public class PublicProject_CommonModule_BitmapScrollPicker extends PublicProject_CommonModule_ScrollPickerView<Bitmap> {

    /**
     * The bitmap filter smooths scaled images. Both objects are reused so that onDraw does not
     * allocate.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private RectF mRect = new RectF();

    public PublicProject_CommonModule_BitmapScrollPicker(Context context) {
        this(context, null);
    }

    public PublicProject_CommonModule_BitmapScrollPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublicProject_CommonModule_BitmapScrollPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void drawItem(Canvas canvas, List<Bitmap> data, int position, int relative, float itemSize, float left) {
        Bitmap bitmap = data.get(position);
        // A zero width or height would divide by zero in the ratio below; null entries leave the
        // cell empty.
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return;
        }
        float scale = relative == 0 ? 1f : 0.8f;
        float maxW = itemSize * scale;
        float maxH = getHeight() * scale;
        // Example: a 100-wide cell in a 60-high view, a 200×100 bitmap and a side cell (scale 0.8)
        // give maxW 80, maxH 48 and ratio min(0.4, 0.48) = 0.4, so an 80×40 image is drawn.
        float ratio = Math.min(maxW / bitmap.getWidth(), maxH / bitmap.getHeight());
        float w = bitmap.getWidth() * ratio;
        float h = bitmap.getHeight() * ratio;
        float cx = left + itemSize / 2f;
        float cy = getHeight() / 2f;
        mRect.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
        // A null source rect draws the whole bitmap scaled into mRect.
        canvas.drawBitmap(bitmap, null, mRect, mPaint);
    }
}
