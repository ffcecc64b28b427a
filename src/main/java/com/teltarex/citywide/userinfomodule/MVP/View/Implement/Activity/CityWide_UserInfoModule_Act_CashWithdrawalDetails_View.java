/*
 * Shows an Android screen of cash-withdrawal records for one funds type, read from the launch
 * bundle, in groups. Each group has a time, a total and its own nested list of records. On every
 * resume and on pull-to-refresh, the activity asks the presenter for data. The presenter answers
 * through setCashWithdrawalDetailsData, which fills the list, and closeRefresh, which stops the
 * refresh indicator. Tapping a nested record asks the presenter for that record's details, which
 * arrive in setIncomeDetails and open in a popup. The type also chooses the title text.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_CashWithdrawalDetails;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_CashWithdrawalDetails_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_CashWithdrawalDetails;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_CashWithdrawalList;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_CashWithdrawalDetails_Presenter;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.PopupWindow.CityWide_UserInfoModule_PopupWindow_View_Implement;
import com.teltarex.citywide.userinfomodule.MVP.View.Interface.PopupWindow.CityWide_UserInfoModule_PopupWindow_View_Interface;
import com.teltarex.citywide.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.Textutils;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Description   可用资金的提现明细显示
 */
@Route(value = "TeltarexCityWideRoute://userInfo/CashWithdrawalDetailsActivity", interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWide_UserInfoModule_Act_CashWithdrawalDetails_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_CashWithdrawalDetails_Contract.Presenter, CityWide_UserInfoModule_Act_CashWithdrawalDetails_Presenter> implements CityWide_UserInfoModule_Act_CashWithdrawalDetails_Contract.View {
	@Override
	protected void setContentView() {
		// This layout must contain the refreshLayout, lyPullRecy and emptyRecycle ids, because
		// initMyView looks them up by those ids.
		setContentView(R.layout.citywide_userinfo_act_cash_withdrawal_details_layout);
	}

	// Holds the inflated empty-list view, so it must be assigned before initRecyclerView adds a
	// child to it.
	RelativeLayout lyPullRecy;

	@Override
	protected void initMyView() {
		// initRecyclerView and setListeners dereference these three fields, so this lookup has to
		// run before them.
		mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
		lyPullRecy = (RelativeLayout) findViewById(R.id.lyPullRecy);
		mEmptyRecyclerView = (EmptyRecyclerView) findViewById(R.id.emptyRecycle);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
	}

	/**
	 * @desc 每次显示时重新请求数据
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Requesting on every resume covers both the first display and returning from another
		// screen. The page number is not reset here, unlike the refresh path.
		requestHttpMethod();
	}

	// Passed to the presenter's initData before every request. Nothing here changes it, so it
	// stays 1.
	private int countHttpMethod = 1;

	/**
	 * @desc 数据请求
	 */
	private void requestHttpMethod() {
		// initData always runs before the request, and the request uses the current type, so a
		// type read from the bundle takes effect.
		mPresenter.initData(countHttpMethod);
		mPresenter.requstCashWithdrawalDetailsData(type);
	}

	@Override
	protected void init() {
		initRecyclerView();
	}

	@Override
	protected void setListeners() {
		mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Setting page 1 first makes setCashWithdrawalDetailsData replace the rows instead
				// of appending them, and makes closeRefresh end the refresh instead of a
				// load-more.
				mPresenter.setPageNum(1);
				requestHttpMethod();
			}
		});
		// 不分页加载
		mSmartRefreshLayout.setEnableLoadMore(false);
	}

	@Override
	protected void getData() {

	}

	// Defaults to "cz" when the bundle gives no type. The value is both the title key and the
	// request argument.
	String type = "cz";

	@Override
	protected void setTitleBar() {
		String titleBar = "";
		// A type outside the three cases leaves titleBar empty, so the title becomes "可用提现明细".
		switch (type) {
			case "cz":
				titleBar = "充值";
				break;
			case "yj":
				titleBar = "佣金";
				break;
			case "sr":
				titleBar = "收入";
				break;
		}
		setActionbarBar("可用" + titleBar + "提现明细", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
	}

	@Override
	public void getBundleValues(Bundle mBundle) {
		super.getBundleValues(mBundle);
		if (null != mBundle) {
			// Bundle.getString returns the "cz" default when the key is absent or mapped to null.
			type = mBundle.getString("type", "cz");
		}
	}

	private EmptyRecyclerView mEmptyRecyclerView;

	private void initRecyclerView() {
		// The view is inflated without a parent, so match-parent layout params are set explicitly
		// before it is added to lyPullRecy and registered as the list's empty view.
		View emptyView = (LayoutInflater.from(context)).inflate(R.layout.citywide_commonmodule_include_emptylist, null);
		emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		lyPullRecy.addView(emptyView);
		mEmptyRecyclerView.setEmptyView(emptyView);
		mEmptyRecyclerView.setNestedScrollingEnabled(false);
		mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
	}


	CityWide_CommonModule_BasicAdapter mCityWideCommonModuleBasicAdapter;

	@Override
	public void setCashWithdrawalDetailsData(List<CityWide_UserinfoModule_Bean_CashWithdrawalList> fundDetailsList) {
		// The first call creates the adapter over the given list and attaches it. Later calls
		// replace the data on page 1 or append it on other pages, then notify the adapter.
		if (mCityWideCommonModuleBasicAdapter == null) {
			mCityWideCommonModuleBasicAdapter = new CityWide_CommonModule_BasicAdapter<CityWide_UserinfoModule_Bean_CashWithdrawalList>(context, fundDetailsList, R.layout.citywide_userinfo_item_cash_withdrawal_details_layout) {
				@Override
				public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserinfoModule_Bean_CashWithdrawalList item) {
					super.onBind(holder, viewType, layoutPosition, item);
					// The header reads as the time, two spaces, "成功提现（元）", then the total. Both
					// values pass through Textutils.checkText.
					holder.setText(R.id.tvTitleDetails, Textutils.checkText(item.getTime()) + "  成功提现（元）" + Textutils.checkText(item.getMoneySum()));
					RecyclerView recViewRecharge = (RecyclerView) holder.findViewById(R.id.recViewWithdrawal);
					// Each bind builds a fresh layout manager and child adapter from this item's
					// second list, so a recycled row shows only its current group's records.
					recViewRecharge.setLayoutManager(new LinearLayoutManager(CityWide_UserInfoModule_Act_CashWithdrawalDetails_View.this.context));
					recViewRecharge.setNestedScrollingEnabled(false);
                    CityWide_UserInfoModule_Adapter_CashWithdrawalDetails childAdapter = new CityWide_UserInfoModule_Adapter_CashWithdrawalDetails(CityWide_UserInfoModule_Act_CashWithdrawalDetails_View.this.context, item.getSecondList());
					recViewRecharge.setAdapter(childAdapter);
                    childAdapter.setOnItemClickListener(new OnItemClickListener<CityWide_UserinfoModule_Bean_CashWithdrawalList.FundDetails>() {
                        @Override
                        public void onItemClick(View itemView, int viewType, int position, List<CityWide_UserinfoModule_Bean_CashWithdrawalList.FundDetails> mData) {
                            // The listener receives the child adapter's data list, so the record
                            // id is read at the clicked position of that list.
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

	private SmartRefreshLayout mSmartRefreshLayout;

	/**
	 * @desc 结束刷新或加载
	 */
	@Override
	public void closeRefresh() {
		// Page 1 ends the refresh and clears the no-more-data flag. Other pages use the adapter
		// count modulo PAGING_SIZE. For example, with a page size of 10, a count of 23 leaves
		// remainder 3 and marks no more data, while a count of 20 leaves 0 and only finishes the
		// load.
		if (mPresenter.getPageNum() == 1) {
			mSmartRefreshLayout.finishRefresh();
			mSmartRefreshLayout.setNoMoreData(false);
		} else {
			if (mCityWideCommonModuleBasicAdapter != null && mCityWideCommonModuleBasicAdapter.getCount() % CityWide_CommonModule_PublicMsg.PAGING_SIZE > 0) {
				mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
			} else {
				mSmartRefreshLayout.finishLoadMore();
			}
		}
	}

	// Created lazily on the first non-null detail bean and reused for later popups.
	CityWide_UserInfoModule_PopupWindow_View_Interface mCityWideUserInfoModulePopupWindowViewInterface;

	@Override
	public void setIncomeDetails(CityWide_UserinfoModule_Bean_CashWithdrawalDetails bean) {
		if (bean != null) {
			if (null == mCityWideUserInfoModulePopupWindowViewInterface) {
                mCityWideUserInfoModulePopupWindowViewInterface = new CityWide_UserInfoModule_PopupWindow_View_Implement();
			}
			// The amount is shown with a leading minus sign. The payment line joins the bank name,
			// four spaces, and "尾号" followed by the card number.
			mCityWideUserInfoModulePopupWindowViewInterface.showMoneyAboutDetailsPopupWindow(R.layout.citywide_userinfo_act_available_income_layout, context, "提现详情", "提现（元）", "-" + bean.getAmount(), "提现方式：" + bean.getBankName() + "    尾号" + bean.getCardNo(), "交易时间：" + bean.getOrderDate(), "流水号：" + bean.getOrderNo());
		}
	}

}
