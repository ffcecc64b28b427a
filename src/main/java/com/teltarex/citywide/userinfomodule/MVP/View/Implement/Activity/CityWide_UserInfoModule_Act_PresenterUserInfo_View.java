/*
 * Activity screen where a user completes a profile with avatar, nickname, sex and a date chosen in
 * a picker, then submits it through the presenter. An avatar comes from the image picker result:
 * the first image's path goes to the presenter for upload, and the presenter's success callback
 * sets isSetHead, which is the only gate that submitting checks. Sex is kept in a field updated by
 * the radio group listener, and the date text in tvAge is read back as a string on submit. Login
 * shortcuts for three external apps, shown only when those apps' packages are installed, route to
 * the login screen and post a login-way event after a delay; a second button leaves for a main
 * screen chosen from the application's platform names.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_Main_PublicCode;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_MediaUtils;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_PerfectUserInfo_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_PerfectUserInfo_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_Eventbus_OtherLogingType;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_Enum_String_Code;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.pop.PopListWin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The route interceptor listed here runs before this screen opens through the router.
 */
@Route(value = "TeltarexCityWideRoute://userInfo/PresenterUserInfoActivity", interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_UserInfoModule_Act_PresenterUserInfo_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_PerfectUserInfo_Contract.Presenter, CityWide_UserInfoModule_Act_PerfectUserInfo_Presenter> implements CityWide_UserInfoModule_Act_PerfectUserInfo_Contract.View {
    ImageView imgUserHead;//用户头像
    ImageView imgCamera;//用户头像遮盖层
    ClearEditText cetNikeName;//用户昵称
    RadioGroup rgSex; //性别
    TextView tvAge;//年龄
    TextView tvBtnInto;//进入首页
    LinearLayout lyCommonLoginWay;//常用登录方式
    LinearLayout lyWeiXinLoging;//微信登录
    LinearLayout lyQQLoging;//QQ登录
    LinearLayout lyWeiBoLoging;//微博登录
    RadioButton rbFemale;
    RadioButton rbMale;
    TextView tvBtnOther;//其他

    private List<String> mediaList;
    private PopListWin popListWin;
    /**
     * Holds 0 or 1 and is passed straight to submitUserInfo; the radio listener maps the female
     * button to 0 and any other checked id to 1.
     */
    int sex = 0; //0是女，1是男
    /**
     * Set only in setUpLoadUserImgSuccess and never cleared here, so once an avatar is shown, from
     * upload or from an existing profile photo, submitting stays allowed.
     */
    boolean isSetHead;

    DatePickerDialog datePickerDialog;
    /**
     * The year, month and day fields are written both when the picker opens (today) and in
     * onDateSet (the chosen date); mMonth is zero-based as Calendar and DatePicker give it.
     */
    int mYear;
    int mMonth;
    int mDay;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // This bundle is built on every click but no branch below uses it.
        Bundle bundle = new Bundle();
        if (v.getId() == R.id.imgUserHead) {
            showMediaDialog();
        } else if (v.getId() == R.id.tvAge) {
            //获取当前的年月日
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            // Opens on today's date; this local dialog, not the field of the same name, is the one
            // shown.
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.CityWide_CommonModule_DatePickerDialogTheme, onDateSetListener, mYear, mMonth, mDay);
            //最大可选日期为昨天
            Calendar endCalendar = Calendar.getInstance();
            // Subtracting one day from now gives a max of yesterday at the current time of day, so
            // today and any later date cannot be picked.
            endCalendar.add(Calendar.DAY_OF_MONTH, -1);
            datePickerDialog.getDatePicker().setMaxDate(endCalendar.getTime().getTime());//设置最大时间
            datePickerDialog.show();
        } else if (v.getId() == R.id.tvBtnInto) {
            // The nickname and date are not checked here; only the avatar flag blocks the
            // presenter call.
            if (!isSetHead) {
                ToastUtils.WarnImageToast(context, "请设置头像");
            } else {
                mPresenter.submitUserInfo(Textutils.getEditText(cetNikeName), sex, Textutils.getEditText(tvAge));
            }
        } else if (v.getId() == R.id.lyWeiXinLoging) {
            // Each of the three shortcut branches first routes to the shared login screen, then
            // posts a login-way event and finishes this activity 300 ms later on a new main-thread
            // Handler, so the event goes out after the route call has had time to run.
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
            Handler mHandler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new PublicProject_CommonModule_Eventbus_OtherLogingType(PublicProject_CommonModule_Enum_String_Code.LOGING_WAY_WX));
                    // The qualified this is needed here only for readability; the other two
                    // branches call FinishA directly with the same effect.
                    CityWide_UserInfoModule_Act_PresenterUserInfo_View.this.FinishA();
                }
            };
            mHandler.postDelayed(runnable, 300);
        } else if (v.getId() == R.id.lyQQLoging) {
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
            Handler mHandler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new PublicProject_CommonModule_Eventbus_OtherLogingType(PublicProject_CommonModule_Enum_String_Code.LOGING_WAY_QQ));
                    FinishA();
                }
            };
            mHandler.postDelayed(runnable, 300);
        } else if (v.getId() == R.id.lyWeiBoLoging) {
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
            Handler mHandler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new PublicProject_CommonModule_Eventbus_OtherLogingType(PublicProject_CommonModule_Enum_String_Code.LOGING_WAY_WB));
                    FinishA();
                }
            };
            mHandler.postDelayed(runnable, 300);
        } else if (v.getId() == R.id.tvBtnOther) {
            // With two or more platform names, only the text of the second one decides the target;
            // if it contains none of the three markers, the click does nothing. With zero or one
            // name the oil-benefit main screen is used.
            if (PublicProject_CommonModule_Application.menuPlatformNames.length > 1) {
                if (PublicProject_CommonModule_Application.menuPlatformNames[1].contains("同城")) {
                    getIntentTool().intent_destruction_other_activity_RouterToNoAnim(context, "TeltarexCityWideRoute://TeltarexCityWide/mainActivity?tab=同城");
                } else if (PublicProject_CommonModule_Application.menuPlatformNames[1].contains("油惠")) {
                    getIntentTool().intent_destruction_other_activity_RouterToNoAnim(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/mainActivity?tab=首页");
                } else if (PublicProject_CommonModule_Application.menuPlatformNames[1].contains("拼团")) {
                    getIntentTool().intent_destruction_other_activity_RouterToNoAnim(context, "TeltarexFightGroupRoute://TeltarexFightGroup/mainActivity?tab=首页");
                }
            } else {
                getIntentTool().intent_destruction_other_activity_RouterToNoAnim(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/mainActivity?tab=首页");
            }
        }

    }

    @Override
    protected void setContentView() {
        // The layout is shared with the profile-completion screen named in the layout id, and
        // initMyView relies on its ids.
        setContentView(R.layout.citywide_userinfo_act_perfect_userinfo_layout);
    }

    @Override
    protected void initMyView() {
        imgUserHead = (ImageView) findViewById(R.id.imgUserHead);
        imgCamera = (ImageView) findViewById(R.id.imgCamera);
        cetNikeName = (ClearEditText) findViewById(R.id.cetNikeName);
        rgSex = (RadioGroup) findViewById(R.id.rgSex);
        tvAge = (TextView) findViewById(R.id.tvAge);
        tvBtnInto = (TextView) findViewById(R.id.tvBtnInto);
        lyCommonLoginWay = (LinearLayout) findViewById(R.id.lyCommonLoginWay);
        lyWeiXinLoging = (LinearLayout) findViewById(R.id.lyWeiXinLoging);
        lyQQLoging = (LinearLayout) findViewById(R.id.lyQQLoging);
        lyWeiBoLoging = (LinearLayout) findViewById(R.id.lyWeiBoLoging);
        rbFemale = (RadioButton) findViewById(R.id.rbFemale);
        rbMale = (RadioButton) findViewById(R.id.rbMale);
        tvBtnOther = (TextView) findViewById(R.id.tvBtnOther);
    }

    @Override
    protected void init() {
        // When a head photo already exists for the current user, it is shown through the same
        // success callback with an empty message, which also sets isSetHead so the user can submit
        // without a new upload.
        if (mUserInfoApplicationInterface.getUseInfoVo() != null && !Textutils.isEmpty(mUserInfoApplicationInterface.getUseInfoVo().getHeadPhoto())) {
            setUpLoadUserImgSuccess("", mUserInfoApplicationInterface.getUseInfoVo().getHeadPhoto());
        }
        // Applies the colours for the initial sex value (0) and checks the matching radio button.
        setRadioButtonStyle();
        setConfirmBtn();
        initThrideLoging();
    }

    @Override
    protected void setListeners() {
        imgUserHead.setOnClickListener(this);
        tvAge.setOnClickListener(this);
        tvBtnInto.setOnClickListener(this);
        lyWeiXinLoging.setOnClickListener(this);
        lyQQLoging.setOnClickListener(this);
        lyWeiBoLoging.setOnClickListener(this);
        tvBtnOther.setOnClickListener(this);
        // Each change updates sex first, then restyles both buttons, since setRadioButtonStyle
        // reads that field.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                sex = checkedId == R.id.rbFemale ? 0 : 1;
                setRadioButtonStyle();
            }
        });
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("完善资料", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, false, true);
    }

    @Override
    public void submitSuccess(String msg) {
        ToastUtils.RightImageToast(context, msg);
        // Goes to the main activity on its home tab through the intent tool's route that also
        // destroys other activities, so this screen is left behind.
        getIntentTool().intent_destruction_other_activity_RouterTo(context, CityWide_CommonModule_PublicMsg.ROUTER_MAINACTIVITY + "?tab=" + CityWide_CommonModule_Main_PublicCode.CITYWIDE_TAB_HOME);
    }

    @Override
    public void setUpLoadUserImgSuccess(String msg, String imgUrl) {
        // Flag is set before the image loads, so a failed image display still counts as a set
        // avatar.
        isSetHead = true;
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(imgUrl, imgUserHead);
    }

    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            String mStr;
            // Month is shifted from zero-based to one-based and both month and day are padded to
            // two digits. Example: monthOfYear 8 and dayOfMonth 7 give month text 09 and day text
            // 07, so the result reads year-09-07.
            if (mMonth + 1 < 10) { //判断月是否小于10
                if (mDay < 10) { //判断日
                    mStr = new StringBuffer().append(mYear).append("-").append("0").append(mMonth + 1).append("-").append("0").append(mDay).append("").toString();
                } else {
                    mStr = new StringBuffer().append(mYear).append("-").append("0").append(mMonth + 1).append("-").append(mDay).append("").toString();
                }
            } else {
                if (mDay < 10) { //判断日
                    mStr = new StringBuffer().append(mYear).append("-").append(mMonth + 1).append("-").append("0").append(mDay).append("").toString();
                } else {
                    mStr = new StringBuffer().append(mYear).append("-").append(mMonth + 1).append("-").append(mDay).append("").toString();
                }
            }
            // This padded year-month-day string is what the submit branch reads back from tvAge.
            tvAge.setText(mStr);
        }
    };

    /**
     * 选择头像
     */
    private void showMediaDialog() {
        // The popup is created once and reused across clicks.
        if (popListWin == null) {
            popListWin = new PopListWin(this);
        }
        // The three options are added only when the list is missing or empty, so repeated opens do
        // not duplicate them.
        if (mediaList == null || mediaList.size() <= 0) {
            mediaList = new ArrayList<String>();
            mediaList.add("开启相机");
            mediaList.add("开启相册");
            mediaList.add("取消");
        }
        popListWin.setListData(mediaList);
        popListWin.show(imgUserHead);
        // The listener is set again on every open; choosing the third option matches neither
        // branch and just closes without action.
        popListWin.setOnSelectClickListener(new PopListWin.OnSelectClickListener() {
            @Override
            public void onSelectClickListener(boolean isSelect, String selectText, int position) {
                if (selectText.contains("开启相机")) {
                    // The boolean chooses camera (true) or album (false); both crop to a circle,
                    // and the result comes back through onActivityResult.
                    CityWide_CommonModule_MediaUtils.openMedia(context, true, CropImageView.Style.CIRCLE);//拍照图片是圆型
                } else if (selectText.contains("开启相册")) {
                    CityWide_CommonModule_MediaUtils.openMedia(context, false, CropImageView.Style.CIRCLE);
                }
            }
        });
    }


    private void setConfirmBtn() {
        // The pressed and normal backgrounds share corner and stroke dimensions; the first uses a
        // three-colour left-to-right gradient and the second a solid fill.
        Drawable BgDrawable = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x50), (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#fe6a56"), GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#fd6a55"), Color.parseColor("#fe5d50"), Color.parseColor("#ff4b48")});
        Drawable unBgDrawable = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x50), (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#fd6a55"), Color.parseColor("#fd6a55"));
        tvBtnInto.setPadding(0, (int) getResources().getDimension(R.dimen.x28), 0, (int) getResources().getDimension(R.dimen.x28));
        // newSelector combines the two drawables so the button's background changes with its
        // state.
        tvBtnInto.setBackgroundDrawable(ViewUtils.newSelector(BgDrawable, unBgDrawable));

        tvBtnOther.setPadding(0, (int) getResources().getDimension(R.dimen.x28), 0, (int) getResources().getDimension(R.dimen.x28));
        // The other button uses the same shape with a white fill and no selector.
        tvBtnOther.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x50), (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#fd6a55"), Color.parseColor("#ffffff")));
    }

    /**
     * 设置性别RadioButton样式
     */
    private void setRadioButtonStyle() {
        // The selected option gets the accent colour on both icon and text and is checked; the
        // other gets grey. Checking a button here can fire the radio listener, which sets sex to
        // the same value and restyles again.
        if (sex == 0) { //女
            Drawable drawableFemale = ViewUtils.changeSVGColor(context, R.drawable.citywide_commonmodule_drawable_svg_icon_female, Color.parseColor("#fe6b64"));
            // setCompoundDrawables uses the drawable's existing bounds, so changeSVGColor must
            // return a drawable with bounds already set or the icon will not appear.
            rbFemale.setCompoundDrawables(drawableFemale, null, null, null);
            rbFemale.setTextColor(Color.parseColor("#fe6b64"));
            rbFemale.setChecked(true);
            Drawable drawableMale = ViewUtils.changeSVGColor(context, R.drawable.citywide_commonmodule_drawable_svg_icon_man, Color.parseColor("#c4c4c4"));
            rbMale.setCompoundDrawables(drawableMale, null, null, null);
            rbMale.setTextColor(Color.parseColor("#c4c4c4"));
        } else {//男
            Drawable drawableMale = ViewUtils.changeSVGColor(context, R.drawable.citywide_commonmodule_drawable_svg_icon_man, Color.parseColor("#fe6b64"));
            rbMale.setCompoundDrawables(drawableMale, null, null, null);
            rbMale.setTextColor(Color.parseColor("#fe6b64"));
            rbMale.setChecked(true);
            Drawable drawableFemale = ViewUtils.changeSVGColor(context, R.drawable.citywide_commonmodule_drawable_svg_icon_female, Color.parseColor("#c4c4c4"));
            rbFemale.setCompoundDrawables(drawableFemale, null, null, null);
            rbFemale.setTextColor(Color.parseColor("#c4c4c4"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker items result with the select request code and a non-empty list is handled;
        // any other result leaves the avatar unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == CityWide_CommonModule_MediaUtils.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    // Only the first selected image is uploaded; the camera overlay is hidden
                    // right away, before the upload succeeds.
                    mPresenter.requestUpLoadUserImg(images.get(0).path);
                    imgCamera.setVisibility(View.GONE);
                }
            }
        }
    }

    //拦截返回键，提示先提交完善资料
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only shows a warning and never reaches super, so this screen is not closed
        // by back; all other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ToastUtils.WarnImageToast(context, "请先提交完善资料！");
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    public void initThrideLoging(){
        if (CheckUtils.checkPackage(context,"com.tencent.mm")) {//微信
            lyWeiXinLoging.setVisibility(View.VISIBLE);
        } else {
            lyWeiXinLoging.setVisibility(View.GONE);
        }
        if (CheckUtils.checkPackage(context,"com.tencent.mobileqq")) {//qq
            lyQQLoging.setVisibility(View.VISIBLE);
        } else {
            lyQQLoging.setVisibility(View.GONE);
        }
        if (CheckUtils.checkPackage(context,"com.sina.weibo")) {//微博
            lyWeiBoLoging.setVisibility(View.VISIBLE);
        } else {
            lyWeiBoLoging.setVisibility(View.GONE);
        }

        // Each package is checked again here; when none of the three is installed the whole
        // shortcut container is hidden, otherwise it keeps its layout visibility.
        if (!CheckUtils.checkPackage(context,"com.sina.weibo") && !CheckUtils.checkPackage(context,"com.tencent.mm") && !CheckUtils.checkPackage(context,"com.tencent.mobileqq")) {//都没有安装，不显示
            lyCommonLoginWay.setVisibility(View.GONE);
        }
    }
}
