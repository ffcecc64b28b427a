/*
 * Small working replacement for the image picker's CropImageView: an ImageView that shows a focus
 * frame (a rectangle or a circle, see Style) over a darkened image, lets the user move and pinch
 * the image under it, and crops the part inside the frame to a bitmap or a PNG file.
 */
package com.lzy.imagepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the part of the image inside a centred focus frame to a bitmap or a PNG file. One matrix,
 * moved by one-finger drags and scaled by pinches, places the image under the frame, and the crop
 * replays that same matrix. Unlike the library's view, this stub takes its frame size, colours and
 * style only from code, never from XML attributes, and saves on the caller's thread.
 */
public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        void onBitmapSaveError(File file);
    }

    private Style mStyle = Style.RECTANGLE;
    private int mFocusWidth;
    private int mFocusHeight;
    private int mMaskColor = 0xAF000000;
    private int mBorderColor = 0xAA808080;
    private final RectF mFocusRect = new RectF();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mFocusPath = new Path();
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private float mLastX;
    private float mLastY;
    private boolean mMatrixReady;
    private OnBitmapSaveCompleteListener mSaveListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The AttributeSet only reaches ImageView. This stub always starts with a 250dp square
        // rectangle frame and the default colours, while the library's view reads these from its
        // XML attributes.
        int size = (int) (250 * getResources().getDisplayMetrics().density);
        mFocusWidth = size;
        mFocusHeight = size;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mBorderPaint.setColor(mBorderColor);
        mMaskPaint.setColor(mMaskColor);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    public Style getFocusStyle() {
        return mStyle;
    }

    public void setFocusStyle(Style style) {
        mStyle = style == null ? Style.RECTANGLE : style;
        invalidate();
    }

    public int getFocusWidth() {
        return mFocusWidth;
    }

    public void setFocusWidth(int width) {
        mFocusWidth = width;
        mMatrixReady = false;
        requestLayout();
    }

    public int getFocusHeight() {
        return mFocusHeight;
    }

    public void setFocusHeight(int height) {
        mFocusHeight = height;
        mMatrixReady = false;
        requestLayout();
    }

    public void setMaskColor(int color) {
        mMaskColor = color;
        mMaskPaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        mSaveListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mMatrixReady = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        float fw = Math.min(mFocusWidth, w);
        float fh = Math.min(mFocusHeight, h);
        mFocusRect.set((w - fw) / 2f, (h - fh) / 2f, (w + fw) / 2f, (h + fh) / 2f);
        if (!mMatrixReady) {
            fitImageToFocus();
        }
    }

    /** Scales the image so it covers the focus frame and centres it there. */
    private void fitImageToFocus() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || getWidth() == 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        float scale = Math.max(mFocusRect.width() / dw, mFocusRect.height() / dh);
        mMatrix.reset();
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(mFocusRect.centerX() - dw * scale / 2f, mFocusRect.centerY() - dh * scale / 2f);
        setImageMatrix(mMatrix);
        mMatrixReady = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mFocusPath.reset();
        if (mStyle == Style.CIRCLE) {
            float r = Math.min(mFocusRect.width(), mFocusRect.height()) / 2f;
            mFocusPath.addCircle(mFocusRect.centerX(), mFocusRect.centerY(), r, Path.Direction.CCW);
        } else {
            mFocusPath.addRect(mFocusRect, Path.Direction.CCW);
        }
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(mMaskColor);
        Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPath(mFocusPath, clear);
        canvas.restoreToCount(save);
        canvas.drawPath(mFocusPath, mBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    setImageMatrix(mMatrix);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The part of the image inside the focus frame, scaled to expectWidth x expectHeight (the
     * frame's size when 0). A circle frame gives a bitmap with transparent corners unless
     * isSaveRectangle.
     */
    public Bitmap getCropBitmap(int expectWidth, int expectHeight, boolean isSaveRectangle) {
        Drawable d = getDrawable();
        if (d == null || mFocusRect.isEmpty()) {
            return null;
        }
        int outW = expectWidth > 0 ? expectWidth : (int) mFocusRect.width();
        int outH = expectHeight > 0 ? expectHeight : (int) mFocusRect.height();
        Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (mStyle == Style.CIRCLE && !isSaveRectangle) {
            Path clip = new Path();
            clip.addCircle(outW / 2f, outH / 2f, Math.min(outW, outH) / 2f, Path.Direction.CCW);
            canvas.clipPath(clip);
        }
        canvas.scale(outW / mFocusRect.width(), outH / mFocusRect.height());
        canvas.translate(-mFocusRect.left, -mFocusRect.top);
        canvas.concat(mMatrix);
        d.draw(canvas);
        return out;
    }

    /** Crops (see getCropBitmap) and writes a PNG into folder; tells the listener how it went. */
    public File saveBitmapToFile(File folder, int expectWidth, int expectHeight, boolean isSaveRectangle) {
        // The save runs on the calling thread and the listener is told before this returns. The
        // library's saveBitmapToFile returns nothing, writes the file on a background thread and
        // reports back through a main-thread Handler.
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = getCropBitmap(expectWidth, expectHeight, isSaveRectangle);
        boolean ok = false;
        if (bitmap != null) {
            if (!folder.exists()) {
                folder.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                ok = false;
            }
        }
        if (mSaveListener != null) {
            if (ok) {
                mSaveListener.onBitmapSaveSuccess(file);
            } else {
                mSaveListener.onBitmapSaveError(file);
            }
        }
        return ok ? file : null;
    }
}
