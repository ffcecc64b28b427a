/*
 * Supported bank list contract with paging. The presenter keeps a page number and loads the list,
 * and the view receives a list of bank beans and a call to close refreshing.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_BankSupport;

import java.util.List;

public interface CityWide_UserInfoModule_Act_SupportBank_Contract {

    interface View extends CityWide_CommonModule_BaseView {
        /**
         * Receives a whole list per call; the view decides whether it replaces or extends what is
         * already shown.
         */
        void setSupportBankData(List<CityWide_UserinfoModule_Bean_BankSupport> banknameList);

        void closeRefresh();
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        @Override
        public void onStart() {
        }

        /**
         * Takes no page argument, so the page it loads depends on the number kept through
         * setPageNum.
         */
        public abstract void requestSupportBankData();

        /**
         * Takes a request count. After that, the current page is read and changed through
         * setPageNum and getPageNum.
         */
        public abstract void initData(int countHttpMethod);

        public abstract void setPageNum(int page);

        public abstract int getPageNum();
    }

}
