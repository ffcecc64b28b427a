package com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.ArrayList;

public interface CityWide_BusinessModule_Fra_Feedback_Contract {
	abstract class Presenter extends CityWide_CommonModule_BasePresenter<View>{
		/**
		 * images must be an ArrayList rather than any List. userId and phone are passed as
		 * separate strings.
		 */
		public abstract void submitFeedback(String userId, String content, String contact, ArrayList<String> images,String phone);
	}
	interface View extends CityWide_CommonModule_BaseView {
		void onSubmitComplete(String message);
	}
}
