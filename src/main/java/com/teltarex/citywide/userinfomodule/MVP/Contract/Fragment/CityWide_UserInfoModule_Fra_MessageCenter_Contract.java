/*
 * Pairs a view and presenter for a message list: the presenter's abstract requestMessages does the
 * fetch, and the view receives the messages as plain strings through setMessageLists.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

/**
 * Description:消息中心
 */
public interface CityWide_UserInfoModule_Fra_MessageCenter_Contract {

    interface View extends CityWide_CommonModule_BaseView{
        void setMessageLists(List<String> lists);
    }
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View>{
        /**
         * Left empty, so starting the presenter loads no messages.
         */
        @Override
        public void onStart() {

        }

        //请求网络
        public abstract void requestMessages();
    }
}
