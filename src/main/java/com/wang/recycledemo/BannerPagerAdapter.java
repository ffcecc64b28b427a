/*
 * Builds one ImageView per pager position, finds its entry through getPosition, and removes it
 * again in destroyItem; isViewFromObject holds because the view itself is the key object. Which
 * constructor is used decides which banner's ConfigItemListener loads the picture, and the other
 * listener stays null. Every page click goes to the single EventClick with no position, so the
 * banner must track the entry shown. setInfiniteLoop calls notifyDataSetChanged because getCount
 * changes with it.
 */
package com.wang.recycledemo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wang.recycledemo.widget.ListUtils;

import java.util.List;

/**
 * Pages of a banner: one ImageView per entry, filled by the caller's ConfigItemListener. With
 * the infinite loop on, the list repeats LOOP_TIMES times and positions wrap round it.
 */
public class BannerPagerAdapter extends PagerAdapter {
    /** times the list repeats when looping (kept small enough for the pager's pixel offsets) */
    public static final int LOOP_TIMES = 1000;
    private final Context context;
    private final List<Banner_ViewPager_Bean> list;
    private final BannerViewPagers.ConfigItemListener configItemListener;
    private final BannerCardViewPager.ConfigItemListener cardConfigItemListener;
    private final EventClick eventClick;
    private boolean isInfiniteLoop;
    /**
     * Optional page size; only its width and height are copied to each page, and its margins are
     * dropped.
     */
    private LinearLayout.LayoutParams myLayoutParams;

    public BannerPagerAdapter(Context context, List<Banner_ViewPager_Bean> list, BannerViewPagers.ConfigItemListener configItemListener, EventClick eventClick) {
        this.context = context;
        this.list = list;
        this.configItemListener = configItemListener;
        this.cardConfigItemListener = null;
        this.eventClick = eventClick;
    }

    public BannerPagerAdapter(Context context, List<Banner_ViewPager_Bean> list, BannerCardViewPager.ConfigItemListener configItemListener, EventClick eventClick) {
        this.context = context;
        this.list = list;
        this.configItemListener = null;
        this.cardConfigItemListener = configItemListener;
        this.eventClick = eventClick;
    }

    public BannerPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        notifyDataSetChanged();
        return this;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    public void setMyLayoutParams(LinearLayout.LayoutParams myLayoutParams) {
        this.myLayoutParams = myLayoutParams;
    }

    /** Index in the list for a pager position. */
    public int getPosition(int position) {
        int size = ListUtils.getSize(list);
        // With the loop on and 4 entries, position 4002 gives entry 2; with the loop off, the
        // position is already an entry index.
        return isInfiniteLoop && size > 0 ? position % size : position;
    }

    @Override
    public int getCount() {
        int size = ListUtils.getSize(list);
        if (size == 0) {
            return 0;
        }
        // 4 entries looping give 4000 pages.
        return isInfiniteLoop ? size * LOOP_TIMES : size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Banner_ViewPager_Bean bean = list.get(getPosition(position));
        ImageView imageView = new ImageView(context);
        // Stretches the picture to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (myLayoutParams != null) {
            imageView.setLayoutParams(new ViewGroup.LayoutParams(myLayoutParams.width, myLayoutParams.height));
        }
        if (configItemListener != null) {
            configItemListener.configItemImage(imageView, bean.getGoods_image());
        } else if (cardConfigItemListener != null) {
            cardConfigItemListener.configItemImage(imageView, bean.getGoods_image());
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventClick != null) {
                    eventClick.eventClick();
                }
            }
        });
        // The page is added to the container before it is returned, as PagerAdapter requires.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
