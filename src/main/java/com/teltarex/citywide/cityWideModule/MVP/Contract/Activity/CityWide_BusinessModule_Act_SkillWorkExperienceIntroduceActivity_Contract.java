package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_BusinessModule_Act_SkillWorkExperienceIntroduceActivity_Contract {
	/**
	 * Commit and updata take the same six strings in the same order. Every parameter is a String,
	 * so swapped arguments still compile.
	 */
	abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
		/** 初始化数据 */
		public abstract void initData(int index);

		/** 请求token */
		public abstract void requestToken(String key, String duration, String keyDuration, String nor, String oper);

		/** 提交工作经历 */
		public abstract void commitWorkExperienceIntroduce(String id, String company, String position, String startTime, String endTime, String description);

		/** 修改工作经历 */
		public abstract void updataWorkExperienceIntroduce(String id, String company, String position, String startTime, String endTime, String description);

		/** 删除工作经历 */
		public abstract void deleteWorkExperienceIntroduce(String id);
	}

	/**
	 * The view gets only closeRefresh and commitSuccess, so nothing flows back to it here beyond a
	 * message string.
	 */
	interface View extends CityWide_CommonModule_BaseView {
		/** 关闭刷新 */
		void closeRefresh();

		/** 提交成功 */
		void commitSuccess(String msg);
	}
}
