/*
 * Small working replacement for the paged home-menu library (com.homemenuviewpager): a menu of
 * icon + title items laid out as a grid, pageSize items a page, columns items a row, with pages
 * swiped in a ViewPager and a row of dots showing the current page. A click on an item hands its
 * url and title to the UrlSkipListener. Views are built in code.
 */
package com.homemenuviewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MenuView extends LinearLayout {

    /** Lets the caller load an item's image and style its text. */
    public interface ConfigItemListener {
        void configItemImage(ImageView imageView, String imageUrl);

        void configItemText(TextView textView);
    }

    /** Receives a clicked item's url (index 0) and title (index 1). */
    public interface UrlSkipListener {
        void UrlSkip(String... urlInfo);
    }

    private final WrapContentViewPager viewPager;
    private final RadioGroup indicator;
    private final List<GridView> pages = new ArrayList<>();

    private ConfigItemListener configItemListener;
    private UrlSkipListener urlSkipListener;
    private int radioButtonDrawable;
    private int gridViewBackgroundColor;
    private int verticalSpacing;
    private int horizontalSpacing;
    private int menuImageSize;

    public MenuView(Context context) {
        this(context, null);
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menuImageSize = dp(45);
        viewPager = new WrapContentViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        indicator = new RadioGroup(context);
        indicator.setOrientation(HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        indicator.setPadding(0, dp(4), 0, dp(4));
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < indicator.getChildCount()) {
                    ((RadioButton) indicator.getChildAt(position)).setChecked(true);
                }
            }
        });
    }

    public void setOnConfigItemListener(ConfigItemListener listener) {
        this.configItemListener = listener;
    }

    public void setOnUrlSkipListener(UrlSkipListener listener) {
        this.urlSkipListener = listener;
    }

    /** Drawable resource of a page dot (a selector whose checked state marks the current page). */
    public void setRadioButtonDrawable(int drawableRes) {
        this.radioButtonDrawable = drawableRes;
    }

    /** Colour resource of the grid background. */
    public void setGridViewBackgroundColor(int colorRes) {
        this.gridViewBackgroundColor = colorRes;
    }

    /** Spacing between rows, in pixels. */
    public void setGridViewVerticalSpacing(int spacing) {
        this.verticalSpacing = spacing;
    }

    /** Spacing between columns, in pixels. */
    public void setGridViewHorizontalSpacing(int spacing) {
        this.horizontalSpacing = spacing;
    }

    /** Width and height of an item's image, in pixels. */
    public void setMenuImageSize(int size) {
        this.menuImageSize = size;
    }

    /**
     * Shows the items, pageSize a page and columns a row. Call after the other settings.
     */
    public void setMenuViewPager(List<HomeMenuBean> menuList, int pageSize, int columns) {
        List<HomeMenuBean> items = menuList == null ? new ArrayList<HomeMenuBean>() : new ArrayList<>(menuList);
        int perPage = pageSize > 0 ? pageSize : Math.max(items.size(), 1);
        int cols = columns > 0 ? columns : 4;
        pages.clear();
        for (int start = 0; start < items.size(); start += perPage) {
            pages.add(buildPage(items.subList(start, Math.min(start + perPage, items.size())), cols));
        }
        viewPager.setAdapter(new PagesAdapter());
        buildIndicator();
    }

    private GridView buildPage(final List<HomeMenuBean> pageItems, int columns) {
        NoScrollGridView grid = new NoScrollGridView(getContext());
        grid.setNumColumns(columns);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setVerticalSpacing(verticalSpacing);
        grid.setHorizontalSpacing(horizontalSpacing);
        grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        if (gridViewBackgroundColor != 0) {
            grid.setBackgroundColor(getResources().getColor(gridViewBackgroundColor));
        }
        grid.setAdapter(new ItemsAdapter(pageItems));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeMenuBean bean = pageItems.get(position);
                if (urlSkipListener != null) {
                    urlSkipListener.UrlSkip(bean.getMenu_url(), bean.getMenu_title());
                }
            }
        });
        return grid;
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        if (pages.size() <= 1) {
            indicator.setVisibility(GONE);
            return;
        }
        indicator.setVisibility(VISIBLE);
        for (int i = 0; i < pages.size(); i++) {
            RadioButton dot = new RadioButton(getContext());
            dot.setId(View.generateViewId());
            dot.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            dot.setClickable(false);
            if (radioButtonDrawable != 0) {
                dot.setBackgroundResource(radioButtonDrawable);
            } else {
                dot.setBackground(dotDrawable());
            }
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(dp(8), dp(8));
            params.setMargins(dp(3), 0, dp(3), 0);
            indicator.addView(dot, params);
        }
        ((RadioButton) indicator.getChildAt(viewPager.getCurrentItem())).setChecked(true);
    }

    /** A grey dot that turns dark when checked, for when no dot drawable is given. */
    private StateListDrawable dotDrawable() {
        GradientDrawable checked = new GradientDrawable();
        checked.setShape(GradientDrawable.OVAL);
        checked.setColor(Color.parseColor("#666666"));
        GradientDrawable normal = new GradientDrawable();
        normal.setShape(GradientDrawable.OVAL);
        normal.setColor(Color.parseColor("#CCCCCC"));
        StateListDrawable dot = new StateListDrawable();
        dot.addState(new int[]{android.R.attr.state_checked}, checked);
        dot.addState(new int[]{}, normal);
        return dot;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridView page = pages.get(position);
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private class ItemsAdapter extends BaseAdapter {
        private final List<HomeMenuBean> items;

        ItemsAdapter(List<HomeMenuBean> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(0, dp(8), 0, dp(8));
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageDrawable(new ColorDrawable(Color.parseColor("#E0E0E0")));
            item.addView(image, new LayoutParams(menuImageSize, menuImageSize));
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setSingleLine(true);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text.setTextColor(Color.parseColor("#333333"));
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.topMargin = dp(4);
            item.addView(text, textParams);
            HomeMenuBean bean = items.get(position);
            text.setText(bean.getMenu_title());
            if (configItemListener != null) {
                configItemListener.configItemImage(image, bean.getMenu_icon());
                configItemListener.configItemText(text);
            }
            return item;
        }
    }

    /** A ViewPager as tall as its tallest page. */
    private static class WrapContentViewPager extends ViewPager {
        WrapContentViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = 0;
            int childWidthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
