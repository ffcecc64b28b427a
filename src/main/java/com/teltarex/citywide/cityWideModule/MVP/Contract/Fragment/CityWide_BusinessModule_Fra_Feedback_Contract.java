package com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.ArrayList;

public interface CityWide_BusinessModule_Fra_Feedback_Contract {
	abstract class Presenter extends CityWide_CommonModule_BasePresenter<View>{
		/**
		 * imgUrl must be an ArrayList rather than any List. bizType and mobileOrQQ are passed as
		 * separate strings.
		 */
		public abstract void submitFeedback(String bizType, String fbType, String content, ArrayList<String> imgUrl,String mobileOrQQ);
	}
	interface View extends CityWide_CommonModule_BaseView {
		void onSubmitComplete(String message);
	}
}
