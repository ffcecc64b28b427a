/*
 * Shows gold-coin details as two swipeable tabs, for coin sources and coin spending. Each tab is a
 * GoldDetail fragment built from its title string. The right title button only shows a toast. The
 * same title array labels the tabs and sets up the fragments.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_TabFragmentAdapter;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_GoldDetail_View;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;

@Route(value = "TeltarexCityWideRoute://userInfo/GoldDetailActivity", interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_UserInfoModule_Act_GoldDetail_View extends CityWide_UserInfoModule_BaseActivity {
	TabLayout desTabLayout;
	ViewPager tabViewPager;
	/**
	 * Index order must match the fragment list built in getTabFragmentAdapter, because the tab
	 * labels and pages are paired by position.
	 */
	String[] title={"金币来源","金币消费"};
	CityWide_CommonModule_TabFragmentAdapter mIndicatorViewPagerAdapter;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.tvRightTitleRight) {
			// The exchange button only shows a toast here.
			ToastUtils.RightImageToast(context,"兑换");
		}
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.citywide_userinfo_act_gold_detail_layout);
	}

	@Override
	protected void init() {
		initViewPagerIndicatorView();
	}

	@Override
	protected void initMyView() {
		desTabLayout=(TabLayout) findViewById(R.id.desTabLayout);
		tabViewPager=(ViewPager) findViewById(R.id.tabViewPager);
	}

	@Override
	protected void setListeners() {
		tvRightTitleRight.setOnClickListener(this);
		desTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	@Override
	protected void setTitleBar() {
		setActionbarBar("金币明细", R.color.white, R.color.account_text_gray, true, true);
		settvTitleStr(tvRightTitleRight, "兑换", R.color.citywide_commonmodule_app_text_normal_color);
	}

	@Override
	protected void getData() {

	}
	public void initViewPagerIndicatorView() {
		// The guard stops a second call from rebuilding the pager, its fragments and its tabs.
		if (mIndicatorViewPagerAdapter == null) {
			mIndicatorViewPagerAdapter = getTabFragmentAdapter(getSupportFragmentManager());
			tabViewPager.setAdapter(mIndicatorViewPagerAdapter);
			// A limit equal to the page count (2) keeps both fragments alive while the user
			// switches tabs.
			tabViewPager.setOffscreenPageLimit(mIndicatorViewPagerAdapter.getCount());
			// Builds the tabs from the pager's adapter, so the labels come from the title array
			// passed to that adapter.
			desTabLayout.setupWithViewPager(tabViewPager);
			// the tab views are only measured after layout
			desTabLayout.post(new Runnable() {
				@Override
				public void run() {
					// Both indicator width arguments use the same dimension, x50.
					ViewUtils.setUpIndicatorWidth(desTabLayout, (int)getResources().getDimension(R.dimen.x50),(int)getResources().getDimension(R.dimen.x50));
				}
			});
		}
	}
	private CityWide_CommonModule_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm) {
		// The fragments are added in title order, so page 0 is the sources tab and page 1 is the
		// spending tab.
		List<Fragment> mFragmentList = new ArrayList<>();
		mFragmentList.add(CityWide_UserInfoModule_Fra_GoldDetail_View.newInstance(title[0]));
		mFragmentList.add(CityWide_UserInfoModule_Fra_GoldDetail_View.newInstance(title[1]));
		return new CityWide_CommonModule_TabFragmentAdapter(fm, mFragmentList, title);
	}
}
