/*
 * Shows a user's profile screen and acts on it: the user id arrives in the launch bundle under
 * "serverMid", and init compares it with the logged-in user to choose between the owner's layout
 * and a visitor's layout. init and the pull-to-refresh listener send the same four presenter
 * requests. The presenter answers through setPersonalInfo, setPersonalDynamics, setVisitorInfo and
 * setSkillList, which fill the views and keep personalInfo and skillDetailsList for later taps.
 * onClick dispatches each button by view id to a presenter request, a router route or a popup,
 * while follow, block and reminder actions read the cached personalInfo. The online reminder runs
 * in steps: the remind button asks for a price, setOnlineNoticeMoney shows a dialog with it,
 * confirming sends the request, and onlineNoticeSuccess restyles the button.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.CircleImageView;
import com.obtevo.lib.WrapContentHeightViewPager;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_FragmentPagerAdapter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_DialogFra_item;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_Visitor;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment.CityWide_CommonModule_DialogFragment;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment.CityWide_CommonModule_DialogFragment_Img;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_CustomDialogBuilder;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_PersonalInfoAuthentication;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_PersonalInfoDynamic;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_PersonalInfoVisitor;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_PersonalDataActivity_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_SkillDetails;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_PersonalInfo;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_PersonalDataActivity_Presenter;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_PersonalInfoSkill_View;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_WeiXinHttpPath;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.PopupWindow.PublicProject_CommonModule_Module_PopupWindow_View;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperViewHolder;

/**
 * <p>
 * 个人资料view
 */
