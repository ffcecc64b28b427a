/*
 * Defines the contract for a settings screen with a do-not-disturb period, a second timed period,
 * and three on-off flags. The View receives start and end times as strings for each period,
 * together with booleans for the on states. The Presenter opens date or time pickers chosen by an
 * int type, loads the current settings, and saves them with setControlCenter.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_ControlCenter_Contract {
  interface View extends CityWide_CommonModule_BaseView {

    void setLocalDisturbEnd(String time);

    void setLocalDisturbStart(String time);

    /**
     * Sets the switch state and both times of the disturb period in one call.
     */
    void setDisturb(boolean open,String start,String end);

    void setLocalSonringEnd(String time);

    void setLocalSonringStart(String time);

    /**
     * Mirrors setDisturb for the second period.
     */
    void setSonring(boolean open,String start,String end);

    /**
     * The three remaining flags arrive as booleans here.
     */
    void setOthers(boolean voice,boolean stealth,boolean happy);

  }

  abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_ControlCenter_Contract.View> {

    /**
     * The int type selects which field the picker serves; timePicker takes the same kind of int.
     */
    public abstract void datePicker(int type);

    public abstract void timePicker(int type);

    /**
     * Takes no arguments; the loaded values reach the View through its setter methods.
     */
    public abstract void requestControlCenter();

    /**
     * All nine settings are passed as strings. This includes voice, stealth and happy mode, which
     * setOthers receives as booleans.
     */
    public abstract void setControlCenter(String isDisturb,String disturbsStartTime,String disturbsEndTime,String isSonring,String sonringStartDate,String sonringEndDate,String isVoice,String isStealth,String isHappyMode);
  }

}
