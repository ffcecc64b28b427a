/*
 * Shows a list of activity entries as swipeable pages, each holding up to three images, with
 * optional dot indicators below. setActivityViewPager splits the list into chunks of viewPagerNum,
 * builds one page view per chunk through initPageView, and hands those views to a pager adapter.
 * initPageView asks the ConfigItemListener to load each image and sends taps to the
 * UrlSkipListener, so both listeners must be set before the list is passed in. A page-change
 * listener keeps the checked dot in the RadioGroup in step with the visible page.
 */
package com.teltarex.citywide.commonmodule.CustomView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.obtevo.lib.WrapContentHeightViewPager;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_ActiveViewPagerAdapter;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_ActiveBean;
import com.teltarex.citywide.commonmodule.R;

import java.util.ArrayList;
import java.util.List;

public class CityWide_CommonModule_VipCenterActivityAreaView extends LinearLayout {
    private WrapContentHeightViewPager menuViewPager;
    private LinearLayout dotLay;
    private Context context;
    /**
     * Items per page. initPageView's switch only handles chunk sizes 1 to 3, so a larger value
     * would leave bigger pages unfilled.
     */
    private int viewPagerNum = 3;
    /**
     * Index of the page last selected, written by MenuPageChangeListener.
     */
    private int currentItem = 0;
    private RadioGroup dotMenuPagerGroupButtons;
    private ConfigItemListener configItemListener;
    private UrlSkipListener urlSkipListener;
    public CityWide_CommonModule_VipCenterActivityAreaView(Context context) {
        super(context);
        initView(context);
    }

