/*
 * ImageView that draws its image clipped to the largest circle centred in the view, and then draws
 * a white 2dp ring over the edge. The scale type is forced to CENTER_CROP, so the circle is
 * filled.
 */
package com.teltarex.fightGroup.fightGroupModule.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：按控件内切圆裁剪图片，并画一圈白色描边
 */
public class CircleImageView extends ImageView {

    private final Path clipPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // The stroke is 2dp in pixels, so on a screen with density 3 it is 6px wide.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // In a 100x60 view the centre is (50, 30) and the radius is 30, the smaller half-size.
        float radius = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // The canvas is restored before the ring is drawn, so the ring is not clipped.
        canvas.restoreToCount(save);
        float half = borderPaint.getStrokeWidth() / 2f;
        // The ring is pulled in by half its width so the whole stroke lies inside the image
        // circle. With radius 30 and a 6px stroke it is drawn at 27 and covers 24 to 30.
        canvas.drawCircle(cx, cy, radius - half, borderPaint);
    }
}
