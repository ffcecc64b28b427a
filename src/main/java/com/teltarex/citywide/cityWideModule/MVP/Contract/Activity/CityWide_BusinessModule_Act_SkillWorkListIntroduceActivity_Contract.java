/*
 * Contract for a skill's work list. The Presenter requests the works for one skill id, and the
 * View receives them as a list of work-info beans together with a refresh-close callback.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillWorkInfo;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

public interface CityWide_BusinessModule_Act_SkillWorkListIntroduceActivity_Contract {
	/**
	 * initData takes countHttpMethod as an int, and the list request is keyed only by skill id,
	 * with no page argument.
	 */
	abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
		/** 初始化数据 */
		public abstract void initData(int countHttpMethod);

		/** 请求作品列表 */
		public abstract void requestWorkListIntroduce(String skillId);
	}

	interface View extends CityWide_CommonModule_BaseView {

		/** 刷新结束 */
		void closeRefresh();

		/** 设置作品列表数据 */
		void setWorkListData(List<CityWide_BusinessModule_Bean_SkillWorkInfo> listData);
	}
}
