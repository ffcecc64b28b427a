/*
 * Inflates a layout that holds the AutoScrollViewPager, a title text and a row of dots, and drives
 * them from one list of entries. setBannerCardViewPager builds the adapter, the transformer and
 * the page listener, then starts auto scroll. The loop, transformer, dot and listener setters must
 * be called before it, because it reads their values at that point. The page listener keeps index
 * (the entry shown), pageSelectedPosition (the pager position) and oldPosition (the lit dot) in
 * step, and both clicks and setCurrentItem rely on them.
 */
package com.wang.recycledemo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wang.recycledemo.widget.AutoScrollViewPager;
import com.wang.recycledemo.widget.DisplayUtil;
import com.wang.recycledemo.widget.ListUtils;

import java.util.List;

/**
 * Card banner: like BannerViewPagers, but the pages are cards narrower than the view, with the
 * neighbours peeking in at the sides and shrunk a little (the page transformer, which can be
 * switched off). Title line and dot indicators as in BannerViewPagers.
 */
public class BannerCardViewPager extends LinearLayout {
    /**
     * Height factor of the side pages: they are drawn at 90% of full height.
     */
    private static final float MIN_SCALE = 0.9f;

    private Context context;
    private RelativeLayout home_banner_layout;
    private AutoScrollViewPager home_banner_pager;
    private LinearLayout home_banner_tag_layout;
    private TextView home_banner_tag_title;
    private RelativeLayout bottom_lay;

    private UrlSkipListener urlSkipListener;
    private ConfigItemListener configItemListener;
    private List<Banner_ViewPager_Bean> mViewList;
    /**
     * Entry index of the dot currently drawn as selected, so it can be reset on the next page
     * change.
     */
    private int oldPosition = 0;
    /**
     * Entry index of the page shown; the click handler reads it to find the entry.
     */
    private int index = 0;
    /**
     * Raw pager position; it differs from index while the adapter loops.
     */
    private int pageSelectedPosition = 0;
    private boolean isInfiniteLoop = true;
    private boolean isPageTransformer = true;
    /** width : height of the banner; 0 keeps the height the layout gives. */
    private int wideProportion = 0;
    /**
     * Background of the selected dot; the next field holds the unselected one.
     */
    private int icon_tab_iv1 = R.mipmap.icon_tab_iv1;
    private int icon_tab_iv0 = R.mipmap.icon_tab_iv0;
    /**
     * Width of the selected dot as a multiple of its height.
     */
    private int widthTimes = 1;
    /**
     * Dot height in dp.
     */
    private int dostHigh = 8;

    public BannerCardViewPager(Context context) {
        super(context);
        initView(context);
    }

