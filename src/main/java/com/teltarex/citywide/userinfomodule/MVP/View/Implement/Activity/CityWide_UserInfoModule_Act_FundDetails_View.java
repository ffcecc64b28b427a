/*
 * Shows the user's fund records as a list of period groups, where each group has a header with
 * that period's income and expense totals and a nested list of single records. Each request goes
 * through requestHttpMethod, which sends the current filter `type` to the presenter. That request
 * runs on every resume, on pull-to-refresh and after each filter pick. The callbacks
 * setFundDetailsData, closeRefresh and setIncomeDetails take the results: they fill or extend the
 * list, end the refresh state, and open a detail popup for a tapped record. The page number lives
 * in the presenter, and both the list code and the refresh code read it to choose between
 * replacing and appending.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_FundDetails;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_FundDetails_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_FundRecordDetails;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_IncomeAvailbale_Details;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_FundDetails_Presenter;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.PopupWindow.CityWide_UserInfoModule_PopupWindow_View_Implement;
import com.teltarex.citywide.userinfomodule.MVP.View.Interface.PopupWindow.CityWide_UserInfoModule_PopupWindow_View_Interface;
import com.teltarex.citywide.userinfomodule.R;
import com.pop.spinner.PopCommon;
import com.pop.spinner.PopModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.Textutils;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperViewHolder;

@Route(value = "TeltarexCityWideRoute://userInfo/FundDetailsActivity", interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_UserInfoModule_Act_FundDetails_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_FundDetails_Contract.Presenter, CityWide_UserInfoModule_Act_FundDetails_Presenter> implements CityWide_UserInfoModule_Act_FundDetails_Contract.View {

	RelativeLayout lyPullRecy;
	private EmptyRecyclerView mEmptyRecyclerView;
	private SmartRefreshLayout mSmartRefreshLayout;
	/**
	 * Passed unchanged to the presenter's initData before every request; nothing in this class
	 * changes it.
	 */
	private int countHttpMethod = 1;
	/**
	 * The filter sent with every request. It starts as "0", is replaced from the launch bundle,
	 * and is then set to the 1-based position of each filter pick.
	 */
	String type = "0";
	/**
	 * Reused buffer that getLocationOnScreen fills with the title button's screen x and y.
	 */
	int[] location = new int[2];
	CityWide_CommonModule_BasicAdapter mCityWideCommonModuleBasicAdapter;
	CityWide_UserInfoModule_PopupWindow_View_Interface mCityWideUserInfoModulePopupWindowViewInterface;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Only the right title button opens the filter popup; the super call handles other clicks.
		if (v.getId() == R.id.tvRightTitleRight) {
			tvRightTitleRight.getLocationOnScreen(location);
			int x = (int) getResources().getDimension(R.dimen.x40);
			// Places the popup just under the button: a button whose top is at 100 px and whose
			// height is 48 px gives y = 148.
			int y = location[1] + tvRightTitleRight.getHeight();
			final List<PopModel> mPopModels = mPresenter.getFilterData();
			PopCommon mPopCommon = new PopCommon((Activity) context, mPopModels,
					new PopCommon.OnPopCommonListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							// filter types are numbered from 1
							type = String.valueOf(position + 1);
							// Marks as selected only the entries whose description equals the
							// tapped one, so the popup shows the current choice the next time it
							// opens.
							for (PopModel popModel : mPopModels) {
								popModel.setSelect(mPopModels.get(position).getItemDesc().equals(popModel.getItemDesc()));
							}
							// Resets to page 1 so the filtered result replaces the current list
							// instead of being appended to it.
							mPresenter.setPageNum(1);
							requestHttpMethod();
						}

						@Override
						public void onDismiss() {

						}
					});
			mPopCommon.showPop(tvRightTitleRight, x, y);
		}
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.citywide_userinfo_act_fund_details_layout);
	}

	@Override
	protected void initMyView() {
		mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
		lyPullRecy = (RelativeLayout) findViewById(R.id.lyPullRecy);
		mEmptyRecyclerView = (EmptyRecyclerView) findViewById(R.id.emptyRecycle);
	}

	@Override
	public void onResume() {
		super.onResume();
		// This is where the list loads, both on first display and on every return to the screen,
		// because getData is left empty.
		requestHttpMethod();
	}

	@Override
	protected void init() {
		initRecyclerView();
	}

	@Override
	protected void setListeners() {
		tvRightTitleRight.setOnClickListener(this);
		mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				mPresenter.setPageNum(1);
				requestHttpMethod();
			}
		});
		// Load-more is turned off, so new data arrives only through refresh, filter changes and
		// resume.
		mSmartRefreshLayout.setEnableLoadMore(false);
	}

	/**
	 * initData must run before the request so the presenter is set up before it fetches with the
	 * current type.
	 */
	private void requestHttpMethod() {
		mPresenter.initData(countHttpMethod);
		mPresenter.requstFundDetailsData(type);
	}

	@Override
	protected void setTitleBar() {
		setActionbarBar("资金明细", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
		settvTitleStr(tvRightTitleRight, "筛选", R.color.citywide_commonmodule_app_text_normal_color);
		VectorDrawableCompat iconFilter = VectorDrawableCompat.create(context.getResources(), R.drawable.citywide_commonmodule_drawable_svg_icon_down, context.getTheme());
		iconFilter.setBounds(0, 0, iconFilter.getMinimumWidth(), iconFilter.getMinimumHeight());
		iconFilter.setTint(Color.parseColor("#bbbbbb"));
		tvRightTitleRight.setCompoundDrawables(null, null, iconFilter, null);
	}

	@Override
	protected void getData() {

	}

	@Override
	public void getBundleValues(Bundle mBundle) {
		super.getBundleValues(mBundle);
		if (mBundle != null) {
			// Runs only when a bundle is given. A missing "type" key yields "cz"; with no bundle
			// the field keeps "0".
			type = mBundle.getString("type", "cz");
		}
	}

	private void initRecyclerView() {
		// The view is inflated with no parent, so its match-parent size must be set by hand before
		// it is added to lyPullRecy and registered as the list's empty view.
		View emptyView = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_include_emptylist, null);
		emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		lyPullRecy.addView(emptyView);
		mEmptyRecyclerView.setEmptyView(emptyView);
		mEmptyRecyclerView.setNestedScrollingEnabled(false);
		mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, Common_WrapContentLinearLayoutManager.VERTICAL, false));
	}

	@Override
	public void setFundDetailsData(List<CityWide_UserinfoModule_Bean_FundRecordDetails> fundDetailsList) {
		// The first call creates the adapter directly over the given list, whatever the page.
		// Later calls replace the data on page 1 and append it on other pages.
		if (mCityWideCommonModuleBasicAdapter == null) {
			mCityWideCommonModuleBasicAdapter = new CityWide_CommonModule_BasicAdapter<CityWide_UserinfoModule_Bean_FundRecordDetails>(context, fundDetailsList, R.layout.citywide_userinfo_item_fund_details_layout) {
				@Override
				public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserinfoModule_Bean_FundRecordDetails item) {
					super.onBind(holder, viewType, layoutPosition, item);
					// Null-checks each of time, income sum and expense sum with checkText before
					// joining them into the group header.
					holder.setText(R.id.tvTitleDetails, Textutils.checkText(item.getTime()) + "  收入（元）" + Textutils.checkText(item.getInSum()) + "    支出（元）" + Textutils.checkText(item.getOutSum()));
					RecyclerView recViewRecharge = holder.findViewById(R.id.recViewFund);
					// The nested list gets a new layout manager and child adapter on each bind, so
					// a recycled holder always shows the current group's records.
					recViewRecharge.setLayoutManager(new LinearLayoutManager(context));
					recViewRecharge.setNestedScrollingEnabled(false);
					CityWide_UserInfoModule_Adapter_FundDetails childAdapter = new CityWide_UserInfoModule_Adapter_FundDetails(context, item.getSecondList());
					recViewRecharge.setAdapter(childAdapter);
					childAdapter.setOnItemClickListener(new OnItemClickListener<CityWide_UserinfoModule_Bean_FundRecordDetails.FundDetails>() {
						@Override
						public void onItemClick(View itemView, int viewType, int position, List<CityWide_UserinfoModule_Bean_FundRecordDetails.FundDetails> mData) {
							// Sends the tapped record's id to the presenter, which leads to
							// setIncomeDetails.
							mPresenter.requestIncomeDetails(mData.get(position).getId());
						}
					});
				}
			};
			mEmptyRecyclerView.setAdapter(mCityWideCommonModuleBasicAdapter);
		} else {
			if (mPresenter.getPageNum() == 1) {
				mCityWideCommonModuleBasicAdapter.setData(fundDetailsList);
			} else {
				mCityWideCommonModuleBasicAdapter.addAll(fundDetailsList);
			}
			mCityWideCommonModuleBasicAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void closeRefresh() {
		// On page 1 the refresh ends and the no-more-data flag is cleared, so a later load-more is
		// not blocked.
		if (mPresenter.getPageNum() == 1) {
			mSmartRefreshLayout.finishRefresh();
			mSmartRefreshLayout.setNoMoreData(false);
		} else {
			// a partially filled last page means there is nothing more to load
			if (mCityWideCommonModuleBasicAdapter != null && mCityWideCommonModuleBasicAdapter.getCount() % CityWide_CommonModule_PublicMsg.PAGING_SIZE > 0) {
				mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
			} else {
				mSmartRefreshLayout.finishLoadMore();
			}
		}
	}

	@Override
	public void setIncomeDetails(CityWide_UserinfoModule_Bean_IncomeAvailbale_Details bean) {
		// A null bean shows nothing. The popup helper is created on first use and reused after
		// that.
		if (bean != null) {
			if (mCityWideUserInfoModulePopupWindowViewInterface == null) {
				mCityWideUserInfoModulePopupWindowViewInterface = new CityWide_UserInfoModule_PopupWindow_View_Implement();
			}
			// An amount that contains a minus sign is shown with the expense labels; any other
			// amount uses the income labels.
			if (bean.getAmount().contains("-")) {
				mCityWideUserInfoModulePopupWindowViewInterface.showMoneyAboutDetailsPopupWindow(R.layout.citywide_userinfo_act_available_income_layout, context,
						"支出详情", "支出（元）", bean.getAmount(), "支出来源：" + bean.getTitle(), "支出时间：" + bean.getTime(), "订单号：" + bean.getOrderSn());
			} else {
				mCityWideUserInfoModulePopupWindowViewInterface.showMoneyAboutDetailsPopupWindow(R.layout.citywide_userinfo_act_available_income_layout, context,
						"收入详情", "收入（元）", bean.getAmount(), "收入来源：" + bean.getTitle(), "收入时间：" + bean.getTime(), "订单号：" + bean.getOrderSn());
			}
		}
	}
}
