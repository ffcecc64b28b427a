/*
 * Draws a bar chart from the parallel label and value arrays given to the constructor. On each
 * onDraw it fills the background white, then init recomputes the scales, the baseline and the
 * paints from the current view size, and the axis, labels, bars and values are drawn in that
 * order. Every bar except the last rises in pink above a shared baseline, while the last hangs
 * below it in grey, with its label and value flipped to match. One yScale step of pixels stands
 * for 100 data units.
 */
package com.obtevo.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

public class CustomBarCharts extends View {
    private int yScale;//y轴刻度尺
    private int xScale;//x轴刻度尺
    private int margin = 30;//边距
    private String[] xLabel; //x轴的标注
    private int[] dataList;//数据
    private int xPoint;//原点坐标x
    private int yPoint;//坐标y
    private Paint paintAxes;//坐标轴画笔
    private TextPaint paintCoordinate;//刻度画笔
    private Paint paintValue;
    private Paint paintRectF;
    /**
     * A fixed number of pixels added to every bar's length; it also lifts the baseline and pushes
     * the last label and value away from it.
     */
    private int addNum = 50;

    public CustomBarCharts(Context context) {
        super(context);
    }

    public CustomBarCharts(Context context, String[] xLabel, int[] dateList) {
        super(context);
        this.xLabel = xLabel;
        this.dataList = dateList;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#FFFFFF"));
        // The one-argument constructor leaves both arrays null, so such a view shows only the
        // white fill.
        if (xLabel == null || dataList == null) {
            return;
        }
        init();
        drawAxesLine(canvas, paintAxes);
        drawCoordinate(canvas, paintCoordinate);
        drawBar(canvas, paintRectF, dataList);
        drawValue(canvas, paintValue, dataList);

    }

    /**
     * 画坐标轴
     */
    private void drawAxesLine(Canvas canvas, Paint paint) {
        int left = margin / 6;
        // With margin 30, left is 5, so the line runs at baseline height from x = 0 to the view's
        // full width.
        canvas.drawLine(xPoint - 25 - 5, yPoint, this.getWidth() - left + 5, yPoint, paint);
    }

