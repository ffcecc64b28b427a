/*
 * Supplies the top part of the user center screen: a banner pager built from ad images, and an
 * activity list taken from the view itself. initP loads nothing, so data appears only when
 * requestBannerPagerData or getAdvertisingConfigurationData is called. Banner items are fetched
 * with the HOME_CENTER code, cached and mapped to pager beans. While the cache holds items, later
 * calls rebuild the pager from it without a request. The activity list is read from the view once
 * and handed back to it.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_CommonMenuBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_UserAll_Presenter_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.oilBenefit.userinfomodule.Base.Application.OilBenefit_UserInfoModule_Application_Interface;
import com.teltarex.oilBenefit.userinfomodule.Base.OilBenefit_UserInfoModule_Application_Utils;
import com.teltarex.oilBenefit.userinfomodule.MVP.Contract.Fragment.OilBenefit_UserInfoModule_Fra_UserCenterTop_Contract;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OilBenefit_UserInfoModule_Fra_UserCenter_TopPresenter extends OilBenefit_UserInfoModule_Fra_UserCenterTop_Contract.Presenter {
	OilBenefit_CommonModule_Base_HttpRequest_Interface mOilBenefitCommon_Module_base_httpRequest_interface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();
	OilBenefit_UserInfoModule_Application_Interface mOilBenefitUserInfoModuleApplicationInterface = OilBenefit_UserInfoModule_Application_Utils.getApplication();

	/**
	 * Raw banner items from the last reply. While this list is non-empty, requestBannerPagerData
	 * reuses it without a request.
	 */
	List<OilBenefit_CommonModule_CommonMenuBean> mOilBenefitCommonModuleBannerPages;

	OilBenefit_CommonModule_UserAll_Presenter_Interface mCommon_userAll_presenter_interface = new OilBenefit_CommonModule_UserAll_Presenter_Implement();
	/**
	 * Activity entries read from the view, where null means they have not been read yet.
	 */
	List<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising> userCenterActivityBeen;

	@Override
	public void initP() {

	}

	@Override
	public void requestBannerPagerData() {
		if(mOilBenefitCommonModuleBannerPages != null && mOilBenefitCommonModuleBannerPages.size() > 0) {
			setBannerList(mOilBenefitCommonModuleBannerPages);
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("code", "HOME_CENTER");
			mOilBenefitCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new OilBenefit_CommonModule_ResultDataListener() {
				@Override
				public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
					// The reply data is an object whose list field holds the banner menu items.
					if (isSucc && request_bean.getData() != null) {
						JSONObject jsonObject = JSON.parseObject(request_bean.getData().toString());
						// The parsed list is cached even when it is empty or null, and in that
						// case the next call asks the server again.
						mOilBenefitCommonModuleBannerPages = JSONArray.parseArray(jsonObject.getString("list"), OilBenefit_CommonModule_CommonMenuBean.class);
						setBannerList(mOilBenefitCommonModuleBannerPages);
					}
				}
			}, true, OilBenefit_CommonModule_HttpRequestMethod.GET);
		}
	}

	/**
	 * 判断banner是否为空，如果有数据则更新Banner bar
	 *
	 * @param bannerList
	 */
	private void setBannerList(List<OilBenefit_CommonModule_CommonMenuBean> bannerList) {
		// Each menu bean maps url to goods_detail, icon to goods_image and title to goods_title,
		// while subtitle is not carried over. For example, two banner items give a two-page list
		// in the same order. An empty or null list leaves the pager as it was.
		if(bannerList != null && bannerList.size() > 0) {
			List<Banner_ViewPager_Bean> viewPagerBeanList = new ArrayList<Banner_ViewPager_Bean>();
			for(OilBenefit_CommonModule_CommonMenuBean banner_bean : bannerList) {
				Banner_ViewPager_Bean viewPager_bean = new Banner_ViewPager_Bean();
				viewPager_bean.setGoods_detail(banner_bean.getUrl());
				viewPager_bean.setGoods_image(banner_bean.getIcon());
				viewPager_bean.setGoods_title(banner_bean.getTitle());
				viewPagerBeanList.add(viewPager_bean);
			}
			mView.setBannerViewPagerData(viewPagerBeanList);
		}
	}

	@Override
	public void getAdvertisingConfigurationData() {
		// The view is asked only while the field is null. If the view returns null, the next call
		// asks again, but an empty list is kept and not read again.
		if(userCenterActivityBeen == null) {
			userCenterActivityBeen = mView.getActivityConfiguration();
			mView.setActivityView(userCenterActivityBeen);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
