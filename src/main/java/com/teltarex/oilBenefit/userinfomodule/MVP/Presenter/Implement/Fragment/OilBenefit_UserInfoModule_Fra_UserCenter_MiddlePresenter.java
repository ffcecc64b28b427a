/*
 * Loads the data for the middle part of the user center screen and pushes each piece to the view.
 * initP and requestData both run seven loaders: account info, money activity ads, selected events,
 * category order, a scrolling notice list and partner level, plus a fixed call that hides the
 * account notice. Four loaders keep their last list in a field and skip the network while that
 * list is non-empty, so on later calls of requestData they may send nothing. Each callback fills
 * one view slot, and none reads another loader's result.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_CommonMenuBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_UserInfoBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonMoudle_Bean_CarouselDynamic;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_UserAll_Presenter_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.oilBenefit.userinfomodule.Base.Application.OilBenefit_UserInfoModule_Application_Interface;
import com.teltarex.oilBenefit.userinfomodule.Base.OilBenefit_UserInfoModule_Application_Utils;
import com.teltarex.oilBenefit.userinfomodule.MVP.Contract.Fragment.OilBenefit_UserInfoModule_Fra_UserCenterMiddle_Contract;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenterMiddle_Activity;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenterUserInfo;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenter_Child;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.utlis.lib.Textutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OilBenefit_UserInfoModule_Fra_UserCenter_MiddlePresenter extends OilBenefit_UserInfoModule_Fra_UserCenterMiddle_Contract.Presenter {
	OilBenefit_CommonModule_UserInfoBean mCommon_userInfoBean = null;
	OilBenefit_CommonModule_Base_HttpRequest_Interface mOilBenefitCommon_Module_base_httpRequest_interface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();
	OilBenefit_UserInfoModule_Application_Interface mOilBenefitUserInfoModuleApplicationInterface = OilBenefit_UserInfoModule_Application_Utils.getApplication();
	OilBenefit_CommonModule_UserAll_Presenter_Interface mCommon_userAll_presenter_interface = new OilBenefit_CommonModule_UserAll_Presenter_Implement();
	/**
	 * Cached reply lists. A non-empty list makes its loader skip its request, and a null or empty
	 * one lets the request go out again.
	 */
	List<OilBenefit_UserInfoModule_Bean_UserCenter_Child> mConfigurationBeen;
	List<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising> userCenterActivityBeen;
	List<OilBenefit_UserInfoModule_Bean_UserCenterMiddle_Activity> userCenterActivitySelectedEventsBeen;
	List<OilBenefit_CommonMoudle_Bean_CarouselDynamic> userCenterExpressBeen;

	@Override
	public void initP() {
		// The first load is the same full set of requests as a later refresh.
		requestData();
	}

	private void requestUserInfo() {
		// When the user is logged out, the view is cleared with null and no request is made.
		if(!OilBenefit_CommonModule_ProjectUtil_Implement.getInstance().logingStatus())
			mView.updateView(null);
		else
			mOilBenefitCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_MEMBER_STATICACCOUNTMONEY#false", new HashMap<String, Object>(), new OilBenefit_CommonModule_ResultDataListener() {
				@Override
				public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
					// A failed request also clears the view with null, but a successful reply with
					// no data leaves the view as it was.
					if(isSucc) {
						if(request_bean != null && request_bean.getData() != null) {
							// The data is turned into a string and parsed again by fastjson into
							// the user center info bean.
							OilBenefit_UserInfoModule_Bean_UserCenterUserInfo userCenterUserInfoBean = JSONObject.parseObject(request_bean.getData().toString(), OilBenefit_UserInfoModule_Bean_UserCenterUserInfo.class);
							mView.updateView(userCenterUserInfoBean);

							// The head image from this reply is copied into the application-wide
							// user info object, but only when that object exists.
							if(mOilBenefitUserInfoModuleApplicationInterface.getUseInfoVo() != null)
								mOilBenefitUserInfoModuleApplicationInterface.getUseInfoVo().setHeadPhoto(userCenterUserInfoBean.getHeadImg());
						}
					} else
						mView.updateView(null);
				}
			}, true, OilBenefit_CommonModule_HttpRequestMethod.GET);
	}

	@Override
	public void requestData() {
		// The loaders run independently of one another. Money activity, selected events,
		// configuration and notice list reach the network only while their cached list is null or
		// empty. User info and partner state are requested on every call.
		requestUserInfo();
		requsetUserCenterMoneyActivity();
		requestJudgeStatusShow();
		requestConfigurationData();
		requsetExpressData();
		requsetUserCenterSelectedEvents();
		getPartnersState();
	}

	/**
	 * 获得个人中心活动数据
	 */
	private void requsetUserCenterMoneyActivity() {
		// userCenterActivityBeen is filled only by setMoneyActivityData, and only with a non-empty
		// list. Once a reply has had items, this request is not sent again.
		if(userCenterActivityBeen == null || userCenterActivityBeen.size() <= 0) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("code", "HOME_MONEY_ACTIVITY");
			mOilBenefitCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new OilBenefit_CommonModule_ResultDataListener() {
				@Override
				public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
					if (isSucc && request_bean.getData() != null) {
						JSONObject jsonObject = JSON.parseObject(request_bean.getData().toString());
						// The reply data is an object whose list field holds the menu items, and
						// that string is parsed into common menu beans.
						List<OilBenefit_CommonModule_CommonMenuBean> mOilBenefitCommonModuleBannerPages = JSONArray.parseArray(jsonObject.getString("list"), OilBenefit_CommonModule_CommonMenuBean.class);
						setMoneyActivityData(mOilBenefitCommonModuleBannerPages);
					}
				}
			}, true, OilBenefit_CommonModule_HttpRequestMethod.GET);
		}
	}

	/**
	 * Copies icon, title, url and subtitle from each menu bean into a new advertising bean, in the
	 * same order. For example, three menu items give three advertising entries. A null or empty
	 * list leaves both the cache and the view untouched.
	 */
	private void setMoneyActivityData(List<OilBenefit_CommonModule_CommonMenuBean> mOilBenefitCommonModuleBannerPages) {
		if(mOilBenefitCommonModuleBannerPages != null && mOilBenefitCommonModuleBannerPages.size() > 0) {
			// A new list replaces the cache instead of adding to it, so a second fill never
			// duplicates entries.
			userCenterActivityBeen = new ArrayList<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising>();
			for(OilBenefit_CommonModule_CommonMenuBean commonMenuBean : mOilBenefitCommonModuleBannerPages) {
				OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising indiana_userCenter_middle_activity_bean = new OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising();
				indiana_userCenter_middle_activity_bean.setIcon(commonMenuBean.getIcon());
				indiana_userCenter_middle_activity_bean.setTitle(commonMenuBean.getTitle());
				indiana_userCenter_middle_activity_bean.setUrl(commonMenuBean.getUrl());
				indiana_userCenter_middle_activity_bean.setSubTitle(commonMenuBean.getSubTitle());
				userCenterActivityBeen.add(indiana_userCenter_middle_activity_bean);
			}

			mView.setMoneyActivityData(userCenterActivityBeen);
		}
	}

	private void requsetUserCenterSelectedEvents() {
		// The same cache rule applies: selected events are fetched only while none are held.
		if(userCenterActivitySelectedEventsBeen == null || userCenterActivitySelectedEventsBeen.size() <= 0) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("code", "ACTIVITY_LIST");
			mOilBenefitCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new OilBenefit_CommonModule_ResultDataListener() {
				@Override
				public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
					if (isSucc && request_bean.getData() != null) {
						JSONObject jsonObject = JSON.parseObject(request_bean.getData().toString());
						// The parsed list is cached as it is, even when empty or null. An empty or
						// null cache lets the next requestData ask again.
						userCenterActivitySelectedEventsBeen = JSONArray.parseArray(jsonObject.getString("list"), OilBenefit_UserInfoModule_Bean_UserCenterMiddle_Activity.class);
						mView.setSelectedEventsData(userCenterActivitySelectedEventsBeen);
					}
				}
			}, true, OilBenefit_CommonModule_HttpRequestMethod.GET);
		}
	}

	/**
	 * 账户异常提示当前不展示
	 */
	private void requestJudgeStatusShow() {
		// No request is made, and the account notice is always hidden.
		mView.setIsShowNotice(false);
	}

	/**
	 * 获取分类配置的顺序
	 */
	private void requestConfigurationData() {
		// The category order is fetched only while no non-empty list is held.
		if(mConfigurationBeen == null || mConfigurationBeen.size() <= 0) {
			Map<String, Object> params = new HashMap<String, Object>();
			// This endpoint is keyed by position, where the ad image requests use code.
			params.put("position", "TYPB_HHR_HOME_TWO");
			mOilBenefitCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALCOMPOSITION#false", params, new OilBenefit_CommonModule_ResultDataListener() {
				@Override
				public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
					if (isSucc && request_bean != null && request_bean.getData() != null) {
						JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
						String jsonListData = jsonObject.getString("list");
						mConfigurationBeen = JSONArray.parseArray(jsonListData, OilBenefit_UserInfoModule_Bean_UserCenter_Child.class);
						mView.setConfigurationDataView(mConfigurationBeen);
					}
				}
			}, true, OilBenefit_CommonModule_HttpRequestMethod.GET);
		}
	}

	private void requsetExpressData() {
		if(userCenterExpressBeen == null || userCenterExpressBeen.size() <= 0) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("type", "KBGG");
			params.put("code", "DDTTCGG");
			mOilBenefitCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_CMS_NOTICE_LIST#false", params, new OilBenefit_CommonModule_ResultDataListener() {
				@Override
				public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
					if (isSucc && request_bean.getData() != null) {
						// This reply's data is the array itself, so it is parsed directly without
						// reading a list field first.
						userCenterExpressBeen = JSONArray.parseArray(request_bean.getData().toString(), OilBenefit_CommonMoudle_Bean_CarouselDynamic.class);
						mView.setAutoScrollTextView(userCenterExpressBeen);
					}
				}
			}, true, OilBenefit_CommonModule_HttpRequestMethod.GET);
		}
	}

	/**
	 * Sends a POST with no parameters on every call and hands only the partnerLevelIcon string to
	 * the view.
	 */
	public void getPartnersState() {
		Map<String, Object> params = new HashMap<>();
		mOilBenefitCommon_Module_base_httpRequest_interface.requestData(context, "DDT_PARTNER_MY_INFO#false", params, new OilBenefit_CommonModule_ResultDataListener() {
			@Override
			public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
				// The view changes only when the data is present and passes checkStringNoNull, the
				// partnerLevelIcon key exists, and its value passes the same check. Any other
				// reply leaves the current partner state shown.
				if (isSucc && request_bean != null && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
					JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
					if (jsonObject.containsKey("partnerLevelIcon")) {
						if (Textutils.checkStringNoNull(jsonObject.getString("partnerLevelIcon"))) {
							String levelIcon = jsonObject.getString("partnerLevelIcon");
							mView.setPartnersState(levelIcon);
						}
					}
				}
			}
		}, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
