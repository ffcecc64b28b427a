/*
 * Nickname change contract whose View declares no methods of its own. setNickname instead receives
 * the edit field, a TextView, the Activity and an Intent.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_ReviseNickname_Contract {

    interface View extends CityWide_CommonModule_BaseView {

    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        /**
         * The Activity and Intent are passed along with the widgets, which gives the presenter
         * direct access to the screen object.
         */
        public abstract void setNickname(EditText et, TextView tv, Activity activity, Intent intent);
    }
}
