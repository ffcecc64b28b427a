/*
 * System notification contract whose types are named ViewCityWide and PresenterCityWide. Messages
 * and types both reach the view as String lists; requestMessages takes a type string and
 * requestSysTypes takes none.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

public interface CityWide_UserInfoModule_Act_SysNotifiActivity_Contract {

    interface ViewCityWide extends CityWide_CommonModule_BaseView {

        void setMessages(List<String> messages);

        void setSysTypes(List<String> sysTypes);


    }

    abstract class PresenterCityWide extends CityWide_CommonModule_BasePresenter<ViewCityWide> {

        @Override
        public void onStart() {
        }

        public abstract void requestMessages(String type);

        public abstract void requestSysTypes();

        /**
         * A setup call declared beside the empty onStart; when to call it is left to the
         * implementation and its callers.
         */
        public abstract void initPresenter();
    }

}
