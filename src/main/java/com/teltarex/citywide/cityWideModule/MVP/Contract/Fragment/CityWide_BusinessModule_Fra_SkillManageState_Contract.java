/*
 * Contract for a paged list of skill applicants under one state. requestSkillManageStateData takes
 * six string filters, and the page number is read and set through the Presenter. Classes are
 * requested separately, and setClassesData carries no data, so the view reads them back through
 * getClassesList. An immediate-invitation detail is requested by order id and delivered as one
 * bean.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandApplicantInfo;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOption;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillImmediatelyInvited;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

/**
 * The five option getters all return DemandOption lists, and requestClassesList returns nothing.
 * After setClassesData fires, getClassesList is the way to obtain the loaded classes.
 */
public interface CityWide_BusinessModule_Fra_SkillManageState_Contract {
	/**
	 * The filter option lists are returned directly by the get...List methods.
	 */
	abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
		/** 初始化数据 */
		public abstract void initPresenter();

		/** 界面初始化 */
		public abstract void initData(int countHttpMethod);

		/** 获取请求的页码 */
		public abstract int getPageNum();

		/** 设置请求页码 */
		public abstract void setPageNum(int pageNum);

		/** 请求数据 */
		public abstract void requestSkillManageStateData(String state, String serviceMethod, String skillSubCategory, String gender, String distance, String status);

		/** 请求类别 */
		public abstract void requestClassesList();

		/** 获取技能类别 */
		public abstract List<CityWide_BusinessModule_Bean_DemandOption> getClassesList();

		/** 获取全部服务 */
		public abstract List<CityWide_BusinessModule_Bean_DemandOption> getAllServiceList();

		/** 获取性别列表 */
		public abstract List<CityWide_BusinessModule_Bean_DemandOption> getSexList();

		/** 获取地理位置列表 */
		public abstract List<CityWide_BusinessModule_Bean_DemandOption> getLocationList();

		/** 获取是否被邀约列表 */
		public abstract List<CityWide_BusinessModule_Bean_DemandOption> getHasInvitedStateList();

		/** 请求即时邀约详情 */
		public abstract void requestImmediatelyInvitedDetail(String orderId);
	}

	/**
	 * setSkillManageStateData receives DemandApplicantInfo beans, and setImmediatelyInvitedDetail
	 * receives the SkillImmediatelyInvited bean that requestImmediatelyInvitedDetail is declared
	 * to produce.
	 */
	interface View extends CityWide_CommonModule_BaseView {
		/** 停止刷新 */
		void closeRefresh();

		/** 设置需求状态数据 */
		void setSkillManageStateData(List<CityWide_BusinessModule_Bean_DemandApplicantInfo> applicantList);

		/** 设置类别数据 */
		void setClassesData();

		/** 设置即时邀约 */
		void setImmediatelyInvitedDetail(CityWide_BusinessModule_Bean_SkillImmediatelyInvited immediatelyInvited);
	}
}