    public CityWide_CommonModule_VipCenterActivityAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CityWide_CommonModule_VipCenterActivityAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
     * which lets the findViewById calls below find them; those lookups must run after the inflate.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_viewpager_active_activity, this,true);
        menuViewPager = (WrapContentHeightViewPager) findViewById(R.id.activityViewPager);
        dotLay= (LinearLayout) findViewById(R.id.dotLay);
        dotMenuPagerGroupButtons = (RadioGroup) findViewById(R.id.dotMenuPagerGroupButtons);
    }

    public void setActivityViewPager(List<CityWide_CommonModule_ActiveBean> pageList){
        setActivityViewPager(pageList, true);
    }

    /**
     * Dot visibility is applied first, even when pageList is null or empty; in that case nothing
     * else changes, and pages and dots from an earlier call stay in place.
     */
    public void setActivityViewPager(List<CityWide_CommonModule_ActiveBean> pageList, boolean isShowDot) {
        if(!isShowDot){
            dotLay.setVisibility(GONE);
        }else {
            dotLay.setVisibility(VISIBLE);
        }
        if(pageList != null && pageList.size()>0) {
            List<View> viewPagerList;
            if(menuViewPager.getChildCount() >0 ){
                menuViewPager.removeAllViews();
            }
            // Old dots are cleared so that repeated calls don't pile up indicators from earlier
            // lists.
            dotMenuPagerGroupButtons.removeAllViews();
            int countViewPaget = 0;
            // This is the ceiling of size / viewPagerNum, with a minimum of one. For example, 2
            // items give 1 page, 6 give 2, and 7 give 7/3 = 2 with remainder 1, so 3 pages.
            if (pageList.size() / viewPagerNum == 0) {
                countViewPaget = 1;
            } else if (pageList.size() / viewPagerNum > 0 && pageList.size() % viewPagerNum == 0) {
                countViewPaget = pageList.size() / viewPagerNum;
            } else if (pageList.size() / viewPagerNum > 0 && pageList.size() % viewPagerNum > 0) {
                countViewPaget = pageList.size() / viewPagerNum + 1;
            }
            float density = context.getResources().getDisplayMetrics().density;
            // Each dot is 12 by 20 density-independent pixels converted to pixels, so at density
            // 2.0 it is 24 by 40 px. One params object is shared by every dot.
            RadioGroup.LayoutParams params_rb = new RadioGroup.LayoutParams((int) (12 * density), (int) (20 * density));
            viewPagerList = new ArrayList<>();
            for (int i = 0; i < countViewPaget; i++) {
                List<CityWide_CommonModule_ActiveBean> pagerViewList = new ArrayList<>();
                // Every page but the last takes exactly viewPagerNum items, and the last takes
                // what is left. With 7 items the pages hold indices 0-2, 3-5, then 6 alone.
                if (i < countViewPaget - 1) {
                    for (int k = i * viewPagerNum; k < viewPagerNum * i + viewPagerNum; k++) {
                        pagerViewList.add(pageList.get(k));
                    }
                } else {
                    for (int k = i * viewPagerNum; k < pageList.size(); k++) {
                        pagerViewList.add(pageList.get(k));
                    }
                }
                View pageView = initPageView(pagerViewList);
                viewPagerList.add(pageView);
                // With a single page the loop stops here, after adding the page but before
                // creating a dot, so a single page shows no indicator.
                if (countViewPaget <= 1) {
                    break;
                }
                if(isShowDot) {
                    RadioButton dotButton = new RadioButton(context);
                    // The dot's id and tag are its page index. The first dot starts checked to
                    // match page 0.
                    dotButton.setId(i);
                    dotButton.setGravity(Gravity.CENTER_VERTICAL);
                    if (i == 0) {
                        dotButton.setChecked(true);
                    }
                    dotButton.setButtonDrawable(R.drawable.home_menu_pager_dot_bgs);
                    dotButton.setTag(i);
                    dotMenuPagerGroupButtons.addView(dotButton, params_rb);
                }
            }
            CityWide_CommonModule_ActiveViewPagerAdapter viewPageerAdapter = new CityWide_CommonModule_ActiveViewPagerAdapter(viewPagerList);
            menuViewPager.setAdapter(viewPageerAdapter);
            menuViewPager.setCurrentItem(0);
            // Keeps every page alive off screen, so built pages are not destroyed and recreated
            // while swiping.
            menuViewPager.setOffscreenPageLimit(countViewPaget);
            // Each call creates a fresh listener whose oldPosition starts at 0, matching the
            // checked first dot and setCurrentItem(0) above.
            menuViewPager.setOnPageChangeListener(new MenuPageChangeListener(isShowDot));
        }
    }

    /**
     * Fills one page from a chunk of one to three entries: the first goes to the left image, the
     * second to the top right and the third to the bottom right. Each slot's loader call and click
     * callback get the slot's index within the page (0, 1 or 2), not the entry's index in the
     * whole list, so the fourth entry overall is reported as 0 on page two. If either listener is
     * unset, the page is returned without images or click handlers.
     */
    private View initPageView(List<CityWide_CommonModule_ActiveBean> pagerViewList) {
        View pageView = View.inflate(context, R.layout.citywide_commonmodule_item_active_activity, null);
        ImageView leftImg = (ImageView) pageView.findViewById(R.id.leftImg);
        ImageView rightImgTop = (ImageView) pageView.findViewById(R.id.rightImgTop);
        ImageView rightImgBottom = (ImageView) pageView.findViewById(R.id.rightImgBottom);
        RelativeLayout rightImgLay = (RelativeLayout) pageView.findViewById(R.id.rightImgLay);
        if(pagerViewList != null && pagerViewList.size() > 0 && configItemListener !=null&& urlSkipListener != null) {
            switch (pagerViewList.size()) {
                case 1:
                    leftImg.setVisibility(VISIBLE);
                    final CityWide_CommonModule_ActiveBean leftImgBean=  pagerViewList.get(0);
                    configItemListener.configItemImage(leftImg,leftImgBean.getWapAdImagePath(),0);
                    leftImg.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            urlSkipListener.UrlSkip(0, leftImgBean.getAdName(),leftImgBean.getApkAdPath());
                        }

                    });
                    // INVISIBLE, unlike GONE, still takes up layout space, so the right column's
                    // area stays reserved.
                    rightImgLay.setVisibility(INVISIBLE);
                    break;
                case 2:
                    leftImg.setVisibility(VISIBLE);
                    final CityWide_CommonModule_ActiveBean leftImgBean2=  pagerViewList.get(0);
                    configItemListener.configItemImage(leftImg,leftImgBean2.getWapAdImagePath(),0);
                    leftImg.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            urlSkipListener.UrlSkip(0,leftImgBean2.getAdName(),leftImgBean2.getApkAdPath());
                        }

                    });
                    rightImgTop.setVisibility(VISIBLE);
                    final CityWide_CommonModule_ActiveBean rightImgTopBean=  pagerViewList.get(1);
                    configItemListener.configItemImage(rightImgTop,rightImgTopBean.getWapAdImagePath(),1);
                    rightImgTop.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            urlSkipListener.UrlSkip(1,rightImgTopBean.getAdName(),rightImgTopBean.getApkAdPath());
                        }

                    });
                    // The bottom slot is hidden but still reserves its space, as the right column
                    // does on one-item pages.
                    rightImgBottom.setVisibility(INVISIBLE);
                    break;
                case 3:
                    leftImg.setVisibility(VISIBLE);
                    final CityWide_CommonModule_ActiveBean leftImgBean3=  pagerViewList.get(0);
                    configItemListener.configItemImage(leftImg,leftImgBean3.getWapAdImagePath(),0);
                    leftImg.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            urlSkipListener.UrlSkip(0,leftImgBean3.getAdName(),leftImgBean3.getApkAdPath());
                        }

                    });
                    rightImgTop.setVisibility(VISIBLE);
                    final CityWide_CommonModule_ActiveBean rightImgTopBean3=  pagerViewList.get(1);
                    configItemListener.configItemImage(rightImgTop,rightImgTopBean3.getWapAdImagePath(),1);
                    rightImgTop.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            urlSkipListener.UrlSkip(1,rightImgTopBean3.getAdName(),rightImgTopBean3.getApkAdPath());
                        }

                    });
                    rightImgBottom.setVisibility(VISIBLE);
                    final CityWide_CommonModule_ActiveBean rightImgBottomBean3=  pagerViewList.get(2);
                    configItemListener.configItemImage(rightImgBottom,rightImgBottomBean3.getWapAdImagePath(),2);
                    rightImgBottom.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            urlSkipListener.UrlSkip(2,rightImgBottomBean3.getAdName(),rightImgBottomBean3.getApkAdPath());
                        }

                    });
                    break;
            }
        }
        return pageView;
    }

    /**
     * Returns the default display's width in pixels, read through the deprecated Display.getWidth.
     */
    public int getWindowWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // 获取屏幕宽度
        @SuppressWarnings("deprecation")
        int width = wm.getDefaultDisplay().getWidth();
        // 获取屏幕高度
        @SuppressWarnings("deprecation")
        int height = wm.getDefaultDisplay().getHeight();
        return width;
    }

    /**
     * Moves the checked dot from the previous page to the newly selected one and records the
     * position in currentItem. With dots off, it only tracks positions.
     */
    private class MenuPageChangeListener implements ViewPager.OnPageChangeListener {
        private int oldPosition = 0;
        boolean isShowDot = false;
        public MenuPageChangeListener(boolean isShowDot) {
            this.isShowDot = isShowDot;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentItem = position;
            if (isShowDot) {
                ((RadioButton) dotMenuPagerGroupButtons.getChildAt(oldPosition)).setChecked(false);
                ((RadioButton) dotMenuPagerGroupButtons.getChildAt(position)).setChecked(true);
            }
            // Stored after the dot update so that the next selection unchecks this page's dot.
            oldPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Must be set before setActivityViewPager, because images are loaded while that call builds
     * the pages.
     */
    public void setOnConfigItemListener(ConfigItemListener configItemListener){
        this.configItemListener = configItemListener;
    }
    /**
     * Also needed before the list is set, because taps are bound when the pages are built.
     */
    public void setOnUrlSkipListener(UrlSkipListener urlSkipListener){
        this.urlSkipListener = urlSkipListener;
    }

    /**
     * Called once per filled slot with the image view, the entry's image path and the slot index
     * within the page.
     */
    public interface ConfigItemListener {
            void configItemImage(ImageView imageView, String imgUrl, int currentItem);
    }
    public  interface UrlSkipListener{
            /**
             * Called on a tap with the slot index, the entry's ad name and its getApkAdPath value,
             * which this view always passes as the single vararg.
             */
            void UrlSkip(int currentItem, String adName,String... apkAdPath);
    }
}
