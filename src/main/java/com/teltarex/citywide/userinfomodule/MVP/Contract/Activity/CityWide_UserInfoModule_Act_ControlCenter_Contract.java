package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_ControlCenter_Contract {
  interface View extends CityWide_CommonModule_BaseView {

    void setLocalDisturbEnd(String time);

    void setLocalDisturbStart(String time);

    /**
     * Each group gets an open flag plus start and end times, with the times passed as strings.
     */
    void setDisturb(boolean open,String start,String end);

    void setLocalSonringEnd(String time);

    void setLocalSonringStart(String time);

    void setSonring(boolean open,String start,String end);

    void setOthers(boolean shake,boolean sonring,boolean disturb);

  }

  abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_ControlCenter_Contract.View> {

    public abstract void datePicker(int type);

    public abstract void timePicker(int type);

    public abstract void requestControlCenter();

    /**
     * All nine settings are passed as strings. This includes shake, sonring and disturb, which
     * setOthers receives as booleans.
     */
    public abstract void setControlCenter(String sonring_start,String sonring_end,String disturb_start,String disturb_end,String shake,String sonring,String disturb,String freeze,String popup);
  }

}
