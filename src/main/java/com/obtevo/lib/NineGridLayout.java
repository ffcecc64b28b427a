/*
 * Shows a list of picture URLs as square cells in a grid, or as a single picture with its own
 * size. setUrlList stores a copy of the list. notifyDataSetChanged rebuilds all children, chooses
 * rows and columns and asks the subclass to load each picture. onMeasure and onLayout then size
 * and place the cells from mSingleWidth, mRows, mColumns and mSpacing. The first build waits until
 * onMeasure has learned the available width and then runs through post.
 */
package com.obtevo.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine pictures: one picture is sized by the subclass (displayOneImage), four go
 * in two columns, any other count in three columns. With more than nine and showAll off, the
 * ninth cell carries a "+N" mark. Subclasses load the pictures and handle clicks.
 */
public abstract class NineGridLayout extends ViewGroup {
    /**
     * Used as-is in pixels, not scaled by density.
     */
    private static final float DEFAULT_SPACING = 3f;
    /**
     * Number of cells shown when showAll is off.
     */
    private static final int MAX_COUNT = 9;

    protected Context mContext;
    private float mSpacing = DEFAULT_SPACING;
    /**
     * Columns and rows are set by generateChildrenLayout, or to 1 for a single picture; both are 0
     * before the first build.
     */
    private int mColumns;
    private int mRows;
    /**
     * Inner width without horizontal padding, taken from the last measure.
     */
    private int mTotalWidth;
    /**
     * Side length of one grid cell, or the width of the single picture.
     */
    private int mSingleWidth;

    private boolean mIsShowAll = false;
    /**
     * Stays true until the first measure that has a width. Until then setUrlList only stores data
     * and the build waits for that measure.
     */
    private boolean mIsFirst = true;
    private List<String> mUrlList = new ArrayList<>();
    /** "+N" mark laid over the last cell */
    private View mMoreView;

