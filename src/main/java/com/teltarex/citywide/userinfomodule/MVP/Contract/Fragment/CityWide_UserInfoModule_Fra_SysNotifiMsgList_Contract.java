package com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

public interface CityWide_UserInfoModule_Fra_SysNotifiMsgList_Contract {
    /**
     * Messages arrive as plain strings through setMsgList.
     */
    interface View extends CityWide_CommonModule_BaseView{

        void setMsgList(List<String> data);

    }
    /**
     * onStart is empty, so the list loads only through requestMsgs, whose parameter is named
     * type.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View>{
        @Override
        public void onStart() {

        }

        //加载消息列表
        public abstract void requestMsgs(String type);
    }
}