    /**
     * 画x轴的刻度和标注
     */
    private void drawCoordinate(Canvas canvas, Paint paint) {
        for (int i = 0; i <= xLabel.length - 1; i++) {
            paint.setTextAlign(Paint.Align.CENTER);
            int startX = xPoint + xScale * i;
            // Each label wraps at 60 px, the same width as a bar.
            StaticLayout myStaticLayout = new StaticLayout(xLabel[i], paintCoordinate, 60, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            // Saving and restoring keeps each translate from adding to the next label's offset.
            canvas.save();
            // The last bar points downward, so its label goes 50 px above the baseline instead of
            // 10 px below it.
            if (i == xLabel.length - 1) {
                canvas.translate(startX, yPoint - addNum);
            } else {
                canvas.translate(startX, yPoint + 10);
            }
            myStaticLayout.draw(canvas);
            canvas.restore();//记得restore
        }
    }

    /**
     * 画柱
     */
    private void drawBar(Canvas canvas, Paint paint, int[] weightValue) {
        // The loop runs over xLabel's length, so the values array needs at least that many
        // entries.
        for (int b = 0; b <= xLabel.length - 1; b++) {
            int startX = xPoint + xScale * b; //startX是每一个柱形矩形起点
            RectF rectF;
            if (b == xLabel.length - 1) {
                // The last bar runs from the baseline down to its value plus addNum: with yScale
                // 20, yPoint 475 and a value of 500 it spans y 475 to 625.
                rectF = new RectF(startX - 30, yPoint, startX + 30, toYDouw(weightValue[b]) + addNum);//确定矩形的起点和结束点坐标
                paint.setColor(Color.parseColor("#e8e8e8"));
            } else {
                // The other bars run up from the baseline: with the same numbers, a value of 300
                // gives a top at 475 - 60 - 50 = 365.
                rectF = new RectF(startX - 30, toY(weightValue[b]) - addNum, startX + 30, yPoint);//确定矩形的起点和结束点坐标
                paint.setColor(Color.parseColor("#fecdc4"));
            }
            canvas.drawRect(rectF, paint);//画矩形
        }
    }

    /**
     * 画数字
     */
    private void drawValue(Canvas canvas, Paint paint, int[] weightValue) {
        paint.setColor(Color.parseColor("#666666"));
        for (int b = 0; b <= xLabel.length - 1; b++) {
            if (b == xLabel.length - 1) {
                // The text baseline sits 18 px below the end of the downward bar.
                canvas.drawText("" + weightValue[b], xPoint + xScale * b, toYDouw(weightValue[b]) + 18 + addNum, paintValue);
            } else {
                // The value is drawn 8 px above the top of an upward bar.
                canvas.drawText("" + weightValue[b], xPoint + xScale * b, toY(weightValue[b]) - 8 - addNum, paintValue);
            }
        }
    }


    /**
     * 坐标系初始化
     */
    private void init() {
        // n labels leave n - 1 gaps, so bar centres run from margin to width - margin. A width of
        // 660 with 5 labels gives xScale 150 and centres at 30, 180, 330, 480 and 630. The divisor
        // needs at least two labels.
        xScale = (getWidth() - margin * 2) / (xLabel.length - 1);//x轴刻度
        // The drawable height is split into 30 steps of 100 data units each, so a height of 660
        // gives yScale 20.
        yScale = (getHeight() - margin * 2) / 30;//y轴刻度
        xPoint = margin;//xPoint:坐标原点x坐标
        // Raises the baseline by the last value's depth so the downward bar fits: height 660,
        // yScale 20 and a last value of 500 give 660 - 100 - 30 - 5 - 50 = 475. Here /100 is
        // integer division, so 550 counts as 5 steps. The baseline reads dataList's last entry,
        // while drawBar reads index xLabel.length - 1; the two are the same entry when the arrays
        // have equal length.
        yPoint = getHeight() - (dataList[dataList.length - 1]/100) * yScale - margin - 5 - addNum;//yPoint:坐标原点y坐标


        //初始化坐标轴画笔
        paintAxes = new Paint();
        paintAxes.setStyle(Paint.Style.STROKE);//设置空心
        paintAxes.setAntiAlias(true);//消除锯齿
        paintAxes.setDither(true);//设置抖动
        paintAxes.setColor(Color.parseColor("#fecdc4"));//设置颜色
        paintAxes.setStrokeWidth(1);//设置宽度
        //初始化刻度画笔
        paintCoordinate = new TextPaint();
        paintCoordinate.setStyle(Paint.Style.STROKE);
        paintCoordinate.setDither(true);//设置抖动
        paintCoordinate.setAntiAlias(true);//消除锯齿
        paintCoordinate.setColor(Color.parseColor("#808080"));
        paintCoordinate.setTextSize(26);
        //初始化矩形画笔
        paintRectF = new Paint();
        // No colour is set here; drawBar sets it for each bar.
        paintRectF.setStyle(Paint.Style.FILL);//设置实心
        paintRectF.setDither(true);//设置抖动
        paintRectF.setAntiAlias(true);//消除锯齿
        paintRectF.setStrokeWidth(20);//设置宽度

        //初始化数值画笔
        paintValue = new Paint();
        paintValue.setStyle(Paint.Style.STROKE);//设置空心
        paintValue.setAntiAlias(true);//消除锯齿
        paintValue.setDither(true);//设置抖动
        paintValue.setTextAlign(Paint.Align.CENTER);
        paintValue.setTextSize(26);
    }

    /**
     * 中间变量（转换y坐标）
     */
    private float toY(int number) {
        // Float division keeps fractions: 250 becomes 2.5 steps, or 50 px when yScale is 20.
        // Subtracting from yPoint moves the point up the screen.
        float mx = number / 100f;
        float result = 0f;
        try {
            result = yPoint - yScale * mx;
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 中间变量（转换y坐标）
     */
    private float toYDouw(int number) {
        // Mirrors toY by adding to yPoint, which moves the point down from the baseline; only the
        // last bar and its value use it.
        float mx = number / 100f;
        float result = 0f;
        try {
            result = yPoint + yScale * mx;
        } catch (Exception e) {

        }
        return result;
    }

}
