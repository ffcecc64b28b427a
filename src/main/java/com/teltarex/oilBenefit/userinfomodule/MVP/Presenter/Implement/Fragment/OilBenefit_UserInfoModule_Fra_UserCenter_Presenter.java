/*
 * Presenter for the user center fragment. It holds one HTTP request helper per instance and, on
 * destroy, does only what its parent contract presenter does.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.Presenter.Implement.Fragment;

import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.userinfomodule.MVP.Contract.Fragment.OilBenefit_UserInfoModule_Fra_UserCenter_Contract;

public class OilBenefit_UserInfoModule_Fra_UserCenter_Presenter extends OilBenefit_UserInfoModule_Fra_UserCenter_Contract.Presenter {
	OilBenefit_CommonModule_Base_HttpRequest_Interface mOilBenefitCommon_Module_base_httpRequest_interface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