@Route(value = "TeltarexCityWideRoute://userInfo/personalDataActivity",
        interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_UserInfoModule_Act_PersonalDataActivity_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_PersonalDataActivity_Contract.Presenter, CityWide_UserInfoModule_Act_PersonalDataActivity_Presenter>
        implements CityWide_UserInfoModule_Act_PersonalDataActivity_Contract.View {
    private ImageView back_btn;  //返回按钮
    private ImageView share_btn;  //分享按钮
    private ImageView follow_btn;  //关注按钮
    private ImageView more_btn;  //更多按钮
    private CircleImageView user_head_portrait;  //头像
    private TextView user_nickname;  //昵称
    private TextView user_sex_age;  //年龄和性别
    private TextView address;    //地址
    private TextView distance;    //距离
    private LinearLayout dynamic_parent; //动态父布局
    private RecyclerView dynamic_recyclerview;  //动态recyclerview
    private LinearLayout authentication_parent; //认证父布局
    private RecyclerView authentication_recycler;  //认证recyclerview
    private TextView goldcoin_grade;  //金币内容
    private TextView visitor_number;   //访客人数
    private RecyclerView visitor_recycler;  //访客recycler
    private TabLayout slidingTabLayout;  //技能tab
    private WrapContentHeightViewPager skill_viewpager;  //技能viewpager
    private LinearLayout bottom_lay;  //非自己底部按钮
    private LinearLayout remind_btn;  //上线提醒
    private ImageView remind_img;  //上线提醒图片
    private TextView remind_text;  //上线提醒文字
    private LinearLayout diamonds_btn;  //打赏
    private LinearLayout cashback_btn;  //返现
    private LinearLayout appointment_btn;  //预约
    private LinearLayout praise_parent;  //自己点赞的布局
    private ImageView praise_img;  //自己点赞图片
    private TextView praise;  //自己点赞内容
    private LinearLayout bottom_lay_own;  //自己底部布局
    private LinearLayout make_money;  //调用赚钱
    private ImageView make_money_img;  //调用赚钱图片
    private LinearLayout popularity;  //增加人气
    private ImageView popularity_img;  //增加人气图片
    private LinearLayout right_btn_layout;  //右上角按钮区域
    private SmartRefreshLayout refreshLayout;  //下拉刷新
    private LinearLayout goldcoin_grade_layout;  //金币点击区域
    /**
     * Skills from the last non-null setSkillList call, read by the appointment popup; null until
     * that call arrives.
     */
    private List<CityWide_UserInfoModule_Bean_SkillDetails> skillDetailsList;

    /**
     * Last non-null profile from setPersonalInfo; the follow button, the block menu item and the
     * reminder dialog all read it, and it stays null until the first response.
     */
    private CityWide_UserinfoModule_Bean_PersonalInfo personalInfo;
    /**
     * Each list adapter is created on its first usable data and then reused through replaceAll on
     * later responses, such as after a pull-to-refresh.
     */
    private CityWide_UserInfoModule_Adapter_PersonalInfoAuthentication personalInfoAuthenticationAdapter;
    private CityWide_UserInfoModule_Adapter_PersonalInfoVisitor personalInfoVisitorAdapter;
    private CityWide_UserInfoModule_Adapter_PersonalInfoDynamic personalInfoDynamicAdapter;
    private CityWide_CommonModule_FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Used for the gold-grade page link and for the login check in the reminder dialog.
     */
    private CityWide_CommonModule_ProjectUtil_Interface commonProjectUtilInterface;
    /**
     * Holds the logged-in user info that init compares mid with.
     */
    private CityWide_CommonModule_Application application;

    /**
     * Id of the profile shown, read from the "serverMid" extra; every per-user request and route
     * is given this value.
     */
    private String mid;
    /**
     * True when mid equals the logged-in user's id; set once in init and used to choose the
     * owner's or the visitor's layout.
     */
    private boolean isOneself;
    /**
     * Set from the profile's online-notice field and by onlineNoticeSuccess; it picks the reminder
     * button style and is passed on to the dynamics screen.
     */
    private boolean isOnlineSuccess;

    @Override
    protected void initMyView() {

        back_btn = (ImageView) findViewById(R.id.back_btn);
        share_btn = (ImageView) findViewById(R.id.share_btn);
        follow_btn = (ImageView) findViewById(R.id.follow_btn);
        more_btn = (ImageView) findViewById(R.id.more_btn);
        user_head_portrait = (CircleImageView) findViewById(R.id.user_head_portrait);
        user_nickname = (TextView) findViewById(R.id.user_nickname);
        user_sex_age = (TextView) findViewById(R.id.user_sex_age);
        address = (TextView) findViewById(R.id.address);
        distance = (TextView) findViewById(R.id.distance);
        dynamic_parent = (LinearLayout) findViewById(R.id.dynamic_parent);
        dynamic_recyclerview = (RecyclerView) findViewById(R.id.dynamic_recyclerview);
        authentication_parent = (LinearLayout) findViewById(R.id.authentication_parent);
        authentication_recycler = (RecyclerView) findViewById(R.id.authentication_recycler);
        goldcoin_grade = (TextView) findViewById(R.id.goldcoin_grade);
        visitor_number = (TextView) findViewById(R.id.visitor_number);
        visitor_recycler = (RecyclerView) findViewById(R.id.visitor_recycler);
        slidingTabLayout = (TabLayout) findViewById(R.id.slidingTabLayout);
        skill_viewpager = (WrapContentHeightViewPager) findViewById(R.id.skill_viewpager);
        bottom_lay = (LinearLayout) findViewById(R.id.bottom_lay);
        remind_btn = (LinearLayout) findViewById(R.id.remind_btn);
        remind_img = (ImageView) findViewById(R.id.remind_img);
        remind_text = (TextView) findViewById(R.id.remind_text);
        diamonds_btn = (LinearLayout) findViewById(R.id.diamonds_btn);
        cashback_btn = (LinearLayout) findViewById(R.id.cashback_btn);
        appointment_btn = (LinearLayout) findViewById(R.id.appointment_btn);
        praise_parent = (LinearLayout) findViewById(R.id.praise_parent);
        praise_img = (ImageView) findViewById(R.id.praise_img);
        praise = (TextView) findViewById(R.id.praise);
        bottom_lay_own = (LinearLayout) findViewById(R.id.bottom_lay_own);
        make_money = (LinearLayout) findViewById(R.id.make_money);
        make_money_img = (ImageView) findViewById(R.id.make_money_img);
        popularity = (LinearLayout) findViewById(R.id.popularity);
        popularity_img = (ImageView) findViewById(R.id.popularity_img);
        right_btn_layout = (LinearLayout) findViewById(R.id.right_btn_layout);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        goldcoin_grade_layout = (LinearLayout) findViewById(R.id.goldcoin_grade_layout);
    }

    @Override
    protected void setContentView() {
        // Inflates the layout whose ids initMyView looks up.
        setContentView(R.layout.citywide_userinfo_act_personal_data_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // A null bundle leaves mid null, so init then finishes the activity.
        if (mBundle != null) {
            mid = mBundle.getString("serverMid");
        }
    }

    @Override
    protected void init() {
        commonProjectUtilInterface = new CityWide_CommonModule_ProjectUtil_Implement();
        application = CityWide_CommonModule_Application.getInstance();
        // When the check on mid fails, the activity finishes at once and no request is sent.
        if (!Textutils.checkStringNoNull(mid)) {
            finish();
        } else {
            // Compared with the stored logged-in user id: a mid of "1001" with a stored id of
            // "1001" gives the owner view, and any other id gives the visitor view.
            if (mid.equals(application.getUseInfoVo().getUserId())) {
                isOneself = true;
            } else {
                isOneself = false;
            }
            // The horizontal layout manager is put on dynamic_recyclerview before the requests go
            // out, so it is in place when setPersonalDynamics attaches its adapter.
            initRecyclerView();

            // Each result comes back through its own setter: setPersonalInfo, setPersonalDynamics,
            // setVisitorInfo and setSkillList. The pull-to-refresh listener repeats these four
            // calls.
            mPresenter.requestPersonalInfo(mid);
            mPresenter.requestPersonalDynamics(mid);
            mPresenter.requestVisitSpace(mid);
            mPresenter.requestSkillList(mid);

            // The top-right button area is hidden on one's own profile and shown for anyone
            // else's.
            if (isOneself) {
                right_btn_layout.setVisibility(View.GONE);
            } else {
                right_btn_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only the dynamics list gets its manager here; the authentication and visitor lists get a
     * fresh horizontal manager on each response.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dynamic_recyclerview.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        // The flag is cleared before super.onResume() runs, and the status bar is then tinted
        // transparent here.
        isShowSystemBarTintManager = false;
        super.onResume();
        WindowUtils.setSystemBarTintManager(context, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void setListeners() {
        // Every view registered here goes to onClick below, which tells them apart by id.
        appointment_btn.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        share_btn.setOnClickListener(this);
        follow_btn.setOnClickListener(this);
        more_btn.setOnClickListener(this);
        remind_btn.setOnClickListener(this);
        cashback_btn.setOnClickListener(this);
        diamonds_btn.setOnClickListener(this);
        appointment_btn.setOnClickListener(this);
        make_money.setOnClickListener(this);
        popularity.setOnClickListener(this);
        dynamic_parent.setOnClickListener(this);
        goldcoin_grade_layout.setOnClickListener(this);
        authentication_parent.setOnClickListener(this);
        // Pull-to-refresh repeats the four init requests for the same mid; the setters then reuse
        // the existing list adapters through replaceAll.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.requestPersonalInfo(mid);
                mPresenter.requestPersonalDynamics(mid);
                mPresenter.requestVisitSpace(mid);
                mPresenter.requestSkillList(mid);
            }
        });
    }


    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first, and each branch below then matches one view id.
        super.onClick(v);
        if (v.getId() == R.id.appointment_btn) {  //点击预约
            // Passes the skills cached by setSkillList and anchors the popup at the appointment
            // button.
            showAppointmentPop(skillDetailsList, appointment_btn);
        } else if (v.getId() == R.id.back_btn) {  //返回按钮
            FinishA();
        } else if (v.getId() == R.id.share_btn) {  //分享按钮
            mPresenter.requestShare();

        } else if (v.getId() == R.id.follow_btn) {  //关注按钮
            // Only "Y" and "N" trigger a request, and any other value does nothing. Before
            // personalInfo has loaded, a tap does nothing.
            if (personalInfo != null && personalInfo.getIsAttent().equals("Y")) {  //取消关注
                // The follow icon changes only when setPersonalInfo runs again, for example
                // through AttentionSuccess.
                mPresenter.requestCancelAttention(mid);
            } else if (personalInfo != null && personalInfo.getIsAttent().equals("N")) {  //关注
                mPresenter.requestAttention(mid);
            }


        } else if (v.getId() == R.id.more_btn) {  //更多按钮
            showMorePop();

        } else if (v.getId() == R.id.remind_btn) {  //点击上线提醒
            // Starts the reminder flow; the price is expected back through setOnlineNoticeMoney,
            // which opens the confirm dialog.
            mPresenter.requestOnlineNoticeMoney();



        } else if (v.getId() == R.id.diamonds_btn) {  //打赏
            // Builds six fixed reward options labelled 60 to 65, each with the same loading image:
            // i = 0 gives "60钻石" and i = 5 gives "65钻石".
            final List<CityWide_CommonModule_Bean_DialogFra_item> list = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                CityWide_CommonModule_Bean_DialogFra_item bean = new CityWide_CommonModule_Bean_DialogFra_item();
                bean.setImg(R.mipmap.loading);
                bean.setTv((i + 60) + "钻石");
                list.add(bean);
            }
            final CityWide_CommonModule_DialogFragment myDialogFramgment = new CityWide_CommonModule_DialogFragment("打赏", list, context);
            myDialogFramgment.setOmMyClickListener(new CityWide_CommonModule_DialogFragment.OnMyClickListener() {
                @Override
                public void OnClickConfirm(int positions) {
                    // positions indexes the list built above, so the toast repeats that option's
                    // label; position 2 gives "充值62钻石".
                    ToastUtils.TextToast(context, "充值" + list.get(positions).getTv(), 0);
                    myDialogFramgment.dismiss();

                }

                @Override
                public void OnClickRecharge() {
                    // The recharge link routes to the same screen as the cashback button and
                    // leaves the dialog open.
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/RechargeActivity");
                }
            });
            myDialogFramgment.show(getSupportFragmentManager(), "CityWide_CommonModule_DialogFragment");

        } else if (v.getId() == R.id.cashback_btn) {  //返现
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/RechargeActivity");

        } else if (v.getId() == R.id.make_money) {  //调用赚钱
            // Uses the intent helper field directly instead of getIntentTool(), with pageType
            // fixed to serviceType in the route query.
            mProjectCommonModuleIntentUtil.intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/serviceTypeActivity?pageType=serviceType");

        } else if (v.getId() == R.id.popularity) {  //增加人气
            // Adding popularity sends the same share request as the share button.
            mPresenter.requestShare();

        } else if (v.getId() == R.id.dynamic_parent) {  //查看动态
            Bundle bundle = new Bundle();
            // The dynamics screen gets the user id under "userId", not "serverMid", along with the
            // owner flag and the reminder flag.
            bundle.putString("userId", mid);
            bundle.putBoolean("isOneself", isOneself);
            bundle.putBoolean("isOnlineSuccess", isOnlineSuccess);
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/PersonalDynamicsActivity", bundle);

        } else if (v.getId() == R.id.goldcoin_grade_layout) {  //金币等级
            // The page address is the gold-grade base path with mid appended, passed with the
            // label "金币等级".
            commonProjectUtilInterface.urlIntentJudge(context, PublicProject_CommonModule_WeiXinHttpPath.GOLD_GRADE + mid, "金币等级");

        } else if (v.getId() == R.id.authentication_parent) {  //跳转安全中心
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/SecurityCenterActActivity");

        }
    }

    @Override
    public void setPersonalInfo(CityWide_UserinfoModule_Bean_PersonalInfo personalInfo) {
        // A null response is ignored, so the screen and the cached personalInfo keep their last
        // values.
        if (personalInfo != null) {
            this.personalInfo = personalInfo;
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(personalInfo.getHeadImg(), user_head_portrait);

            user_nickname.setText(personalInfo.getNickName());
            // A null sex leaves the badge as it was. "male" picks the male icon on a #9fcaff
            // background, and any other non-null value picks the female icon on #fc6d66.
            if (personalInfo.getSex() != null) {
                if (personalInfo.getSex().equals("male")) {
                    // The drawable is cast to VectorDrawableCompat so it can be tinted #ffffff
                    // before it is placed to the left of the text, sized by the x20 dimension both
                    // ways.
                    VectorDrawableCompat vectorDrawableCompat = (VectorDrawableCompat) ViewUtils.getDrawableSvg(context, R.drawable.citywide_commonmodule_drawable_svg_icon_man,
                            (int) context.getResources().getDimension(R.dimen.x20), (int) getResources().getDimension(R.dimen.x20));
                    vectorDrawableCompat.setTint(Color.parseColor("#ffffff"));
                    user_sex_age.setCompoundDrawables(vectorDrawableCompat, null, null, null);
                    user_sex_age.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x5), 0, 0, Color.parseColor("#9fcaff")));
                    // The + "" turns the age into text, so setText takes it as a string; if getAge
                    // returns an int, setText would otherwise read it as a resource id.
                    user_sex_age.setText(personalInfo.getAge() + "");

                } else {
                    VectorDrawableCompat vectorDrawableCompat = (VectorDrawableCompat) ViewUtils.getDrawableSvg(context, R.drawable.citywide_commonmodule_drawable_svg_icon_female,
                            (int) getResources().getDimension(R.dimen.x20), (int) getResources().getDimension(R.dimen.x20));
                    vectorDrawableCompat.setTint(Color.parseColor("#ffffff"));
                    user_sex_age.setCompoundDrawables(vectorDrawableCompat, null, null, null);
                    user_sex_age.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x5), 0, 0, Color.parseColor("#fc6d66")));
                    user_sex_age.setText(personalInfo.getAge() + "");
                }
            }

            address.setText(personalInfo.getAddress());
            // "km" is appended to the raw value, so 2.5 shows as "2.5km".
            distance.setText(personalInfo.getDistance() + "km");

            // A null or empty icon list skips this block, so icons from an earlier response stay
            // on screen.
            if (personalInfo.getAuthIcons() != null && personalInfo.getAuthIcons().size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                authentication_recycler.setLayoutManager(layoutManager);
                // The adapter is built from the first non-empty list, and later lists replace its
                // data.
                if (personalInfoAuthenticationAdapter == null) {
                    personalInfoAuthenticationAdapter = new CityWide_UserInfoModule_Adapter_PersonalInfoAuthentication(context, personalInfo.getAuthIcons(), R.layout.citywide_commonmodule_item_authentication_layout);
                    authentication_recycler.setAdapter(personalInfoAuthenticationAdapter);
                } else {
                    personalInfoAuthenticationAdapter.replaceAll(personalInfo.getAuthIcons());
                }
            }


            goldcoin_grade.setText(personalInfo.getRankIntegral());


            // The owner sees the praise row and the own bottom bar with make-money and popularity.
            // Other viewers get the bar with remind, reward, cashback and appointment.
            if (isOneself) {  //如果是自己
                praise_parent.setVisibility(View.VISIBLE);
                VectorDrawableCompat vectorDrawableCompat = (VectorDrawableCompat) ViewUtils.getDrawableSvg(context, R.drawable.citywide_commonmodule_drawable_svg_icon_praise,
                        (int) getResources().getDimension(R.dimen.x30), (int) getResources().getDimension(R.dimen.x30));
                vectorDrawableCompat.setTint(Color.parseColor("#ff4f4a"));
                praise_img.setBackgroundDrawable(vectorDrawableCompat);
                praise.setText("20次");

                bottom_lay.setVisibility(View.GONE);
                bottom_lay_own.setVisibility(View.VISIBLE);
                make_money.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x32), 0, 0, Color.parseColor("#ff4e4a")));
                popularity.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x32), 0, 0, Color.parseColor("#ff4e4a")));

            } else {  //不是自己
                praise_parent.setVisibility(View.GONE);

                bottom_lay.setVisibility(View.VISIBLE);
                bottom_lay_own.setVisibility(View.GONE);

                // "N" sets isOnlineSuccess true and the #ff4b48 style. Any other value sets it
                // false and the #666666 style, the same state onlineNoticeSuccess leaves.
                if (personalInfo.getOnlineNotice().equals("N")) {  //上线提醒
                    isOnlineSuccess = true;
                    onlineNotice(isOnlineSuccess);
                } else {
                    isOnlineSuccess = false;
                    onlineNotice(isOnlineSuccess);
                }

                // Reward and cashback share one style, while appointment passes #ff4b48 for both
                // of its colors.
                diamonds_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x32), 1, Color.parseColor("#ff4b48"),
                        Color.parseColor("#ffffff")));
                cashback_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x32), 1, Color.parseColor("#ff4b48"),
                        Color.parseColor("#ffffff")));
                appointment_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x32), 1, Color.parseColor("#ff4b48"),
                        Color.parseColor("#ff4b48")));

                // "Y" and "N" pick the followed and not-followed icons; any other value keeps the
                // current icon.
                if (personalInfo.getIsAttent().equals("Y")) {   //是否关注
                    follow_btn.setImageResource(R.drawable.citywide_commonmodule_icon_data_follow);
                } else if (personalInfo.getIsAttent().equals("N")) {
                    follow_btn.setImageResource(R.drawable.citywide_commonmodule_icon_data_nofollow);
                }
            }
        }
    }

    @Override
    public void setPersonalDynamics(List<String> personalDynamics) {
        // A null list is ignored; an empty list is passed on to the adapter like any other.
        if (personalDynamics != null) {
            if (personalInfoDynamicAdapter == null) {
                personalInfoDynamicAdapter = new CityWide_UserInfoModule_Adapter_PersonalInfoDynamic(context, personalDynamics, R.layout.citywide_userinfo_item_personalinfo_dynamic_layout);
                dynamic_recyclerview.setAdapter(personalInfoDynamicAdapter);
            } else {
                personalInfoDynamicAdapter.replaceAll(personalDynamics);
            }
        }
    }

    @Override
    public void setVisitorInfo(String VisitorNumber, List<CityWide_CommonModule_Bean_Visitor> visitorList) {
        // The count text is set even when the list is null, which leaves the visitor row as it
        // was.
        visitor_number.setText(VisitorNumber);
        if (visitorList != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            visitor_recycler.setLayoutManager(layoutManager);
            // The click listener is attached once, with the adapter. It reads the row from mData,
            // so it follows data replaced later.
            if (personalInfoVisitorAdapter == null) {
                personalInfoVisitorAdapter = new CityWide_UserInfoModule_Adapter_PersonalInfoVisitor(context, visitorList, R.layout.citywide_userinfo_item_personalinfo_visitor_layout);
                visitor_recycler.setAdapter(personalInfoVisitorAdapter);
                personalInfoVisitorAdapter.setOnItemClickListener(new OnItemClickListener<CityWide_CommonModule_Bean_Visitor>() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List<CityWide_CommonModule_Bean_Visitor> mData) {
                        Bundle bundle = new Bundle();
                        // Opens this same route for the visitor, with their mid under "serverMid",
                        // the key getBundleValues reads.
                        bundle.putString("serverMid", mData.get(position).getMid());
                        L.e("aaaaa", "aaaaa" + mData.get(position).getVisitorImg());
                        getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/personalDataActivity", bundle);
                    }
                });
            } else {
                personalInfoVisitorAdapter.replaceAll(visitorList);
            }
        }

    }

    @Override
    public void setSkillList(List<CityWide_UserInfoModule_Bean_SkillDetails> skillDetailsList) {
        if (skillDetailsList != null) {
            // Kept for showAppointmentPop, which lists these skills for booking.
            this.skillDetailsList = skillDetailsList;  //用于预约技能
            // More than three tabs scroll, and three or fewer are shown all at once: four skills
            // give MODE_SCROLLABLE, and three give MODE_FIXED.
            if (skillDetailsList.size() > 3) {
                slidingTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                slidingTabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
            List<Fragment> fragmentList = new ArrayList<>();
            for (CityWide_UserInfoModule_Bean_SkillDetails skill : skillDetailsList) {
                // Each skill reaches its fragment as a fastjson string, together with mid.
                String jsonSkill = JSON.toJSON(skill).toString();
                fragmentList.add(CityWide_UserInfoModule_Fra_PersonalInfoSkill_View.newInstance(jsonSkill, mid));
            }
            // A new pager adapter is built on every call, including refreshes, instead of updating
            // the old one.
            fragmentPagerAdapter = new CityWide_CommonModule_FragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
            skill_viewpager.setAdapter(fragmentPagerAdapter);
            // 关联viewpager
            slidingTabLayout.setupWithViewPager(skill_viewpager);

            // 替换默认的tableLayout布局
            for (int i = 0; i < slidingTabLayout.getTabCount(); i++) {
                // setupWithViewPager builds one tab per page, so tab i belongs to skill i and
                // getTabView indexes the same list.
                TabLayout.Tab tab = slidingTabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(getTabView(i, skillDetailsList));
                }
            }
        }
    }

    @Override
    public void AttentionSuccess() {
        // Requests the full profile again, so isAttent, the follow icon and the rest of
        // setPersonalInfo reflect the new state.
        mPresenter.requestPersonalInfo(mid);
    }

    /**
     * 替换TabLayout里面的内容
     */
    public View getTabView(int position, List<CityWide_UserInfoModule_Bean_SkillDetails> skillList) {
        // Inflated with no parent, and the tab then takes the view through setCustomView. position
        // must be within skillList.
        View view = LayoutInflater.from(this).inflate(R.layout.citywide_userinfo_item_skill_tablayoput, null);
        TextView tab_title = (TextView) view.findViewById(R.id.tab_title);
        ImageView tab_img = (ImageView) view.findViewById(R.id.tab_img);
        tab_title.setText(skillList.get(position).getSkillName());
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillList.get(position).getCategoryImg(), tab_img);
        return view;
    }


    //显示预约弹窗
    private void showAppointmentPop(List<CityWide_UserInfoModule_Bean_SkillDetails> skillList, View view) {
        // Lists skillList with one row per skill name; tapping a row books that skill with this
        // profile's user.
        View contentView = LayoutInflater.from(context).inflate(R.layout.citywide_userinfo_pop_list, null);
        // The last constructor argument makes the popup focusable, as does the next call.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // The popup gets a semi-transparent black background drawable.
        ColorDrawable dw = new ColorDrawable(0x88000000);
        popupWindow.setBackgroundDrawable(dw);
        RecyclerView recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);

        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        CityWide_CommonModule_BasicAdapter<CityWide_UserInfoModule_Bean_SkillDetails> adapter
                = new CityWide_CommonModule_BasicAdapter<CityWide_UserInfoModule_Bean_SkillDetails>
                (context, skillList, R.layout.citywide_userinfo_item_pop_skill_select) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserInfoModule_Bean_SkillDetails item) {
                holder.setText(R.id.skill_name, item.getSkillName());
            }
        };

        adapter.setOnItemClickListener(new OnItemClickListener<CityWide_UserInfoModule_Bean_SkillDetails>() {
            @Override
            public void onItemClick(View itemView, int viewType, int position, List<CityWide_UserInfoModule_Bean_SkillDetails> mData) {
                Bundle bundle = new Bundle();
                // IssueActivity receives the profile's mid and the chosen skill's id, and the
                // popup closes after routing.
                bundle.putString("mid", mid);
                bundle.putString("skillId", mData.get(position).getSkillId());

                getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/IssueActivity", bundle);
                popupWindow.dismiss();

            }
        });
        recyclerview.setAdapter(adapter);
        // Placed at the bottom-right of the window that holds view, offset 60 px from the right
        // edge and 180 px from the bottom edge.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 60, 180);
    }

    //显示更多弹窗
    private void showMorePop() {
        // Opens the menu for blocking, reporting and showing the user id, and dims the screen
        // while it is up.
        View contentView = LayoutInflater.from(context).inflate(R.layout.citywide_userinfo_pop_report, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        LinearLayout parentLayout = (LinearLayout) contentView.findViewById(R.id.parentLayout);
        TextView pull_black = (TextView) contentView.findViewById(R.id.pull_black);
        TextView report = (TextView) contentView.findViewById(R.id.report);
        TextView look_id = (TextView) contentView.findViewById(R.id.look_id);
        LinearLayout cancel = (LinearLayout) contentView.findViewById(R.id.cancel);
        parentLayout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x5), 0, 0, Color.parseColor("#ffffff")));
        cancel.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x5), 0, 0, Color.parseColor("#ffffff")));
        // The screen is dimmed before the popup shows, and the dismiss listener below restores
        // alpha 1 however the popup closes.
        darkenBackground(0.5f);
        popupWindow.setAnimationStyle(R.style.CityWide_CommonModule_PopwindowSlidebottomAnimStyle);
        // Shown at the bottom center, 100 px up from the bottom edge, with the slide animation
        // style.
        popupWindow.showAtLocation(more_btn, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });

        // The label follows isBlack. For any other value, or before the info loads, the text from
        // the layout stays.
        if (personalInfo != null && personalInfo.getIsBlack().equals("Y")) {  //拉黑
            pull_black.setText("取消拉黑");
        } else if (personalInfo != null && personalInfo.getIsBlack().equals("N")) {
            pull_black.setText("拉黑");
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        pull_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action follows the same isBlack value as the label set above: "Y" unblocks
                // and "N" blocks. Either way the menu then closes.
                if (personalInfo != null && personalInfo.getIsBlack().equals("Y")) {
                    mPresenter.requestCancelBlack(mid);
                } else if (personalInfo != null && personalInfo.getIsBlack().equals("N")) {
                    mPresenter.requestBlack(mid);
                }
                popupWindow.dismiss();
            }
        });

        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        look_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a dialog showing "用户ID：" plus mid. Its close text dismisses only that
                // dialog, and the menu popup closes straight away.
                final CityWide_CommonModule_CustomDialogBuilder dialogBuilder = new CityWide_CommonModule_CustomDialogBuilder(context);
                final NiftyDialogBuilder dialog = dialogBuilder.showDialog(R.layout.citywide_userinfo_dialog_see_userid);

                TextView userid_text = (TextView) dialog.findViewById(R.id.userid_text);
                TextView close_btn = (TextView) dialog.findViewById(R.id.close_btn);
                userid_text.setText("用户ID：" + mid);
                close_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                popupWindow.dismiss();
            }
        });
    }

    //设置背景阴影
    private void darkenBackground(Float bgcolor) {
        // Sets the alpha of the whole activity window: 0.5f makes it half transparent and 1f
        // restores it. FLAG_DIM_BEHIND is added on each call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //显示上线提醒弹窗
    private void showOnlineRemindDialog(String money) {
        // money is put into the message, so "5" ends the text with "（5元/月）". The dialog offers
        // cancel and confirm.
        final CityWide_CommonModule_DialogFragment_Img dialogFragment_img = CityWide_CommonModule_DialogFragment_Img.getInstance(R.drawable.citywide_commonmodule_dialog_remind,
                "开启TA的上线提醒，随时掌控TA的最新动态（" + money + "元/月）", "", "", "取消", "开启", true);
        dialogFragment_img.setOnCancelListener(new CityWide_CommonModule_DialogFragment_Img.OnCancelListener() {
            @Override
            public void OnCance(View view) {
                dialogFragment_img.dismiss();
            }
        });
        dialogFragment_img.setOnConfirmListener(new CityWide_CommonModule_DialogFragment_Img.OnConfirmListener() {
            @Override
            public void OnConfirm(View view) {
                // A logged-out user is routed to login and the dialog stays open. A logged-in user
                // sends the request only while onlineNotice is "N", and the dialog then closes.
                if (!commonProjectUtilInterface.logingStatus()) {
                    getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
                } else {
                    if (personalInfo.getOnlineNotice().equals("N")) {
                        mPresenter.requestOnlineNotice(mid);
                    }
                    dialogFragment_img.dismiss();
                }
            }
        });
        dialogFragment_img.show(getSupportFragmentManager(), "CityWide_CommonModule_DialogFragment_Img");
    }

    @Override
    public void onlineNoticeSuccess() {
        ToastUtils.ErrorImageToast(context, "上线提醒设置成功");

        // After success the button takes the #666666 style, the same state as a non-"N" online
        // notice in setPersonalInfo.
        isOnlineSuccess = false;
        onlineNotice(isOnlineSuccess);
    }

    @Override
    public void setOnlineNoticeMoney(String money) {
        // Receives the reminder price and opens the confirm dialog with it.
        showOnlineRemindDialog(money);
    }

    private void onlineNotice(boolean isOnlineNotice) {
        // true gives an #ff4b48 outline, text and red remind icon; false gives #666666 with the
        // plain remind icon. Both use a #ffffff fill.
        if (isOnlineNotice) {
            remind_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x32), 1, Color.parseColor("#ff4b48"), Color.parseColor("#ffffff")));
            remind_text.setTextColor(Color.parseColor("#ff4b48"));
            VectorDrawableCompat vectorDrawableCompat = (VectorDrawableCompat) ViewUtils.getDrawableSvg(context, R.drawable.citywide_commonmodule_drawable_svg_icon_remind_red,
                    (int) getResources().getDimension(R.dimen.x32), (int) getResources().getDimension(R.dimen.x32));
            vectorDrawableCompat.setTint(Color.parseColor("#ff4b48"));
            remind_img.setImageDrawable(vectorDrawableCompat);

        } else {
            remind_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x32), 1, Color.parseColor("#666666"), Color.parseColor("#ffffff")));
            remind_text.setTextColor(Color.parseColor("#666666"));
            VectorDrawableCompat vectorDrawableCompat = (VectorDrawableCompat) ViewUtils.getDrawableSvg(context, R.drawable.citywide_commonmodule_drawable_svg_icon_remind,
                    (int) getResources().getDimension(R.dimen.x32), (int) getResources().getDimension(R.dimen.x32));
            vectorDrawableCompat.setTint(Color.parseColor("#666666"));
            remind_img.setImageDrawable(vectorDrawableCompat);
        }
    }

    @Override
    public void setShare(List<PublicProject_CommonModule_Bean_CommonShare> list) {
        // A new share popup helper is made on each call, and it gets this screen's layout id and
        // the share entries.
        PublicProject_CommonModule_Module_PopupWindow_View moduleShareInterface = new PublicProject_CommonModule_Module_PopupWindow_View();
        moduleShareInterface.showShareMenuPopupWindow(R.layout.citywide_userinfo_act_personal_data_layout, context, list);
    }
}
