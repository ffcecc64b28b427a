/*
 * Contract for a skill's video introduction screen. The Presenter requests the introduce message
 * and the video list for a skill id, requests a token, and commits the introduction. requestToken
 * and commitVideoIntroduce both take the same (skillId, video) pair, so a commit can reuse the
 * arguments of the token request.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillVideoInfo;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

public interface CityWide_BusinessModule_Act_SkillVideoIntroduceActivity_Contract {
	/**
	 * getVideoInfoBean returns the same bean type that setVideoList receives in a list, and it is
	 * the declared way to read the introduce info.
	 */
	abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
		/** 初始化数据 */
		public abstract void initData(int countHttpMethod);

		/** 请求视频简介 */
		public abstract void requestVideoIntroduceMessage();

		/** 请求视频文件列表 */
		public abstract void requestVideoList(String skillId);

		/** 获取视频简介信息 */
		public abstract CityWide_BusinessModule_Bean_SkillVideoInfo getVideoInfoBean();

		/** 请求token */
		public abstract void requestToken(String skillId, String video);

		/** 提交视频简介 */
		public abstract void commitVideoIntroduce(String skillId, String video);
	}

	/**
	 * setIntroduceMessage takes no data, so the view reads the introduce info back from the
	 * Presenter, for example through getVideoInfoBean. commitSuccess receives a message string.
	 */
	interface View extends CityWide_CommonModule_BaseView {
		/** 更新简介信息 */
		void setIntroduceMessage();

		/** 关闭刷新 */
		void closeRefresh();

		/** 设置视频列表数据 */
		void setVideoList(List<CityWide_BusinessModule_Bean_SkillVideoInfo> videoInfoList);

		/** 提交成功 */
		void commitSuccess(String msg);
	}
}
