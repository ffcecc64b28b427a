/*
 * Presenter for the real-name authentication screen. It defines only an empty start hook.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_AuthenticationCenter_Contract;

/**
 * <p>文件描述：实名认证<p>
 */

public class CityWide_UserInfoModule_Act_AuthenticationCenter_Presenter
		extends CityWide_UserInfoModule_Act_AuthenticationCenter_Contract.Presenter
{

	/**
	 * Starting the screen triggers no work here.
	 */
	@Override public void onStart()
	{

	}
}
