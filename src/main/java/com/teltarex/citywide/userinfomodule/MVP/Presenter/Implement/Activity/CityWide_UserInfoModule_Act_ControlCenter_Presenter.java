/*
 * Presenter for the control-center screen. It loads the member's do-not-disturb times, date range
 * and three on/off settings from the server and pushes them to the view. It saves the full set
 * back in one POST, and it opens time and date pickers whose picks are formatted and handed to the
 * view. Server flags arrive as "Y" strings and become booleans on load, while a save sends
 * whatever strings the caller passes. Picked values are handed straight to the view and are not
 * kept here, so a save must be called with values the view supplies.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_ControlCenter_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_ControlCenter;
import com.utlis.lib.Textutils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CityWide_UserInfoModule_Act_ControlCenter_Presenter extends CityWide_UserInfoModule_Act_ControlCenter_Contract.Presenter{

    /**
     * Created once with the presenter and never refreshed, so both pickers open at the clock time
     * and date from when the presenter was built, not from when the dialog is shown.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * 网络请求接口接口
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface
            = new CityWide_CommonModule_Base_HttpRequest_Implement();

    /**
     * The last values read by requestControlCenter. They are only written there, so they stay
     * false until a load succeeds.
     */
    boolean isHappyMode;
    boolean isStealth;
    boolean isVoice;

    @Override
    public void onStart() {

    }

    @Override
    public void requestControlCenter() {
        // No body parameters are sent; the request key alone selects the data. The view is updated
        // only when the call succeeds and the data text is non-empty, so on failure the screen
        // keeps its current values.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(
                context,
                "DDT_TC_MEMBER_CONTROL_ONE#false",
                new HashMap<String, Object>(),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if ((isSucc) &&
                                (request_bean != null) &&
                                (request_bean.getData() != null) &&
                                (Textutils.checkStringNoNull(request_bean.getData().toString()))) {
                            CityWide_UserInfoModule_Bean_ControlCenter bean_controlCenter = JSONObject.parseObject(
                                    request_bean.getData().toString(), CityWide_UserInfoModule_Bean_ControlCenter.class);
                            // Each flag is compared to "Y" ignoring case, so "y" and "Y" mean on
                            // and every other value means off. The start and end values are passed
                            // through unchanged either way.
                            if (bean_controlCenter.getIsDisturb().equalsIgnoreCase("Y")) {
                                mView.setDisturb(true, bean_controlCenter.getDisturbStart(), bean_controlCenter.getDisturbEnd());
                            } else {
                                mView.setDisturb(false, bean_controlCenter.getDisturbStart(), bean_controlCenter.getDisturbEnd());

                            }
                            if (bean_controlCenter.getIsSnoring().equalsIgnoreCase("Y")) {
                                mView.setSonring(true, bean_controlCenter.getSnoringStart(), bean_controlCenter.getSnoringEnd());
                            } else {
                                mView.setSonring(false, bean_controlCenter.getSnoringStart(), bean_controlCenter.getSnoringEnd());

                            }
                            if (bean_controlCenter.getIsVoice().equalsIgnoreCase("Y")) {
                                isVoice = true;
                            } else {
                                isVoice = false;
                            }
                            if (bean_controlCenter.getIsStealth().equalsIgnoreCase("Y")) {
                                isStealth = true;
                            } else {
                                isStealth = false;
                            }
                            if (bean_controlCenter.getIsHappyMode().equalsIgnoreCase("Y")) {
                                isHappyMode = true;
                            } else {
                                isHappyMode = false;
                            }
                            // The three remaining flags go to the view together in one call, after
                            // all three have been parsed.
                            mView.setOthers(isVoice, isStealth, isHappyMode);

                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void setControlCenter(String isDisturb, String disturbsStartTime, String disturbsEndTime,
                                 String isSonring, String sonringStartDate, String sonringEndDate,
                                 String isVoice, String isStealth, String isHappyMode) {
        // Keys are the server's field names and values are sent exactly as given, so flags should
        // use the "Y" form that requestControlCenter reads back. The isVoice, isStealth and
        // isHappyMode parameters hide the fields of the same name, so the saved values come from
        // the caller, not from the last load.
        Map<String, Object> params = new HashMap<>();
        params.put("isDisturb", isDisturb);
        params.put("disturbStart", disturbsStartTime);
        params.put("disturbEnd", disturbsEndTime);
        params.put("isVoice", isVoice);
        params.put("isSnoring", isSonring);
        params.put("snoringStart", sonringStartDate);
        params.put("snoringEnd", sonringEndDate);
        params.put("isStealth", isStealth);
        params.put("isHappyMode", isHappyMode);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(
                context,
                "DDT_TC_MEMBER_CONTROL_ADD#false",
                params,
                new CityWide_CommonModule_ResultDataListener() {
                    // The listener body is empty, so the view hears nothing back from a save,
                    // whether it succeeds or fails.
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void timePicker(final int type) {
        // A type of 0 sets the disturb start, and any other value sets the disturb end. The dialog
        // runs in 24-hour mode.
        new TimePickerDialog(context, TimePickerDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Hours and minutes under 10 get a leading zero, giving a fixed HH:mm text. For
                // example, 7 and 5 become "07:05", 13 and 5 become "13:05", and 21 and 30 stay
                // "21:30".
                if(type == 0){
                    if(hourOfDay<10){
                        if(minute<10){
                            mView.setLocalDisturbStart("0"+hourOfDay+":0"+minute);
                        }else {mView.setLocalDisturbStart("0"+hourOfDay+":"+minute);}
                    }else {
                        if(minute<10){
                            mView.setLocalDisturbStart(hourOfDay+":0"+minute);
                        }else {mView.setLocalDisturbStart(hourOfDay+":"+minute);}
                    }

                }else {
                    if(hourOfDay<10){
                        if(minute<10){
                            mView.setLocalDisturbEnd("0"+hourOfDay+":0"+minute);
                        }else {mView.setLocalDisturbEnd("0"+hourOfDay+":"+minute);}
                    }else {
                        if(minute<10){
                            mView.setLocalDisturbEnd(hourOfDay+":0"+minute);
                        }else {mView.setLocalDisturbEnd(hourOfDay+":"+minute);}
                    }
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();          //最后一个参数表示是否是二十四小时制

    }

    @Override
    public void datePicker(final int type) {
        // Uses the same type rule as timePicker: 0 fills the start date and anything else fills
        // the end date.
        new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if(type == 0){
                    // DatePicker months are zero-based, hence the +1 before padding. Month index 2
                    // with day 9 yields the year followed by "-03-09", and month index 11 with day
                    // 25 yields the year followed by "-12-25".
                    if(monthOfYear+1<10){
                        if(dayOfMonth<10){
                            mView.setLocalSonringStart(year+"-0"+(monthOfYear+1)+"-0"+dayOfMonth);
                        }else {mView.setLocalSonringStart(year+"-0"+(monthOfYear+1)+"-"+dayOfMonth);}
                    }else {
                        if(dayOfMonth<10){
                            mView.setLocalSonringStart(year+"-"+(monthOfYear+1)+"-0"+dayOfMonth);
                        }else {mView.setLocalSonringStart(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);}
                    }
                }else {
                    if(monthOfYear+1<10){
                        if(dayOfMonth<10){
                            mView.setLocalSonringEnd(year+"-0"+(monthOfYear+1)+"-0"+dayOfMonth);
                        }else {mView.setLocalSonringEnd(year+"-0"+(monthOfYear+1)+"-"+dayOfMonth);}
                    }else {
                        if(dayOfMonth<10){
                            mView.setLocalSonringEnd(year+"-"+(monthOfYear+1)+"-0"+dayOfMonth);
                        }else {mView.setLocalSonringEnd(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);}
                    }
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

    }
}
