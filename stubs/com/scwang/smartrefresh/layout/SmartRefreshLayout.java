/*
 * Small working replacement for SmartRefreshLayout: a ViewGroup that holds one content view (the
 * child from the layout XML or the first child added), a header above it and a footer below it.
 * Pulling the content down past the header's height and releasing starts a refresh (the refresh
 * listener is called); pulling up past the footer's height, or scrolling the content to its end,
 * starts loading more (the load-more listener is called). finishRefresh / finishLoadMore close
 * them again; setNoMoreData / finishLoadMoreWithNoMoreData stop further load-more and let the
 * footer say so. Headers and footers come from the layout XML, setRefreshHeader/Footer, the static
 * default creators, or else ClassicsHeader / ClassicsFooter.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ScrollingView;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;

    private RefreshState mState = RefreshState.None;
    private int mSpinner;
    private int mHeaderHeight;
    private int mFooterHeight;
    private int mReboundDuration = 250;
    private float mDragRate = 0.5f;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnStateChangedListener mStateListener;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private int mDragStartSpinner;
    private boolean mDragging;
    private ValueAnimator mAnimator;
    private int[] mPrimaryColors;
    private int mPendingAuto;
    private View mLastScrollTarget;
    private long mLastScrollPosition;

    private final RefreshKernel mKernel = new Kernel();

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkAutoLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
        setClipChildren(true);
    }

    // ------------------------------------------------------------------ defaults

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ------------------------------------------------------------------ children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    /** Finds the header, footer and content among the children and makes the missing header/footer. */
    private void ensureParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeader == null && child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
            } else if (mFooter == null && child instanceof RefreshFooter) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null && !(child instanceof RefreshInternal)) {
                mContent = child;
            }
        }
        if (mHeader == null) {
            RefreshHeader header = null;
            if (sHeaderCreator != null) {
                try {
                    header = sHeaderCreator.createRefreshHeader(getContext(), this);
                } catch (RuntimeException e) {
                    header = null;
                }
            }
            // When no default creator is set, this stub falls back to ClassicsHeader, whereas the
            // library's own built-in default header is BezierRadarHeader.
            setRefreshHeader(header != null ? header : new ClassicsHeader(getContext()));
        }
        if (mFooter == null) {
            RefreshFooter footer = null;
            if (sFooterCreator != null) {
                try {
                    footer = sFooterCreator.createRefreshFooter(getContext(), this);
                } catch (RuntimeException e) {
                    footer = null;
                }
            }
            // When no default creator is set, this stub falls back to ClassicsFooter, whereas the
            // library's own built-in default footer is BallPulseFooter.
            setRefreshFooter(footer != null ? footer : new ClassicsFooter(getContext()));
        }
    }

    private void addInternal(RefreshInternal internal) {
        View view = internal.getView();
        if (view.getParent() == this) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        addView(view, lp);
        if (mPrimaryColors != null) {
            internal.setPrimaryColors(mPrimaryColors);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && !(child instanceof RefreshInternal)
                && (mHeader == null || child != mHeader.getView())
                && (mFooter == null || child != mFooter.getView())) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            mContent = null;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ------------------------------------------------------------------ measure / layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        int maxW = 0;
        int maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            boolean internal = isInternalView(child);
            if (internal) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cw = getChildMeasureSpec(widthMeasureSpec, padW + lp.leftMargin + lp.rightMargin, LayoutParams.MATCH_PARENT);
                int ch = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(cw, ch);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(resolveSize(Math.max(maxW + padW, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxH + padH, getSuggestedMinimumHeight()), heightMeasureSpec));
        int oldHeader = mHeaderHeight;
        int oldFooter = mFooterHeight;
        mHeaderHeight = mHeader != null ? mHeader.getView().getMeasuredHeight() : 0;
        mFooterHeight = mFooter != null ? mFooter.getView().getMeasuredHeight() : 0;
        if (mHeader != null && oldHeader != mHeaderHeight) {
            mHeader.onInitialized(mKernel, mHeaderHeight, mHeaderHeight * 3);
        }
        if (mFooter != null && oldFooter != mFooterHeight) {
            mFooter.onInitialized(mKernel, mFooterHeight, mFooterHeight * 3);
        }
    }

    private boolean isInternalView(View child) {
        return (mHeader != null && child == mHeader.getView()) || (mFooter != null && child == mFooter.getView());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cl = left + lp.leftMargin;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mHeader != null && child == mHeader.getView()) {
                child.layout(cl, top - h, cl + w, top);
            } else if (mFooter != null && child == mFooter.getView()) {
                child.layout(cl, height, cl + w, height + h);
            } else {
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + w, ct + h);
            }
        }
        applySpinner();
    }

    private void applySpinner() {
        if (mContent != null) {
            mContent.setTranslationY(mSpinner);
        }
        if (mHeader != null) {
            View v = mHeader.getView();
            SpinnerStyle style = mHeader.getSpinnerStyle();
            if (style == SpinnerStyle.FixedBehind || style == SpinnerStyle.FixedFront) {
                v.setTranslationY(Math.max(0, Math.min(mSpinner, mHeaderHeight)));
            } else {
                // Every style other than FixedBehind and FixedFront, Scale included, only slides
                // here. The library stretches a Scale header's height as it is pulled instead of
                // just translating it.
                v.setTranslationY(Math.max(0, mSpinner));
            }
        }
        if (mFooter != null) {
            View v = mFooter.getView();
            SpinnerStyle style = mFooter.getSpinnerStyle();
            if (style == SpinnerStyle.FixedBehind || style == SpinnerStyle.FixedFront) {
                v.setTranslationY(Math.min(0, Math.max(mSpinner, -mFooterHeight)));
            } else {
                v.setTranslationY(Math.min(0, mSpinner));
            }
        }
    }

    // ------------------------------------------------------------------ spinner and state

    private void moveSpinner(int spinner, boolean isDragging) {
        if (spinner == mSpinner && !isDragging) {
            return;
        }
        mSpinner = spinner;
        applySpinner();
        if (mHeader != null && (spinner >= 0)) {
            mHeader.onMoving(isDragging, mHeaderHeight == 0 ? 0 : spinner * 1f / mHeaderHeight, spinner, mHeaderHeight, mHeaderHeight * 3);
        }
        if (mFooter != null && (spinner <= 0)) {
            mFooter.onMoving(isDragging, mFooterHeight == 0 ? 0 : -spinner * 1f / mFooterHeight, -spinner, mFooterHeight, mFooterHeight * 3);
        }
    }

    private void animSpinner(int end, final Runnable after) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (end == mSpinner || getWindowToken() == null) {
            moveSpinner(end, false);
            if (after != null) {
                after.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, end);
        animator.setDuration(mReboundDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!cancelled && after != null) {
                    after.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void notifyState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
        if (mStateListener != null) {
            mStateListener.onStateChanged(this, old, state);
        }
    }

    private void startRefresh() {
        notifyState(RefreshState.Refreshing);
        if (mHeader != null) {
            mHeader.onReleased(this, mHeaderHeight, mHeaderHeight * 3);
        }
        animSpinner(mHeaderHeight, null);
        if (mHeader != null) {
            mHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight * 3);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        notifyState(RefreshState.Loading);
        if (mFooter != null) {
            mFooter.onReleased(this, mFooterHeight, mFooterHeight * 3);
        }
        animSpinner(-mFooterHeight, null);
        if (mFooter != null) {
            mFooter.onStartAnimator(this, mFooterHeight, mFooterHeight * 3);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData;
    }

    private void checkAutoLoadMore() {
        if (!mEnableAutoLoadMore || !canLoadMore() || mState != RefreshState.None || mDragging) {
            return;
        }
        View target = scrollTarget();
        if (target == null || target.getVisibility() != VISIBLE) {
            return;
        }
        // only a scroll of the content itself, downwards, counts (the tree observer also reports
        // other views' scrolls, e.g. a banner)
        long position = scrollPosition(target);
        boolean movedDown = target == mLastScrollTarget && position > mLastScrollPosition;
        mLastScrollTarget = target;
        mLastScrollPosition = position;
        // the content has been scrolled (it can go back up) and has reached its end
        if (movedDown && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
            autoLoadMore();
        }
    }

    private static long scrollPosition(View target) {
        if (target instanceof RecyclerView) {
            return ((RecyclerView) target).computeVerticalScrollOffset();
        }
        if (target instanceof AbsListView) {
            AbsListView list = (AbsListView) target;
            View first = list.getChildAt(0);
            return list.getFirstVisiblePosition() * 100000L - (first == null ? 0 : first.getTop());
        }
        return target.getScrollY();
    }

    /** The view inside the content that scrolls, or the content itself. */
    private View scrollTarget() {
        if (mContent == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(mContent);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v.getVisibility() == VISIBLE && (v instanceof AbsListView || v instanceof RecyclerView || v instanceof ScrollView
                    || v instanceof NestedScrollView || v instanceof WebView || v instanceof ScrollingView)) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    queue.add(g.getChildAt(i));
                }
            }
        }
        return mContent;
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Drags are read only from this layout's own touch events. Unlike the library, this stub
        // does not act as a nested-scrolling parent, so it sees no nested scroll events from a
        // scrolling child.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && shouldStartDrag(ev.getX() - mDownX, ev.getY() - mDownY)) {
                    beginDrag(ev.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    private boolean shouldStartDrag(float dx, float dy) {
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx) || mState.isOpening() || mState.isFinishing()) {
            return false;
        }
        View target = scrollTarget();
        if (dy > 0) {
            return mEnableRefresh && (target == null || !target.canScrollVertically(-1));
        }
        return mEnableLoadMore && (target == null || !target.canScrollVertically(1));
    }

    private void beginDrag(float y) {
        mDragging = true;
        mDragStartSpinner = mSpinner;
        mDownY = y;
        mLastY = y;
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (shouldStartDrag(ev.getX() - mDownX, ev.getY() - mDownY)) {
                        beginDrag(ev.getY());
                    } else {
                        return true;
                    }
                }
                mLastY = ev.getY();
                onDrag(mLastY - mDownY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void onDrag(float dy) {
        // The pull is a straight fraction of the finger travel with no upper limit. For example,
        // 600 px of travel at the 0.5 rate gives a spinner of 300. The library instead damps the
        // pull so it only approaches a maximum drag height.
        int raw = mDragStartSpinner + (int) (dy * mDragRate);
        if (raw > 0) {
            if (!mEnableRefresh) {
                raw = 0;
            }
            moveSpinner(raw, true);
            notifyState(raw >= mHeaderHeight && mHeaderHeight > 0 ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (raw < 0) {
            if (!mEnableLoadMore) {
                raw = 0;
            }
            moveSpinner(raw, true);
            if (raw < 0) {
                notifyState(-raw >= mFooterHeight && mFooterHeight > 0 && !mNoMoreData ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            }
        } else {
            moveSpinner(0, true);
        }
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            final RefreshState canceled = mState.isHeader ? RefreshState.PullDownCanceled
                    : mState.isFooter ? RefreshState.PullUpCanceled : RefreshState.None;
            notifyState(canceled);
            animSpinner(0, new Runnable() {
                @Override
                public void run() {
                    notifyState(RefreshState.None);
                }
            });
        }
    }

    // ------------------------------------------------------------------ RefreshLayout

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    public RefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mHeader != null && mHeader.getView().getParent() == this) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        mHeaderHeight = 0;
        addInternal(header);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (mFooter != null && mFooter.getView().getParent() == this) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        mFooterHeight = 0;
        addInternal(footer);
        footer.setNoMoreData(mNoMoreData);
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColors(int... colors) {
        mPrimaryColors = colors;
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(colors);
        }
        return this;
    }

    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = getResources().getColor(colorIds[i]);
        }
        return setPrimaryColors(colors);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    public RefreshLayout setOnStateChangedListener(OnStateChangedListener listener) {
        mStateListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The delay is always 0 here, so the header starts closing at once. The library's
        // no-argument finishRefresh keeps the header open for a short minimum time after the
        // refresh began.
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, final boolean success) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing) {
                    notifyState(RefreshState.RefreshFinish);
                    int keep = mHeader != null ? mHeader.onFinish(SmartRefreshLayout.this, success) : 0;
                    Runnable close = new Runnable() {
                        @Override
                        public void run() {
                            animSpinner(0, new Runnable() {
                                @Override
                                public void run() {
                                    if (mState == RefreshState.RefreshFinish) {
                                        notifyState(RefreshState.None);
                                    }
                                }
                            });
                        }
                    };
                    if (keep > 0 && getWindowToken() != null) {
                        postDelayed(close, keep);
                    } else {
                        close.run();
                    }
                } else if (mState.isHeader && !mDragging) {
                    notifyState(RefreshState.None);
                    animSpinner(0, null);
                }
            }
        };
        runFinish(finish, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, mNoMoreData);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, mNoMoreData);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, mNoMoreData);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading) {
                    notifyState(RefreshState.LoadFinish);
                    int keep = mFooter != null ? mFooter.onFinish(SmartRefreshLayout.this, success) : 0;
                    setNoMoreData(noMoreData);
                    Runnable close = new Runnable() {
                        @Override
                        public void run() {
                            animSpinner(0, new Runnable() {
                                @Override
                                public void run() {
                                    if (mState == RefreshState.LoadFinish) {
                                        notifyState(RefreshState.None);
                                    }
                                }
                            });
                        }
                    };
                    if (keep > 0 && getWindowToken() != null) {
                        postDelayed(close, keep);
                    } else {
                        close.run();
                    }
                } else {
                    setNoMoreData(noMoreData);
                    if (mState.isFooter && !mDragging) {
                        notifyState(RefreshState.None);
                        animSpinner(0, null);
                    }
                }
            }
        };
        runFinish(finish, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    /** Same as setNoMoreData(false). */
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        if (mState == RefreshState.Refreshing) {
            finishRefresh();
        } else if (mState == RefreshState.Loading) {
            finishLoadMore();
        } else if (mSpinner != 0) {
            notifyState(RefreshState.None);
            animSpinner(0, null);
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        runLater(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None && mEnableRefresh) {
                    notifyState(RefreshState.PullDownToRefresh);
                    notifyState(RefreshState.ReleaseToRefresh);
                    startRefresh();
                }
            }
        }, delayed);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        return autoLoadMore(0);
    }

    @Override
    public boolean autoLoadMore(int delayed) {
        if (mState != RefreshState.None || !canLoadMore()) {
            return false;
        }
        runLater(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None && canLoadMore()) {
                    notifyState(RefreshState.PullUpToLoad);
                    notifyState(RefreshState.ReleaseToLoad);
                    startLoadMore();
                }
            }
        }, delayed);
        return true;
    }

    /** Starts an auto refresh / load after delayed ms (at the earliest on the next UI loop). */
    private void runLater(final Runnable r, int delayed) {
        mPendingAuto++;
        Runnable counted = new Runnable() {
            @Override
            public void run() {
                mPendingAuto--;
                r.run();
            }
        };
        if (delayed > 0) {
            postDelayed(counted, delayed);
        } else {
            // post() keeps the listener call out of the caller's stack (the caller may set the
            // listener after autoRefresh()); before attach, View.post queues it until attached.
            post(counted);
        }
    }

    /**
     * Finishes now when delayed is 0, on the UI thread and no auto refresh / load is still queued;
     * else after them / after delayed ms.
     */
    private void runFinish(Runnable r, int delayed) {
        if (delayed > 0) {
            postDelayed(r, delayed);
        } else if (mPendingAuto == 0 && Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            post(r);
        }
    }

    @NonNull
    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    @Override
    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    @Override
    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    @Override
    public boolean isNoMoreData() {
        return mNoMoreData;
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Nullable
    @Override
    public RefreshHeader getRefreshHeader() {
        return mHeader;
    }

    @Nullable
    @Override
    public RefreshFooter getRefreshFooter() {
        return mFooter;
    }

    private class Kernel implements RefreshKernel {
        @NonNull
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel setState(@NonNull RefreshState state) {
            notifyState(state);
            return this;
        }

        @Override
        public RefreshKernel moveSpinner(int spinner, boolean isDragging) {
            SmartRefreshLayout.this.moveSpinner(spinner, isDragging);
            return this;
        }

        @Override
        public RefreshKernel animSpinner(int endSpinner) {
            SmartRefreshLayout.this.animSpinner(endSpinner, null);
            return this;
        }

        @Override
        public RefreshKernel requestRemeasureHeightFor(@NonNull RefreshInternal internal) {
            if (internal == mHeader) {
                mHeaderHeight = 0;
            } else if (internal == mFooter) {
                mFooterHeight = 0;
            }
            requestLayout();
            return this;
        }
    }
}
