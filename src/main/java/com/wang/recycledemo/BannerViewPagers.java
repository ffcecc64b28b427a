/*
 * Builds a banner view from an inflated layout that holds an auto-scrolling pager, a title and a
 * row of indicator dots. setBannerViewPager wires the adapter, the page listener and the click
 * callback, starts scrolling every 5 seconds and builds one dot per item. MyOnPageChangeListener
 * maps each pager position onto a list index by modulo, then updates the title and moves the
 * highlight from the old dot to the new one. The click callback, the title and the dot styling
 * share the index and oldPosition fields. The dot icons, widthTimes, dostHigh, layout params,
 * listeners and loop flag are only read inside setBannerViewPager, so they must be set before it
 * is called.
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

public class BannerViewPagers extends LinearLayout {
    private Context context;
    RelativeLayout home_banner_layout;
    AutoScrollViewPager home_banner_pager;
    LinearLayout home_banner_tag_layout;
    TextView home_banner_tag_title;

    private RelativeLayout bottom_lay;

    private UrlSkipListener urlSkipListener;
    private LinearLayout.LayoutParams myLayoutParams;

    private List<Banner_ViewPager_Bean> mViewList;
    /**
     * This is the list index of the dot that currently carries the selected style. It is restyled
     * back to unselected on the next page change.
     */
    private int oldPosition = 0;
    /**
     * This is the list index (0 to size-1) of the page being shown. The click callback reads it to
     * pick the bean to open.
     */
    private int index = 0;
    /**
     * This is the raw pager position. In infinite-loop mode it can exceed the list size, and it is
     * what getNowIndex returns.
     */
    private int pageSelectedPosition=0;

    boolean isInfiniteLoop = true;
    int icon_tab_iv1 = R.mipmap.icon_tab_iv1;
    int icon_tab_iv0 = R.mipmap.icon_tab_iv0;
    public ConfigItemListener configItemListener;
    /**
     * The selected dot is widthTimes times wider than it is tall. For example, dostHigh 8 and
     * widthTimes 3 give a 24 dp by 8 dp dot, while unselected dots are 8 dp square.
     */
    int widthTimes = 1;
    /**
     * This is the dot height in dp, and also the width of every unselected dot.
     */
    int dostHigh = 8;

    BannerTabListener mBannerTabListener;

    public List<Banner_ViewPager_Bean> getmViewList() {
        return mViewList;
    }

    public BannerViewPagers(Context context) {
        super(context);
        this.context=context;
        initView(context);
    }

    public BannerViewPagers(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView(context);
    }

    public BannerViewPagers(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.banner_viewpager_layout, this);
        home_banner_layout = (RelativeLayout) findViewById(R.id.home_banner_layout);
        home_banner_pager = (AutoScrollViewPager) findViewById(R.id.home_banner_pager);
        home_banner_tag_title = (TextView) findViewById(R.id.home_banner_tag_title);
        home_banner_tag_layout = (LinearLayout) findViewById(R.id.home_banner_tag_layout);
        bottom_lay = (RelativeLayout) findViewById(R.id.bottom_lay);
    }
    public void setBottom_layVisibility(int visibility) {
        bottom_lay.setVisibility(visibility);
    }
    public void setBannerTabListener(BannerTabListener bannerTabListener) {
        mBannerTabListener = bannerTabListener;
    }

    public void setBannerViewPager(final List<Banner_ViewPager_Bean> mViewList) {
        // A null or empty list returns early and leaves any earlier adapter, dots and title
        // unchanged.
        if ((mViewList == null) || (mViewList.size() == 0)) {
            return;
        }

        this.mViewList = mViewList;

        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(context, mViewList, configItemListener, new EventClick() {
            @Override
            public void eventClick() {
                // Because index is updated in onPageSelected, a click opens the item currently on
                // screen rather than the one shown when the adapter was built.
                Banner_ViewPager_Bean viewPagerBean = mViewList.get(index);
                try {
                    String menuUrl = viewPagerBean.getGoods_detail();
                    if (urlSkipListener != null) {
                        // The varargs call delivers a two-element array to the listener: the
                        // detail URL, then the title.
                        urlSkipListener.UrlSkip(menuUrl, viewPagerBean.getGoods_title());
                    }
                } catch (Exception e) {
                    // Any exception from the bean getters or the listener is printed and swallowed
                    // here, so it does not leave the click handler.
                    e.printStackTrace();
                }
            }
        });

        bannerPagerAdapter.setInfiniteLoop(isInfiniteLoop);
        bannerPagerAdapter.setMyLayoutParams(myLayoutParams);
        home_banner_pager.setAdapter(bannerPagerAdapter);
        // This call replaces any page-change listener that was set on the pager before.
        home_banner_pager.setOnPageChangeListener(new MyOnPageChangeListener(mViewList));

        home_banner_pager.setInterval(5000);
        home_banner_pager.startAutoScroll();

        // On the first call index is 0. On a later call it still holds the last list index, so the
        // pager starts again at that item.
        home_banner_pager.setCurrentItem(index);
        home_banner_tag_title.setText(mViewList.get(index).getGoods_title());

        initDots(mViewList.size());
        // initDots already highlights dot 0. This line resets it so that only the dot at index
        // stays highlighted when index is not 0; when index is 0, the next line highlights it
        // again.
        setDaoStyle(home_banner_tag_layout.getChildAt(0), 1, icon_tab_iv0);
        setDaoStyle(home_banner_tag_layout.getChildAt(index), widthTimes, icon_tab_iv1);
        oldPosition = index;
    }

    public AutoScrollViewPager getAutoScrollViewPager(){
        if(home_banner_pager!=null){
            return home_banner_pager;
        }
        return null;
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

    //轮播图片的指示点，第一个为选中样式
    public void initDots(int size){
        // Clearing the old dots first keeps repeated calls from adding a second row of indicators.
        this.home_banner_tag_layout.removeAllViews();
        for(int i=0;i<size;i++){
            if(i==0){
                View dot =setDaoHangText(icon_tab_iv1,widthTimes);
                this.home_banner_tag_layout.addView(dot);
            }else{
                View dot =setDaoHangText(icon_tab_iv0,1);
                this.home_banner_tag_layout.addView(dot);
            }
        }
    }

    private View setDaoHangText(int bacground,int widthTimes){
        View pointer = new View(context);
        // The width is dostHigh * widthTimes dp and the height is dostHigh dp, both converted to
        // pixels. For example, 8 * 2 gives a dot 16 dp wide and 8 dp tall.
        LinearLayout.LayoutParams Viewpar = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, dostHigh * widthTimes), DisplayUtil.dip2px(context, dostHigh));
        // setMargins takes raw pixels, so these margins are not scaled by screen density the way
        // the size is.
        Viewpar.setMargins(5, 2, 5, 2);
        pointer.setLayoutParams(Viewpar);
        pointer.setBackgroundResource(bacground);
        return pointer;
    }

    private void setDaoStyle(View pointer, int widthTimes, int background) {
        // A fresh LayoutParams replaces the view's current one, sized the same way as in
        // setDaoHangText.
        LinearLayout.LayoutParams Viewpar = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, dostHigh * widthTimes), DisplayUtil.dip2px(context, dostHigh));
        Viewpar.setMargins(5, 2, 5, 2);
        pointer.setLayoutParams(Viewpar);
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
//        FUll title
        home_banner_tag_title.setVisibility(visibility);
    }

    public void setBannerDotsVisibility(int visibility) {
        //        dots
        home_banner_tag_layout.setVisibility(visibility);
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        isInfiniteLoop = infiniteLoop;
    }

    //    轮播命令实现类
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        List<Banner_ViewPager_Bean> tab_ViewPager_Beans;

        public MyOnPageChangeListener(List<Banner_ViewPager_Bean> tab_ViewPager_Beans) {
            this.tab_ViewPager_Beans = tab_ViewPager_Beans;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            pageSelectedPosition = position;
            // For example, with 4 items a pager position of 9 maps to list index 9 % 4 = 1.
            index = position % ListUtils.getSize(tab_ViewPager_Beans);
            home_banner_tag_title.setText(tab_ViewPager_Beans.get(index).getGoods_title());
            // When there are no dot children, the guard skips all restyling and the tab callback,
            // though the title has already been updated.
            if (home_banner_tag_layout.getChildCount() > 0) {
                // The previously highlighted dot is set back to unselected first, then the dot for
                // the new list index is widened and given the selected icon.
                setDaoStyle(home_banner_tag_layout.getChildAt(oldPosition), 1, icon_tab_iv0);
                setDaoStyle(home_banner_tag_layout.getChildAt(position % ListUtils.getSize(tab_ViewPager_Beans)), widthTimes, icon_tab_iv1);
                oldPosition = position % ListUtils.getSize(tab_ViewPager_Beans);
                // The listener receives the list index and the dot count, not the raw pager
                // position.
                if (mBannerTabListener != null)
                mBannerTabListener.onBannerTabListener(index,home_banner_tag_layout.getChildCount());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    public void setMyLayoutParams(LinearLayout.LayoutParams myLayoutParams) {
        this.myLayoutParams = myLayoutParams;
    }

    public interface UrlSkipListener {
        /**
         * In setBannerViewPager this is called with the detail URL and the title, in that order.
         */
        public void UrlSkip(String... menuUrl);
    }

    public interface BannerTabListener {
         void onBannerTabListener(int index,int size);
    }

    public interface ConfigItemListener {
        void configItemImage(ImageView imageView, String goods_image);
    }

    /**
     * The raw position is passed to the pager. index and the dot highlight only change once
     * onPageSelected fires.
     */
    public void setCurrentItem(int index){
        home_banner_pager.setCurrentItem(index);
    }

    /**
     * This returns the raw pager position from the last selection, not the list index reduced by
     * modulo.
     */
    public int getNowIndex() {
        return pageSelectedPosition;
    }
}
