/*
 * Lays out a row of equal-size, overlapping image views whose count, size and overlap come from
 * XML attributes. init reads those attributes once, adds one placeholder ImageView per slot and
 * fixes the row width. onMeasure sizes the view from that width plus padding, and onLayout places
 * each child pileWidth past the previous child's right edge. setUrls then loads images into the
 * existing children in order.
 */
package com.teltarex.fightGroup.fightGroupModule.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_ImageLoaderUtils;
import com.teltarex.fightGroup.fightGroupModule.R;

import java.util.ArrayList;
import java.util.List;

public class PileImageView extends LinearLayout {
    private float singleImgSize = 54; //圆形图片的直径
    private List<String> urls;
    private int maxNum = 5;
    private float imgLineWidth;
    private float imgLineHeight;
    /**
     * Offset added before each image after the first; a negative value makes each image overlap
     * its left neighbour, by 7 px with the default.
     */
    private float pileWidth = -7f;
    private float finalWidth;
    private float finalHeight;

    public void setSingleImgSize(float singleImgSize) {
        this.singleImgSize = singleImgSize;
    }

    /**
     * Values above 5 become 5, while zero or negative values pass through unchanged. Children are
     * created only in init, so this can lower but never raise how many children onLayout places.
     */
    public void setMaxNum(int maxNum) {
        if(maxNum<=5){
            this.maxNum = maxNum;
        }else{
            this.maxNum = 5;
        }
    }

    public PileImageView(Context context) {
        this(context, null);
    }

    public PileImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setUrls(List<String> urls){
        // Copies the given list, so a null argument makes addAll throw. Only the first
        // min(children, urls) children are reloaded: with 3 urls and 5 children, the last two keep
        // their current image.
        this.urls.clear();
        this.urls.addAll(urls);
        for (int i = 0; i < getChildCount() && i < this.urls.size(); i++) {
            FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(this.urls.get(i), (ImageView) getChildAt(i));
        }
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PileImageView);
        maxNum = ta.getInteger(R.styleable.PileImageView_maxNum, 5);
        singleImgSize = ta.getDimension(R.styleable.PileImageView_imgSize, 54);
        pileWidth = ta.getDimension(R.styleable.PileImageView_pileWidth, -7);
        ta.recycle();

        // With the defaults this is 5 * 54 + 4 * (-7) = 242.
        imgLineWidth = maxNum * singleImgSize + (maxNum - 1) * pileWidth;
        imgLineHeight = singleImgSize;
        urls = new ArrayList<>();


        // Each child starts with the header_img placeholder because urls is still empty at this
        // point. addView gives each child LinearLayout.LayoutParams, a MarginLayoutParams
        // subclass, which the cast in onLayout needs.
        for (int i = 0; i < maxNum; i++) {
            ImageView circleImg = new ImageView(context);
            if (urls == null || urls.size() == 0) {
                circleImg.setImageResource(R.drawable.header_img);
            } else {
                FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(urls.get(i),circleImg);
            }
            addView(circleImg);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        float computeWidth = imgLineWidth + getPaddingLeft() + getPaddingRight();
        float computeHeight = imgLineHeight + getPaddingTop() + getPaddingBottom();

        // An EXACTLY width is kept only when it is at least the row width; any other mode uses the
        // row width alone. With the defaults and no padding, EXACTLY 300 gives 300, EXACTLY 200
        // gives 242 and AT_MOST 300 gives 242.
        finalWidth = computeWidth > wSpecSize ? computeWidth : wSpecSize;

        // In AT_MOST and UNSPECIFIED mode finalHeight is the computed height.
        if (hSpecMode == MeasureSpec.EXACTLY) {
            finalHeight = computeHeight > hSpecSize ? computeHeight : hSpecSize;
        } else {
            finalHeight = computeHeight;
        }

        setMeasuredDimension(wSpecMode == MeasureSpec.EXACTLY ? (int) finalWidth : (int) computeWidth
                , (int) finalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();

        for (int i = 0; i < maxNum && i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams childLp = (MarginLayoutParams) child.getLayoutParams();


            if(i!=0){
                // The margin is stored in the child's own LayoutParams. The first child gets 0, so
                // the row starts exactly at the left padding.
                childLp.leftMargin = (int) pileWidth;
            }else{
                childLp.leftMargin = 0;
            }

            int childLeftDealLeftMargin = childLeft + childLp.leftMargin;
            int childTopDealTopMargin = childTop+childLp.topMargin;
            // Every child is sized to singleImgSize rather than its measured size. With the
            // defaults and no padding, the last right edge is 188 + 54 = 242, which matches
            // imgLineWidth.
            int childRight = childLeftDealLeftMargin + (int) singleImgSize;
            int childBottom = childTopDealTopMargin + (int) singleImgSize;
            child.layout(childLeftDealLeftMargin, childTopDealTopMargin, childRight, childBottom);
            // pileWidth is applied once, as the next left margin. With the defaults and no
            // padding, the images start at 0, 47, 94, 141 and 188.
            childLeft = childRight;
        }

    }
}