    public NineGridLayout(Context context) {
        super(context);
        init(context);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        // The value comes back in pixels.
        mSpacing = typedArray.getDimension(R.styleable.NineGridLayout_sapcing, DEFAULT_SPACING);
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The list is always empty at this point, so the view starts hidden until setUrlList
        // supplies pictures.
        if (getListSize(mUrlList) == 0) {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only a positive, changed inner width is recorded. The first one schedules the initial
        // build through post, so the build runs after this measure pass with mTotalWidth known
        // instead of changing children during measurement.
        if (width > 0 && mTotalWidth != width - getPaddingLeft() - getPaddingRight()) {
            mTotalWidth = width - getPaddingLeft() - getPaddingRight();
            if (mIsFirst) {
                mIsFirst = false;
                post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        }
        int height = 0;
        int childCount = getChildCount();
        // Single picture: the child is measured at exactly its layout params, which
        // notifyDataSetChanged or setOneImageLayoutParams set, and the container takes that
        // height.
        if (childCount == 1 && getChildAt(0).getLayoutParams() != null
                && getChildAt(0).getLayoutParams().height > 0) {
            LayoutParams lp = getChildAt(0).getLayoutParams();
            measureChild(getChildAt(0), MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
            height = lp.height;
        } else if (childCount > 0 && mSingleWidth > 0) {
            int spec = MeasureSpec.makeMeasureSpec(mSingleWidth, MeasureSpec.EXACTLY);
            for (int i = 0; i < childCount; i++) {
                getChildAt(i).measure(spec, spec);
            }
            // For example, cell 100, 3 rows and spacing 3 give 300 + 6 = 306.
            height = (int) (mSingleWidth * mRows + mSpacing * (mRows - 1));
        }
        // Width is whatever the parent offers. Height comes from the content plus padding, and is
        // just the padding before the first build.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int cell = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // The "+N" overlay follows the ninth picture in child order, so it reuses that
            // picture's cell index instead of advancing to a new cell.
            int index = child == mMoreView ? cell - 1 : cell++;
            // mColumns is 0 before the first build; the guard avoids a division by zero.
            int row = mColumns == 0 ? 0 : index / mColumns;
            int column = mColumns == 0 ? 0 : index % mColumns;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Cells step by cell width plus spacing, e.g. with cell 100 and spacing 3, column 2
            // starts at padding + 206.
            int left = (int) (getPaddingLeft() + (mSingleWidth + mSpacing) * column);
            int top = (int) (getPaddingTop() + (mSingleWidth + mSpacing) * row);
            child.layout(left, top, left + w, top + h);
        }
    }

    public void setUrlList(List<String> urlList) {
        // A null or empty list hides the view and keeps the previously stored URLs.
        if (getListSize(urlList) == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mUrlList.clear();
        mUrlList.addAll(urlList);
        // Before the first measure, the build is left to the callback posted from onMeasure.
        if (!mIsFirst) {
            notifyDataSetChanged();
        }
    }

    public void setIsShowAll(boolean isShowAll) {
        mIsShowAll = isShowAll;
    }

    public void setSpacing(float spacing) {
        mSpacing = spacing;
    }

    public void notifyDataSetChanged() {
        // Each call rebuilds everything from mUrlList; the previous image views and overlay are
        // discarded.
        removeAllViews();
        mMoreView = null;
        int size = getListSize(mUrlList);
        if (size > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
            return;
        }
        if (size == 1) {
            String url = mUrlList.get(0);
            RatioImageView imageView = createImageView(0, url);
            mColumns = 1;
            mRows = 1;
            mSingleWidth = mTotalWidth;
            // a square of the full width until the subclass sets the real size
            LayoutParams params = new LayoutParams(mTotalWidth, mTotalWidth);
            imageView.setLayoutParams(params);
            addView(imageView);
            // Whichever way the subclass answers, the full-width square stays until
            // setOneImageLayoutParams replaces it.
            if (!displayOneImage(imageView, url, mTotalWidth)) {
                // the subclass sizes the picture itself when it is loaded
            }
            return;
        }
        generateChildrenLayout(size);
        // Cell width always assumes three columns, so a 2x2 grid of four uses the same cell size
        // as the others. For example, width 306 and spacing 3 give (306 - 6) / 3 = 100.
        mSingleWidth = (int) ((mTotalWidth - mSpacing * (3 - 1)) / 3);
        int shown = mIsShowAll ? size : Math.min(size, MAX_COUNT);
        for (int i = 0; i < shown; i++) {
            String url = mUrlList.get(i);
            RatioImageView imageView = createImageView(i, url);
            addView(imageView);
            displayImage(i, imageView, url);
            // Only the ninth picture gets the overlay, e.g. 12 pictures show 9 cells and "+3".
            if (!mIsShowAll && i == MAX_COUNT - 1 && size > MAX_COUNT) {
                // "+N" over the last cell
                final int more = size - MAX_COUNT;
                TextView textView = new TextView(mContext);
                textView.setText("+" + more);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                textView.setBackgroundColor(Color.parseColor("#33000000"));
                textView.setGravity(Gravity.CENTER);
                addView(textView);
                mMoreView = textView;
            }
        }
        if (mIsShowAll) {
            // With showAll, rows come from ceiling division, e.g. 11 pictures in 3 columns give
            // (11 + 2) / 3 = 4.
            mRows = (size + mColumns - 1) / mColumns;
        }
        // Rows or cell size may differ from the last measure, so a new measure and layout pass is
        // requested.
        requestLayout();
    }

    /** Sizes the single picture once its proportions are known. */
    protected void setOneImageLayoutParams(RatioImageView imageView, int width, int height) {
        imageView.setLayoutParams(new LayoutParams(width, height));
        mSingleWidth = width;
        requestLayout();
    }

    private RatioImageView createImageView(final int i, final String url) {
        final RatioImageView imageView = new RatioImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // i and url are captured when the cell is created, so each click reports that
                // cell's own position; the list passed is the stored list itself.
                onClickImage(i, url, mUrlList, imageView);
            }
        });
        return imageView;
    }

    /** Rows and columns for a count: 4 gives 2x2, others 3 columns. */
    private void generateChildrenLayout(int length) {
        // For example, 2 pictures give 1 row of 2, 5 give 2 rows of 3, and 8 give 3 rows of 3.
        if (length <= 3) {
            mRows = 1;
            mColumns = length;
        } else if (length <= 6) {
            mRows = 2;
            mColumns = 3;
            if (length == 4) {
                mColumns = 2;
            }
        } else {
            mColumns = 3;
            // Without showAll at most nine cells are shown, so three rows suffice; with it, rows
            // are length / 3 rounded up.
            mRows = mIsShowAll ? (length + 2) / 3 : 3;
        }
    }

    private int getListSize(List<String> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    /** Shows the only picture; returns true when it was sized at once. */
    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int parentWidth);

    /**
     * Loads a picture into a cell that has just been created and added at that position.
     */
    protected abstract void displayImage(int position, RatioImageView imageView, String url);

    /**
     * Receives the cell index, its URL, the whole stored list and the clicked view.
     */
    protected abstract void onClickImage(int position, String url, List<String> urlList, ImageView imageView);
}