    public BannerCardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BannerCardViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.banner_card_viewpager_layout, this);
        home_banner_layout = (RelativeLayout) findViewById(R.id.home_banner_layout);
        home_banner_pager = (AutoScrollViewPager) findViewById(R.id.home_banner_pager);
        home_banner_tag_title = (TextView) findViewById(R.id.home_banner_tag_title);
        home_banner_tag_layout = (LinearLayout) findViewById(R.id.home_banner_tag_layout);
        bottom_lay = (RelativeLayout) findViewById(R.id.bottom_lay);
        // Keeps up to three pages on each side of the current one built, so the neighbours peeking
        // at the edges exist before they are swiped to.
        home_banner_pager.setOffscreenPageLimit(3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is width divided by wideProportion, in integer division; a width of 1080 px with
        // proportion 2 gives 540 px. It is written to the layout params before super.onMeasure so
        // that this same pass uses it.
        if (wideProportion > 0 && MeasureSpec.getSize(widthMeasureSpec) > 0) {
            int height = MeasureSpec.getSize(widthMeasureSpec) / wideProportion;
            if (home_banner_layout.getLayoutParams().height != height) {
                home_banner_layout.getLayoutParams().height = height;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBannerCardViewPager(final List<Banner_ViewPager_Bean> viewList) {
        // A null or empty list returns at once, and the pager keeps what it showed before.
        if (viewList == null || viewList.size() == 0) {
            return;
        }
        this.mViewList = viewList;
        BannerPagerAdapter adapter = new BannerPagerAdapter(context, viewList, configItemListener, new EventClick() {
            @Override
            public void eventClick() {
                // The entry is found through index, which the page listener updates, because
                // EventClick carries no position.
                Banner_ViewPager_Bean bean = mViewList.get(index);
                if (urlSkipListener != null) {
                    urlSkipListener.UrlSkip(bean.getGoods_detail(), bean.getGoods_title());
                }
            }
        });
        // A single entry never loops: the count stays at 1, so scrollOnce does nothing.
        adapter.setInfiniteLoop(isInfiniteLoop && viewList.size() > 1);
        home_banner_pager.setAdapter(adapter);
        if (isPageTransformer) {
            home_banner_pager.setPageTransformer(false, new CardTransformer());
        } else {
            home_banner_pager.setPageTransformer(false, null);
        }
        home_banner_pager.setOnPageChangeListener(new MyOnPageChangeListener(viewList));
        // Ticks every 5000 ms instead of the pager's default of 1500.
        home_banner_pager.setInterval(5000);
        home_banner_pager.startAutoScroll();
        index = 0;
        oldPosition = 0;
        // start in the middle of a looping adapter, on the first entry, so both sides can be swiped
        int start = adapter.isInfiniteLoop() ? viewList.size() * (BannerPagerAdapter.LOOP_TIMES / 2) : 0;
        // With 3 entries looping, start is 3 * 500 = 1500, and 1500 % 3 = 0, the first entry.
        pageSelectedPosition = start;
        home_banner_pager.setCurrentItem(start);
        // The title and dots begin on entry 0, matching the index and oldPosition reset above.
        home_banner_tag_title.setText(viewList.get(0).getGoods_title());
        initDots(viewList.size());
    }

    /** Shrinks the pages beside the current one. */
    private static class CardTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Position 0 is the centred page and ±1 its neighbours; pages farther out stay at the
            // minimum. Position 0.5 gives 0.9 + 0.1 * 0.5 = 0.95. Only the height is scaled.
            if (position < -1 || position > 1) {
                page.setScaleY(MIN_SCALE);
            } else {
                float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                page.setScaleY(scale);
            }
        }
    }

    /**
     * Read when setBannerCardViewPager runs, so call this first; turning it off also clears the
     * side margins and the page gap, so pages fill the width.
     */
    public void isSetPageTransformer(boolean isPageTransformer) {
        this.isPageTransformer = isPageTransformer;
        if (!isPageTransformer) {
            // full-width pages without gaps
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) home_banner_pager.getLayoutParams();
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            home_banner_pager.setLayoutParams(lp);
            home_banner_pager.setPageMargin(0);
        }
    }

    public void setBannerWideProportion(int wideProportion) {
        this.wideProportion = wideProportion;
        // Re-runs onMeasure so the new proportion sets the height.
        requestLayout();
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        // Only read when setBannerCardViewPager builds the adapter.
        isInfiniteLoop = infiniteLoop;
    }

    public AutoScrollViewPager getAutoScrollViewPager() {
        return home_banner_pager;
    }

    public void stopAutoScroll() {
        home_banner_pager.stopAutoScroll();
    }

    public void setDots(int iconTabIv1, int iconTabIv0) {
        icon_tab_iv1 = iconTabIv1;
        icon_tab_iv0 = iconTabIv0;
    }

    public void setDotsWidthTimes(int widthTimes) {
        this.widthTimes = widthTimes;
    }

    public void setDostHigh(int dostHigh) {
        this.dostHigh = dostHigh;
    }

    /**
     * Rebuilds the row with one dot per entry; the first is lit and widened, in line with index 0.
     */
    public void initDots(int size) {
        home_banner_tag_layout.removeAllViews();
        for (int i = 0; i < size; i++) {
            View dot = new View(context);
            home_banner_tag_layout.addView(dot);
            setDaoStyle(dot, i == 0 ? widthTimes : 1, i == 0 ? icon_tab_iv1 : icon_tab_iv0);
        }
    }

    private void setDaoStyle(View pointer, int widthTimes, int background) {
        // Width is dostHigh * widthTimes dp and height is dostHigh dp; 8 dp with widthTimes 2
        // gives a dot of 16 by 8 dp. The margins are in pixels, not dp.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, dostHigh * widthTimes), DisplayUtil.dip2px(context, dostHigh));
        lp.setMargins(5, 2, 5, 2);
        pointer.setLayoutParams(lp);
        pointer.setBackgroundResource(background);
    }

    public void setBannerLayoutParams(LinearLayout.LayoutParams layoutParams) {
        home_banner_layout.setLayoutParams(layoutParams);
    }

    public void setOnConfigItemListener(ConfigItemListener configItemListener) {
        this.configItemListener = configItemListener;
    }

    public void setOnUrlSkipListener(UrlSkipListener urlSkipListener) {
        this.urlSkipListener = urlSkipListener;
    }

    public LinearLayout getBannerTagLayout() {
        return home_banner_tag_layout;
    }

    public void setBannerTagTitleVisibility(int visibility) {
        home_banner_tag_title.setVisibility(visibility);
    }

    public void setBannerDotsVisibility(int visibility) {
        home_banner_tag_layout.setVisibility(visibility);
    }

    public void setBottom_layVisibility(int visibility) {
        bottom_lay.setVisibility(visibility);
    }

    /**
     * Takes an index in the list, as getNowIndex() gives it (getNowIndex() +/- 1 moves one page);
     * with the loop on, -1 and the list size wrap round.
     */
    public void setCurrentItem(int listIndex) {
        // Moves by the distance from the shown entry, starting from the pager's real position.
        // With 3 entries looping at pager 1501 (index 1), an argument of 2 goes to 1502, and -1
        // goes to 1499, whose entry is 1499 % 3 = 2, the last one.
        home_banner_pager.setCurrentItem(pageSelectedPosition + (listIndex - index));
    }

    /** Index in the list of the page shown. */
    public int getNowIndex() {
        return index;
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final List<Banner_ViewPager_Bean> beans;

        MyOnPageChangeListener(List<Banner_ViewPager_Bean> beans) {
            this.beans = beans;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            pageSelectedPosition = position;
            // The list is never empty here, because setBannerCardViewPager returns early on an
            // empty list; with 4 entries, position 1504 gives index 0.
            index = position % ListUtils.getSize(beans);
            home_banner_tag_title.setText(beans.get(index).getGoods_title());
            if (home_banner_tag_layout.getChildCount() > 0) {
                // The old dot is dimmed before the new one is lit, so exactly one dot shows as
                // selected; the check skips this when the dot row is empty.
                setDaoStyle(home_banner_tag_layout.getChildAt(oldPosition), 1, icon_tab_iv0);
                setDaoStyle(home_banner_tag_layout.getChildAt(index), widthTimes, icon_tab_iv1);
                oldPosition = index;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface UrlSkipListener {
        /** The entry's link first, its title second. */
        void UrlSkip(String... urlInfo);
    }

    /**
     * Called for each page built, to load imageUrl into that page's ImageView; the banner loads no
     * picture itself.
     */
    public interface ConfigItemListener {
        void configItemImage(ImageView imageView, String imageUrl);
    }
}
