package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_BusinessModule_Act_SkillWorkExperienceIntroduceActivity_Contract {
	/**
	 * Commit and updata both take six strings, in different orders. Every parameter is a String,
	 * so swapped arguments still compile.
	 */
	abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
		/** 初始化数据 */
		public abstract void initData(int countHttpMethod);

		/** 请求token */
		public abstract void requestToken(String skillId, String workplace, String position, String entryDate, String quitDate);

		/** 提交工作经历 */
		public abstract void commitWorkExperienceIntroduce(String skillId, String workplace, String position, String entryDate, String quitDate, String token);

		/** 修改工作经历 */
		public abstract void updataWorkExperienceIntroduce(String id, String skillId, String workplace, String position, String entryDate, String quitDate);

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
