/*
 * PagerAdapter over a fixed list of prebuilt views, using each view itself as the page key, so
 * isViewFromObject is an identity check and destroyItem just removes that view.
 */
package com.teltarex.citywide.commonmodule.Adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 活动区翻页适配器：每页是一个已经建好的View
 */
public class CityWide_CommonModule_ActiveViewPagerAdapter extends PagerAdapter {
    private List<View> viewList;

    public CityWide_CommonModule_ActiveViewPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        // addView throws if the child already has a parent, so a view still attached from an
        // earlier instantiation is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
