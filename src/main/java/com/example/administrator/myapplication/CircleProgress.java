/*
 * Draws a circular progress ring over a layout that it inflates into itself. The ring is a
 * gradient stroke arc that starts at twelve o'clock, with a small filled dot at its current end
 * and a centred text label. Callers set the maximum with setMax and turn drawing on with
 * setProgressEnable, then push values through setProcess. Only setProcess triggers a redraw, so
 * the other two should be called before it. The arc's bounds come from the inflated child rl and
 * are cached on the first draw.
 */
package com.example.administrator.myapplication;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CircleProgress extends RelativeLayout {
        /**
         * Drawing gate: onDraw needs both this flag and a positive max before it draws anything.
         */
        private boolean mProgressEnable;
        private int CIRCLE_LINE_COLOR=Color.parseColor("#ff0000");
        /**
         * Stroke width in pixels; it is also the inset of the arc bounds from rl's edges, so the
         * stroke stays inside rl.
         */
        private int CIRCLE_LINE_SIEZ=5;
        /**
         * Arc bounds, built on the first enabled draw and reused on every later draw.
         */
        private RectF mOval;
        private RelativeLayout rl;
        //用于定义的圆弧的渐变色
        int[] colors = new int[]{0x00FF4081, 0xFFFF4081};
        Paint mDotPaint = new Paint();
        private int mProgress;
        /**
         * Zero turns drawing off, and the check on it also protects the divisions in onDraw.
         */
        private int mMax = 0;
        Paint mPaint=new Paint();
        public CircleProgress(Context context, AttributeSet attrs) {
            super(context, attrs);
            LayoutInflater layoutInflater=LayoutInflater.from(context);
            View root=layoutInflater.inflate(R.layout.activity_circleprogress,this);
            rl= (RelativeLayout) root.findViewById(R.id.rl);
            // The layout holds no text view, so setText's label is added here, centred in rl.
            mTv = new TextView(context);
            LayoutParams tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvParams.addRule(CENTER_IN_PARENT);
            rl.addView(mTv, tvParams);
            // A ViewGroup is marked willNotDraw by default, which would skip onDraw.
            setWillNotDraw(false);

        }


    public CircleProgress(Context context) {
        this(context,null);
    }

    /**
     * Converts dp to pixels, rounding half away from zero: 2 dp at density 2.75 gives 5.5 + 0.5 =
     * 6.
     */
    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + (dip >= 0 ? 0.5f : -0.5F));
    }
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#00000000"));
        // Nothing is drawn until setMax gives a max above 0.
        if(mProgressEnable && mMax > 0) {
            if (mOval == null) {
                mOval = new RectF(rl.getLeft() + CIRCLE_LINE_SIEZ,
                        rl.getTop() + CIRCLE_LINE_SIEZ,
                        rl.getRight() - CIRCLE_LINE_SIEZ,
                        rl.getBottom() - CIRCLE_LINE_SIEZ);
            }
            // Sweep in degrees: progress 300 of max 600 gives 180, which is half a ring.
            float percent = mProgress*360 * 1.0f / mMax;
                //设置画笔的颜色
                mPaint.setAntiAlias(true);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(CIRCLE_LINE_SIEZ);
                mPaint.setColor(CIRCLE_LINE_COLOR);
                //设置画笔头为圆笔头
                mPaint.setStrokeCap(Paint.Cap.ROUND);

                mDotPaint.setStrokeWidth(1);
                mDotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mDotPaint.setStrokeCap(Paint.Cap.ROUND);
                mDotPaint.setColor(CIRCLE_LINE_COLOR);
                mDotPaint.setAntiAlias(true);


                canvas.save();
                // Rotates about rl's centre by the progress angle. The division is done in
                // integers before the float multiply, so progress 1 of 600 gives 0 degrees and 300
                // of 600 gives 180.
                canvas.rotate(mProgress*360/mMax*1.0f,rl.getWidth()/2,rl.getHeight()/2);//进度到达的圆点
                // Before the rotation the dot sits at the top centre, inset by the stroke size, so
                // the rotation carries it to the arc's leading end. save and restore keep the
                // rotation off the arc drawn next.
                canvas.drawCircle(rl.getWidth()/2+CIRCLE_LINE_SIEZ,0+CIRCLE_LINE_SIEZ, dipToPx(2), mDotPaint);
                canvas.restore();
                // The gradient runs from fully transparent to opaque pink around a point near the
                // top, which gives the arc a fading tail.
                SweepGradient sweepGradient = new SweepGradient(canvas.getWidth()/2-CIRCLE_LINE_SIEZ,0,colors,null);
                mPaint.setShader(sweepGradient);
                // Starts at -90 degrees (twelve o'clock) and sweeps clockwise; the extra 0.5
                // degree keeps a visible cap when progress is zero.
                canvas.drawArc(mOval,
                        -90f,
                        percent+0.5f,
                        false,
                        mPaint);

        }
    }
    public void setMax(int max) {
        // Does not redraw; setProcess must follow for the change to show.
        mMax = max;
    }

    public void setProcess(int process) {
        mProgress = process;
        // Requests onDraw, which recomputes the sweep from mProgress and mMax.
        invalidate();
    }

    public void setProgressEnable(boolean enable) {
        mProgressEnable = enable;
    }
    private TextView mTv;
    public void setText(String str){
        mTv.setText(str);
    }
}
