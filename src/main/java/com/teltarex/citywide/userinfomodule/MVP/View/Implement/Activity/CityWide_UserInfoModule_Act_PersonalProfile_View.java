/*
 * Shows and edits the signed-in user's profile: it binds the layout's rows and sends taps to the
 * nickname, address, feedback and help pages, and it opens a camera or album picker that crops the
 * avatar to a circle. Each onResume asks the presenter to load the profile into the passed views
 * and registers the EventBus subscriber. Picked images and returned nicknames come back through
 * onActivityResult. The WeChat sync path runs from the sync button through the presenter. A
 * successful WeChat auth event then calls updateNickname. When updateNicknameSuccess is called,
 * the icon URL is downloaded on a worker thread and uploaded as the avatar on the UI thread.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.CircleImageView;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_WeiXinHttpPath;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment.CityWide_CommonModule_DialogFragment_BottomBut;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_MediaUtils;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_Application_Utils;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_PersonalProfile_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_PersonalProfile_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_UmengAuth;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The router opens this page by this path, and the userInfo interceptor runs first.
 */
@Route(value = "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalProfileActivity", interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_UserInfoModule_Act_PersonalProfile_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_PersonalProfile_Contract.Presenter, CityWide_UserInfoModule_Act_PersonalProfile_Presenter> implements CityWide_UserInfoModule_Act_PersonalProfile_Contract.View {
    private LinearLayout llpersonalprofilefeedback;
    private LinearLayout llpersonalprofilehelp;
    private LinearLayout llpersonalprofileaddress;
    /**
     * 地址
     */
    private TextView tvpersonalprofileaddress;
    private TextView tvpersonalprofileidcard;
    private TextView tvpersonalprofilename;
    private TextView tvpersonalprofilesex;
    private TextView tvpersonalprofileage;
    private LinearLayout llpersonalprofilenick;
    /**
     * 昵称
     */
    private TextView tvpersonalprofilenick;
    private LinearLayout llpersonalprofileavatar;
    /**
     * 头像
     */
    private CircleImageView ivpersonalprofileavatar;
    private TextView tvpersonalprofilesync;
    private ImageView ivrealname;
    private ImageView ividcard;
    private ImageView ivage;
    private ImageView ivsex;


    /**
     * Created in init(); the help row's click handler relies on it being set before any tap.
     */
    CityWide_CommonModule_ProjectUtil_Interface commonModule_projectUtil_interface;

    @Override
    protected void initMyView() {
        // Builds the sync button's background once; it is applied after every view is looked up.
        GradientDrawable gd = ViewUtils.getGradientDrawable(25f, 1, Color.parseColor("#ff4b48"), 0);
        llpersonalprofilefeedback = (LinearLayout) findViewById(R.id.ll_personal_profile_feedback);
        llpersonalprofilehelp = (LinearLayout) findViewById(R.id.ll_personal_profile_help);
        llpersonalprofileaddress = (LinearLayout) findViewById(R.id.ll_personal_profile_address);
        tvpersonalprofileaddress = (TextView) findViewById(R.id.tv_personal_profile_address);

        tvpersonalprofileidcard = (TextView) findViewById(R.id.tv_personal_profile_idcard);
        tvpersonalprofilename = (TextView) findViewById(R.id.tv_personal_profile_name);
        tvpersonalprofilesex = (TextView) findViewById(R.id.tv_personal_profile_sex);
        tvpersonalprofileage = (TextView) findViewById(R.id.tv_personal_profile_age);


        llpersonalprofilenick = (LinearLayout) findViewById(R.id.ll_personal_profile_nick);
        tvpersonalprofilenick = (TextView) findViewById(R.id.tv_personal_profile_nick);
        llpersonalprofileavatar = (LinearLayout) findViewById(R.id.ll_personal_profile_avatar);
        ivpersonalprofileavatar = (CircleImageView) findViewById(R.id.iv_personal_profile_avatar);
        tvpersonalprofilesync = (TextView) findViewById(R.id.tv_personal_profile_sync);
        ivrealname = (ImageView) findViewById(R.id.iv_personal_profile_realname);
        ividcard = (ImageView) findViewById(R.id.iv_personal_profile_idcard);
        ivage = (ImageView) findViewById(R.id.iv_personal_profile_age);
        ivsex = (ImageView) findViewById(R.id.iv_personal_profile_sex);


        tvpersonalprofilesync.setBackgroundDrawable(gd);
        // Shows the cached head photo from the application's user info at once, before the
        // onResume profile request finishes; nothing is loaded when it is null.
        if (CityWide_UserInfoModule_Application_Utils.getApplication().getUseInfoVo().getHeadPhoto() != null) {
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(CityWide_UserInfoModule_Application_Utils.getApplication().getUseInfoVo().getHeadPhoto(), ivpersonalprofileavatar);
        }
    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_personal_profile_layout);
    }

    @Override
    protected void init() {
        commonModule_projectUtil_interface = new CityWide_CommonModule_ProjectUtil_Implement();
    }

    @Override
    protected void setListeners() {
        llpersonalprofileaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty address text opens the address list, otherwise the add-address form.
                // Both use request code 9002, which onActivityResult does not handle. The address
                // view is instead handed again to the profile request in onResume.
                if (!tvpersonalprofileaddress.getText().toString().equals("") && Textutils.checkStringNoNull(tvpersonalprofileaddress.getText().toString()) && tvpersonalprofileaddress.getText().toString() != null) {
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/AddressManageActivity", 9002);
                } else {
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/AddAddressActivity", 9002);
                }

            }
        });

        llpersonalprofilenick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 9001 pairs with the onActivityResult branch that reads the
                // "nickname" extra when the result code is 200.
                getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/ReviseNicknameActivity", 9001);
            }
        });
        llpersonalprofileavatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] menus = {"打开相机", "从相册选择"};
                CityWide_CommonModule_DialogFragment_BottomBut myDialogFramgment = CityWide_CommonModule_DialogFragment_BottomBut.newInstance(menus);
                myDialogFramgment.setOnButtonButDialogFragItemClickListener(new CityWide_CommonModule_DialogFragment_BottomBut.OnButtonButDialogFragItemClickListener() {
                    @Override
                    public void onButtonButDialogFragItemClickListener(int itemPos) {
                        // Item 0 opens the camera and any other item opens the album, both with
                        // circular cropping. The picked image returns through onActivityResult
                        // under REQUEST_CODE_SELECT.
                        if (itemPos == 0) {
                            CityWide_CommonModule_MediaUtils.openMedia(context, true, CropImageView.Style.CIRCLE);
                        } else {
                            CityWide_CommonModule_MediaUtils.openMedia(context, false, CropImageView.Style.CIRCLE);
                        }
                    }
                });

                myDialogFramgment.show(getSupportFragmentManager(), "bottomButDialog");
            }
        });

        llpersonalprofilefeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/FeedbackActivity");
            }
        });

        llpersonalprofilehelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the help-centre URL with its page title through the project utility.
                commonModule_projectUtil_interface.urlIntentJudge(context, CityWide_CommonModule_WeiXinHttpPath.HELPCENTER, "帮助中心");
            }
        });

        // The sync button goes through the activity's own onClick override rather than an
        // anonymous listener.
        tvpersonalprofilesync.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; here only the sync button's id triggers
        // anything.
        super.onClick(v);
        if (v.getId() == R.id.tv_personal_profile_sync) {
            bindWXOnClick();
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("个人资料", R.color.white, R.color.black, true, true);
    }

    /**
     * Left empty because the profile is loaded in onResume, so it also refreshes on return from
     * child pages.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new nickname from the edit page is shown directly, without a server round trip.
        if (requestCode == 9001 && resultCode == 200) {
            String nickname = data.getStringExtra("nickname");
            tvpersonalprofilenick.setText(nickname);
        }

        // Only the first picked image is uploaded. For example, a result holding three items
        // uploads images.get(0).path and ignores the other two.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == CityWide_CommonModule_MediaUtils.REQUEST_CODE_SELECT) {
            //添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                mPresenter.uploadAvatar(images.get(0).path);
            }
        }
    }

    @Override
    public void setAvatar(String avatar) {
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(avatar, ivpersonalprofileavatar);
    }

    @Override
    public void updateNicknameSuccess(String iconurl) {
        downloadImage(iconurl);
    }

    public void downloadImage(final String url) {
        // FutureTarget.get() blocks until Glide has the file, so it runs on a new background
        // thread started for each call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Context applicationContext = getApplicationContext();
                    FutureTarget<File> s = Glide.with(applicationContext).asFile()
                            .load(url)
                            .submit();
                    final File imageFile = s.get();

                    // The presenter call is sent back to the UI thread after the blocking
                    // download.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            L.e("aaaa", "aaaaa" + imageFile.getPath());
                            mPresenter.uploadAvatar(imageFile.getPath());
                        }
                    });
                } catch (Exception e) {
                    // Any failure, such as a network error or interruption, is only printed, and
                    // no upload happens.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 绑定微信click
     */
    public void bindWXOnClick() {
        // The empty branch means an installed WeChat client moves on to the presenter. Without it,
        // a warning toast is shown and the method returns.
        if (CheckUtils.checkPackage(this, "com.tencent.mm")) {
        } else {
            ToastUtils.WarnImageToast(context, "请安装微信客户端");
            return;
        }
        mPresenter.bindWXOnClick();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so values changed on the nickname or address pages appear when the
        // user comes back.
        mPresenter.requestPersonalProfileData(ivpersonalprofileavatar, tvpersonalprofilenick, tvpersonalprofileage, tvpersonalprofilesex, tvpersonalprofilename, tvpersonalprofileidcard, tvpersonalprofileaddress, ivage, ivsex, ivrealname, ividcard);

        // onResume can run many times, and EventBus throws if the same subscriber is registered
        // twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps auth events coming while the activity is paused behind
        // other pages.
        if (EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN thread mode lets the handler call into the presenter and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void umengAuthSuccess(PublicProject_CommonModule_EventBus_UmengAuth eventBus) {
        // The receive flag marks the event object as consumed, so a second subscriber or delivery
        // of the same object does nothing.
        if (!eventBus.isReceive()) {
            eventBus.setReceive(true);
            // Only SHARE_SUCCESS is acted on; every other code falls to the empty default.
            switch (eventBus.getShareCode()) {
                case SHARE_SUCCESS:

                    // Only the WEIXIN platform is handled; events from other platforms are
                    // consumed with no effect.
                    switch (eventBus.getPlatform()) {
                        //微信
                        case WEIXIN:
                            // Both values are read by key from the event's data map and go on
                            // unchecked to updateNickname.
                            String screen_name = eventBus.getData().get("screen_name");
                            String iconurl = eventBus.getData().get("iconurl");

                            L.e("aaaaaa", "aaaaa" + screen_name + iconurl);
                            mPresenter.updateNickname(screen_name, iconurl);

                            break;
                    }

                    break;

                default:
                    break;
            }
        }
    }
}
