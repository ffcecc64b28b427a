/*
 * Lets the user view and change control-center settings, which are loaded and saved through the
 * paired presenter. On start, init asks the presenter for the current settings, and the view
 * methods setDisturb, setSonring and setOthers fill the check boxes and text fields with them.
 * Tapping a start or end field, or a setting menu entry, calls the presenter's timePicker or
 * datePicker with index 0 or 1, and the setLocal methods write a start or end value into the
 * matching field. Leaving by the back key or the title bar's left view reads every widget, turns
 * each box into "Y" or "N", passes all nine values to setControlCenter and finishes the activity.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment.CityWide_CommonModule_DialogFragment_BottomBut;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_ControlCenter_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_ControlCenter_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.Textutils;

/**
 * Description: 控制中心
 */
@Route("TeltarexCityWideRoute://userInfo/ControlCenterActivity")
public class CityWide_UserInfoModule_Act_ControlCenter_View
        extends CityWide_UserInfoModule_BaseActivity<
        CityWide_UserInfoModule_Act_ControlCenter_Contract.Presenter,
        CityWide_UserInfoModule_Act_ControlCenter_Presenter>
        implements CityWide_UserInfoModule_Act_ControlCenter_Contract.View {

    /**
     * View ids and field names differ, so the pairs are: checkBox_disturb drives the quiet-hours
     * row and the time_start/time_end fields, and checkBox_sonring drives the close row and the
     * date_start/date_end fields.
     */
    private CheckBox checkBox_happy;
    private CheckBox checkBox_stealth;
    private CheckBox checkBox_sound;
    private LinearLayout ll_control_center_close;
    private TextView tv_control_center_close_setting;
    private CheckBox checkBox_sonring;
    private LinearLayout ll_control_center_quiet_hours;
    private TextView tv_control_center_quiet_hours_setting;
    private CheckBox checkBox_disturb;
    private TextView tv_control_center_time_start;
    private TextView tv_control_center_time_end;
    private TextView tv_control_center_date_start;
    private TextView tv_control_center_date_end;

    @Override
    protected void initMyView() {
        // setListeners and the view callbacks use these fields without null checks, so these
        // lookups have to happen before either of them runs.
        checkBox_happy = (CheckBox) findViewById(R.id.cb_control_center_smile);
        checkBox_stealth = (CheckBox) findViewById(R.id.cb_control_center_stealth);
        checkBox_sound = (CheckBox) findViewById(R.id.cb_control_center_sound);
        ll_control_center_close = (LinearLayout) findViewById(R.id.ll_control_center_close);
        tv_control_center_close_setting = (TextView) findViewById(R.id.tv_control_center_close_setting);
        checkBox_sonring = (CheckBox) findViewById(R.id.cb_control_center_close);
        ll_control_center_quiet_hours = (LinearLayout) findViewById(R.id.ll_control_center_quiet_hours);
        tv_control_center_quiet_hours_setting = (TextView) findViewById(R.id.tv_control_center_quiet_hours_setting);
        checkBox_disturb = (CheckBox) findViewById(R.id.cb_control_center_quiet_hours);
        tv_control_center_time_start = (TextView) findViewById(R.id.tv_control_center_quiet_hours_start);
        tv_control_center_time_end = (TextView) findViewById(R.id.tv_control_center_quiet_hours_end);
        tv_control_center_date_start = (TextView) findViewById(R.id.tv_control_center_close_start);
        tv_control_center_date_end = (TextView) findViewById(R.id.tv_control_center_close_end);

    }



    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_control_center_layout);
    }

    @Override
    protected void init() {
         // Until the settings arrive through setDisturb, setSonring and setOthers, every widget
         // shows its layout default.
         mPresenter.requestControlCenter();
    }

    /**
     * Turns a box's state into the flag string sent to setControlCenter: true gives "Y" and false
     * gives "N".
     */
    String changeString(boolean flag){
        return flag?"Y":"N";
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed here; it saves and closes. Other keys go to the default
        // Activity handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // setControlCenter fixes the argument order: quiet-hours flag and its two times, close
            // flag and its two dates, then the sound, stealth and smile flags. The title-bar
            // handler in setListeners builds the same list, so both must change together. Times
            // and dates are sent as whatever text the fields hold, even when their box is off.
            mPresenter.setControlCenter(
                    changeString(checkBox_disturb.isChecked()),
                    tv_control_center_time_start.getText().toString(),
                    tv_control_center_time_end.getText().toString(),
                    changeString(checkBox_sonring.isChecked()),
                    tv_control_center_date_start.getText().toString(),
                    tv_control_center_date_end.getText().toString(),

                    changeString(checkBox_sound.isChecked()),
                    changeString(checkBox_stealth.isChecked()),
                    changeString(checkBox_happy.isChecked())
            );
            // Returning true marks the back key as handled, so the default back handling does not
            // also run.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void setListeners() {
        // Checking the box shows the quiet-hours row, and unchecking hides it with GONE so it
        // takes no space. setChecked in setDisturb also fires this when it changes the state,
        // provided the listener is already attached.
        checkBox_disturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_control_center_quiet_hours.setVisibility(View.VISIBLE);
                } else {
                    ll_control_center_quiet_hours.setVisibility(View.GONE);
                }

            }
        });

        // Same show/hide rule for the close row, driven by checkBox_sonring.
        checkBox_sonring.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_control_center_close.setVisibility(View.VISIBLE);

                } else {
                    ll_control_center_close.setVisibility(View.GONE);
                }
            }
        });

        checkBox_sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        tv_control_center_quiet_hours_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Menu position 0 is the start entry and 1 the end entry. The tapped index goes to
                // timePicker unchanged, matching the 0 and 1 that the start and end time fields
                // pass directly below.
                final String[] menus = {"起始时间", "结束时间"};
                final CityWide_CommonModule_DialogFragment_BottomBut myDialogFramgment = CityWide_CommonModule_DialogFragment_BottomBut.newInstance(menus);
                myDialogFramgment.setMenus(menus);//重新设置数据
                myDialogFramgment.setOnButtonButDialogFragItemClickListener(new CityWide_CommonModule_DialogFragment_BottomBut.OnButtonButDialogFragItemClickListener() {
                    @Override
                    public void onButtonButDialogFragItemClickListener(int which) {
                        if (which == 0) {
                             mPresenter.timePicker(which);
                        } else {
                            mPresenter.timePicker(which);
                        }
                    }
                });
                myDialogFramgment.show(getSupportFragmentManager(), "bottomButDialog");
            }
        });

        tv_control_center_time_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.timePicker(0);
            }
        });

        tv_control_center_time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.timePicker(1);
            }
        });

        tv_control_center_close_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same two-entry menu for the close dates: index 0 is the start and 1 the end,
                // passed to datePicker.
                final String[] menus = {"起始日期", "结束日期"};
                final CityWide_CommonModule_DialogFragment_BottomBut myDialogFramgment = CityWide_CommonModule_DialogFragment_BottomBut.newInstance(menus);
                myDialogFramgment.setMenus(menus);//重新设置数据
                myDialogFramgment.setOnButtonButDialogFragItemClickListener(new CityWide_CommonModule_DialogFragment_BottomBut.OnButtonButDialogFragItemClickListener() {
                    @Override
                    public void onButtonButDialogFragItemClickListener(int which) {
                        if (which == 0) {
                            mPresenter.datePicker(which);
                        } else {
                            mPresenter.datePicker(which);
                        }
                    }
                });
                myDialogFramgment.show(getSupportFragmentManager(), "bottomButDialog");
            }
        });

        tv_control_center_date_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.datePicker(0);
            }
        });

        tv_control_center_date_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.datePicker(1);
            }
        });

        // Leaving through the title bar's left view saves exactly like the back key in onKeyDown,
        // with the same nine arguments in the same order, and then closes.
        tvLeftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setControlCenter(

                        changeString(checkBox_disturb.isChecked()),
                        tv_control_center_time_start.getText().toString(),
                        tv_control_center_time_end.getText().toString(),
                        changeString(checkBox_sonring.isChecked()),
                        tv_control_center_date_start.getText().toString(),
                        tv_control_center_date_end.getText().toString(),

                        changeString(checkBox_sound.isChecked()),
                        changeString(checkBox_stealth.isChecked()),
                        changeString(checkBox_happy.isChecked())
                );
                finish();
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar(
                "同城 • 控制中心", R.color.white,
                R.color.citywide_commonmodule_app_text_normal_color, true,
                true);
    }

    @Override
    protected void getData() {

    }


    @Override
    public void setDisturb(boolean disturb, String timeStart,String timeEnd) {
        checkBox_disturb.setChecked(disturb);
        // The loaded times replace the field text only when quiet hours are on and both values are
        // non-null, non-empty and pass Textutils.checkStringNoNull. For example, disturb true with
        // timeStart "22:00" and timeEnd "" updates neither field, so the layout text stays and is
        // what a later save sends.
        if (disturb&&timeStart!=null&&!timeStart.equals("")&& Textutils.checkStringNoNull(timeStart)&&timeEnd!=null&&!timeEnd.equals("")&& Textutils.checkStringNoNull(timeEnd)){
                    tv_control_center_time_start.setText(timeStart);
                    tv_control_center_time_end.setText(timeEnd);
        }
    }

    @Override
    public void setSonring(boolean sonring, String dataStart, String dataEnd) {
        checkBox_sonring.setChecked(sonring);
        // Same rule for the close dates: the box must be on and both values must be present,
        // otherwise both date fields keep their current text.
        if (sonring&&dataStart!=null&&!dataStart.equals("")&& Textutils.checkStringNoNull(dataStart)&&dataEnd!=null&&!dataEnd.equals("")&& Textutils.checkStringNoNull(dataEnd)){

        tv_control_center_date_start.setText(dataStart);
        tv_control_center_date_end.setText(dataEnd);
        }
    }

    @Override
    public void setOthers(boolean voice, boolean stealth, boolean happy) {
        // These three flags only set their boxes. None of them shows or hides a row, and the
        // listener on checkBox_sound does nothing.
        checkBox_sound.setChecked(voice);
        checkBox_stealth.setChecked(stealth);
        checkBox_happy.setChecked(happy);
    }

    /**
     * Sets the quiet-hours start text without any check, and regardless of checkBox_disturb.
     * Whatever is placed here is what onKeyDown and the title handler later send as the start
     * time.
     */
    @Override
    public void setLocalDisturbStart(String time) {
        tv_control_center_time_start.setText(time);
    }

    @Override
    public void setLocalDisturbEnd(String time) {
        // Quiet-hours end text, set the same unchecked way and saved as the end time.
        tv_control_center_time_end.setText(time);
    }

    @Override
    public void setLocalSonringStart(String time) {
        // Close start-date text, set without any check, and regardless of checkBox_sonring.
        tv_control_center_date_start.setText(time);
    }

    @Override
    public void setLocalSonringEnd(String time) {
        // Close end-date text, the last of the four values the save reads from text fields.
        tv_control_center_date_end.setText(time);
    }
}
