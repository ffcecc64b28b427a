/*
 * Shows the shopkeeper membership screen, made of a header styled by login state and tier, a
 * two-row horizontal perk grid, and two tabs hosted in fl_partners whose fragments are rebuilt for
 * the current grade. On every resume, onResume picks a path: with no user info it applies notLogin
 * and builds the tabs for grade 0, otherwise it fills the nickname and avatar and hands four
 * header views to the presenter's getState. The contract callbacks restyle the header per tier,
 * fill the grid, rebuild the tabs through getGrade and show the share popup. The text of
 * tv_partners_make_btn also serves as tab state: the tab clicks write it, and the share click
 * reads it to choose between recharge and invite.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.CircleImageView;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_WeiXinHttpPath;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_ProjectUtil_Interface;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_ImageLoaderUtils;
import com.teltarex.oilBenefit.fightGroupModule.Adapter.OilBenefit_BusinessModule_Adapter_Partners;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_Application_Utils;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_BaseActivity;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity.OilBenefit_BusinessModule_Act_Partners_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PartnersFreedom;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Activity.OilBenefit_BusinessModule_Act_Partners_Presenter;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment.OilBenefit_BusinessModule_Fra_PartnersMake_View;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment.OilBenefit_BusinessModule_Fra_PartnersSave_View;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.PopupWindow.PublicProject_CommonModule_Module_PopupWindow_View;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this router URI, the same scheme used by getIntentTool().intent_RouterTo for
 * every screen this activity opens.
 */
@Route(value = "TeltarexOilBenefitRoute://TeltarexOilBenefit/PartnersActivity")
public class OilBenefit_BusinessModule_Act_Partners_View extends OilBenefit_BusinessModule_BaseActivity<OilBenefit_BusinessModule_Act_Partners_Contract.Presenter,OilBenefit_BusinessModule_Act_Partners_Presenter> implements OilBenefit_BusinessModule_Act_Partners_Contract.View {
    private RadioGroup radioGroup;
    private CircleImageView iv_partners_avatar;
    private ImageView iv_partners_vip_icon;
    private ImageView rl_partners_bg;
    private TextView tv_partners_friend;
    private TextView tv_partners_money;
    private TextView tv_partnersvip_date;
    private RadioButton radioButton_1;
    private RadioButton radioButton_2;
    private RecyclerView recyclerView;
    /**
     * Created from the first non-null list passed to setFreedom, then reused through replaceAll.
     */
    private OilBenefit_BusinessModule_Adapter_Partners adapter;
    private RelativeLayout rl_partners_rule;
    private RelativeLayout rl_share;
    private LinearLayout ll_partners_friend;
    private LinearLayout ll_partners_money;
    /**
     * Both are reassigned on each loadFragmentIndex call, because a FragmentTransaction can be
     * committed only once.
     */
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    private FrameLayout fl_partners;
    /**
     * Save-tab instance for the latest grade, replaced on each getGrade or getGradeNotLogin call.
     */
    private OilBenefit_BusinessModule_Fra_PartnersSave_View fragment_save;
    /**
     * These values equal the literal texts that the tab clicks write to tv_partners_make_btn and
     * that the share click compares against: FRA_MAKE marks the invite tab and FRA_SAVE the save
     * tab.
     */
    public static final String FRA_MAKE = "立即邀请";
    public static final String FRA_SAVE = "立即成为掌柜";
    private TextView tv_partners_btn;
    private TextView tv_partners_vip;
    private LinearLayout ll_partners_text_bg;
    private TextView tv_partners_nickname;
    /**
     * Pill backgrounds for tv_partners_btn, one per header state, built once in initMyView so the
     * state methods only swap them.
     */
    private GradientDrawable drawable_silver_btn;
    private GradientDrawable drawable_copper_btn;
    private GradientDrawable drawable_gold_btn;
    private GradientDrawable drawable_login_btn;
    /**
     * Gradient backgrounds for ll_partners_text_bg; this one is shared by the no-tier state and
     * the silver state.
     */
    private GradientDrawable drawable_no_and_silver_partners;
    private GradientDrawable drawable_copper_partners;
    private GradientDrawable drawable_gold_partners;
    /**
     * Assigned in init and used by the rule click, so init must run before that listener fires.
     */
    OilBenefit_CommonModule_ProjectUtil_Interface moduleProjectUtilInterface;
    GradientDrawable drawable_save;
    /**
     * Fragment last shown in fl_partners; loadFragmentIndex hides it before showing the next, and
     * resetTabFragments nulls it when it removes that same fragment.
     */
    Fragment currentFragment = null;
    /**
     * Index 0 holds the save tab and index 1 the invite tab; loadFragmentIndex reads it only when
     * no fragment tagged with that index is in the manager yet.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    TextView tv_partners_make_btn;
    @Override
    protected void setContentView() {
        setContentView(R.layout.oilbenefit_businessmodule_act_partner_layout);
    }

    @Override
    protected void initMyView() {
        fl_partners = (FrameLayout) findViewById(R.id.fl_partners);
        recyclerView = (RecyclerView) findViewById(R.id.rv_partners);
        // Two spans with horizontal orientation lay the perk items out in two rows that scroll
        // sideways.
        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        rl_partners_rule = (RelativeLayout) findViewById(R.id.rl_partners_rule);
        rl_partners_bg = (ImageView) findViewById(R.id.rl_partners_bg);
        tv_partners_friend = (TextView) findViewById(R.id.tv_partners_friend);
        tv_partners_money = (TextView) findViewById(R.id.tv_partners_money);
        tv_partnersvip_date = (TextView) findViewById(R.id.tv_partners_vip_date);
        tv_partners_vip = (TextView) findViewById(R.id.tv_partners_vip);
        iv_partners_vip_icon = (ImageView) findViewById(R.id.iv_partners_vip_icon);
        tv_partners_nickname = (TextView) findViewById(R.id.tv_partners_nickname);
        tv_partners_btn = (TextView) findViewById(R.id.tv_partners_btn);
        iv_partners_avatar = (CircleImageView) findViewById(R.id.iv_partners_avatar);
        ll_partners_text_bg = (LinearLayout) findViewById(R.id.ll_partners_text_bg);
        ll_partners_friend = (LinearLayout) findViewById(R.id.ll_partners_friend);
        ll_partners_money = (LinearLayout) findViewById(R.id.ll_partners_money);
        radioGroup = (RadioGroup) findViewById(R.id.rg_partners);
        radioButton_1 = (RadioButton) findViewById(R.id.rbtn_partners_1);
        radioButton_2 = (RadioButton) findViewById(R.id.rbtn_partners_2);


        TextView tv_money_text = (TextView) findViewById(R.id.tv_partners_moneytext);
        TextView tv_friend_text = (TextView) findViewById(R.id.tv_partners_friendtext);

        // One arrow drawable is set on both labels as their right-hand compound drawable.
        Drawable drawable_right = ViewUtils.getDrawableSvg(context, R.drawable.oilbenefit_commonmodule_drawable_svg_icon_arror_right_1);
        tv_money_text.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_right, null);
        tv_friend_text.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_right, null);

        // Pads the toolbar parent's top by the status bar height, so the title sits below the
        // status bar.
        int statusHeight = WindowUtils.getStatusHeight(this);
        ((LinearLayout) findViewById(R.id.lyToolbarParent)).setPadding(0, statusHeight, 0, 0);




        GradientDrawable drawable_rule = ViewUtils.getGradientDrawable(8, 0, 0, Color.parseColor("#ecc161"));
        rl_partners_rule.setBackgroundDrawable(drawable_rule);



        //非掌柜和白银掌柜
        int[] no_partners = new int[]{Color.parseColor("#dfb55c"), Color.parseColor("#eed374")};
        drawable_no_and_silver_partners = ViewUtils.getGradientDrawable(5, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT,
                no_partners);
        //铜掌柜
        int[] copper_partners = new int[]{Color.parseColor("#e88f4d"), Color.parseColor("#ec9e4a")};
        drawable_copper_partners = ViewUtils.getGradientDrawable(5, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT,
                copper_partners);
        //金掌柜
        int[] gold_partners = new int[]{Color.parseColor("#e39928"), Color.parseColor("#ffc970")};
        drawable_gold_partners = ViewUtils.getGradientDrawable(5, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT,
                gold_partners);

        drawable_login_btn = ViewUtils.getGradientDrawable(30, 0, 0, Color.parseColor("#fafbff"));
        drawable_copper_btn = ViewUtils.getGradientDrawable(30, 0, 0, Color.parseColor("#f9f0e6"));
        drawable_silver_btn = ViewUtils.getGradientDrawable(30, 0, 0, Color.parseColor("#fefeff"));
        drawable_gold_btn = ViewUtils.getGradientDrawable(30, 0, 0, Color.parseColor("#fffbf5"));

        rl_share = (RelativeLayout) findViewById(R.id.rl_partners_share);
        tv_partners_make_btn = (TextView) findViewById(R.id.tv_partners_make_btn);
        int[] color_bg_save = new int[]{Color.parseColor("#fe603a"), Color.parseColor("#ef2b2e")};
        drawable_save = ViewUtils.getGradientDrawable(40, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT,
                color_bg_save);
        tv_partners_make_btn.setBackgroundDrawable(drawable_save);
        // Starts with the save-tab text, matching the first tab that init checks.
        tv_partners_make_btn.setText("立即成为掌柜");
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void init() {

        List<Fragment> fragments = new ArrayList<>();
        moduleProjectUtilInterface = OilBenefit_CommonModule_ProjectUtil_Implement.getInstance();

        // check only marks the button and does not run its OnClickListener, so no fragment loads
        // here; the tabs appear once getGrade or getGradeNotLogin fills mFragmentList.
        radioGroup.check(R.id.rbtn_partners_1);
        // Asks the presenter for the perk list that setFreedom puts into the grid.
        mPresenter.requestFreedomList();

    }

    @Override
    protected void setListeners() {
        radioButton_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept in the field so later rebuilds by getGrade or getGradeNotLogin reopen this
                // tab.
                menuIndex = 0;
                loadFragmentIndex(menuIndex);
                tv_partners_make_btn.setText("立即成为掌柜");
            }
        });
        radioButton_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invite tab needs a logged-in user; without user info this opens login and
                // leaves menuIndex and the shown fragment unchanged.
                if(OilBenefit_BusinessModule_Application_Utils.getApplication().getUseInfoVo()==null){
                    getIntentTool().intent_RouterTo(context,"TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
                }else {
                    menuIndex = 1;
                    loadFragmentIndex(menuIndex);
                    tv_partners_make_btn.setText("立即邀请");
                }
            }
        });
        ll_partners_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/MyFriendActivity");
            }
        });
        ll_partners_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/CommissionAvailbaleActivity");
            }
        });
        rl_partners_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moduleProjectUtilInterface.urlIntentJudge(context, OilBenefit_CommonModule_WeiXinHttpPath.PARTNERRULE,
                        "规则详情");
            }
        });
        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button text is the only state read here. The save-tab text opens recharge,
                // the invite text requests share data when logged in and opens login otherwise,
                // and any other text does nothing.
                if(tv_partners_make_btn.getText().toString().equals("立即成为掌柜")){
                    getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OilCardRechargeActivity");
                }else if(tv_partners_make_btn.getText().toString().equals("立即邀请")){
                    if(OilBenefit_BusinessModule_Application_Utils.getApplication().getUseInfoVo()!=null) {
                        // The share entries come back through setShare, which shows them in a
                        // popup.
                        mPresenter.requestShare();
                    }else{
                        getIntentTool().intent_RouterTo(context,"TeltarexPublicProjectRoute://PublicProjectCommonModule/log");

                    }
                }
            }


        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("星河共享生态链", R.color.transparent,R.color.white, true, false);
        settvTitleStr(tvRightTitleRight, "我的订单",R.color.white);
        TextView tvLeftTitle = (TextView) findViewById(R.id.tvLeftTitle);
        // Looked up as locals so the back and order listeners below can attach to the title views.
        TextView tvRightTitleRight = (TextView) findViewById(R.id.tvRightTitleRight);
        settvLeftTitleDrawable(R.drawable.oilbenefit_commonmodule_drawable_svg_icon_arror_left);
        tvLeftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRightTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIntentTool().intent_RouterTo(context,"TeltarexOilBenefitRoute://TeltarexOilBenefit/MyOrderActivity");
            }
        });

    }

    @Override
    public void onResume() {
        // Assigned before super.onResume() runs, so the value is already in place during the base
        // class's resume.
        systemBarTintManagerColor = R.color.transparent;
        super.onResume();
        // Runs on every resume, so a user who logs in elsewhere and returns gets the new header
        // and tabs without this activity being recreated.
        if (OilBenefit_BusinessModule_Application_Utils.getApplication().getUseInfoVo() == null) {
            notLogin();
            getGradeNotLogin();
        } else {
            tv_partners_nickname.setText(OilBenefit_BusinessModule_Application_Utils.getApplication().getUseInfoVo().getNickName());
            OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(OilBenefit_BusinessModule_Application_Utils.getApplication().getUseInfoVo().getHeadPhoto(), iv_partners_avatar);
            // The presenter receives the background, date, money and friend views and fills them
            // itself.
            mPresenter.getState(rl_partners_bg, tv_partnersvip_date, tv_partners_money, tv_partners_friend);
        }
    }
    int menuIndex = 0 ;
    /**
     * Switches fl_partners to the tab at menuIndex. For example, a first call with 0 finds no tag
     * "0" and adds mFragmentList.get(0) under "0". Tapping tab 1 then hides it and adds index 1
     * under "1". Tapping tab 0 again finds tag "0" and attaches and shows it.
     */
    public void loadFragmentIndex(int menuIndex) {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // Fragments are tagged with their index as a string, "0" or "1".
        Fragment fragment = fragmentManager.findFragmentByTag(menuIndex + "");
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment != null) {
            transaction.attach(fragment);
            transaction.show(fragment);
            // show only changes visibility and fires no lifecycle callback, so onResume is called
            // by hand to let the returning fragment refresh.
            fragment.onResume();
        } else {
            // mFragmentList must already hold both tabs, which getGrade or getGradeNotLogin
            // provides; with an empty list, get throws IndexOutOfBoundsException.
            fragment = mFragmentList.get(menuIndex);
            transaction.add(R.id.fl_partners, fragment, menuIndex + "");
        }
        currentFragment = fragment;
        // The commit is queued, not run at once, and it does not throw after state is saved;
        // resetTabFragments flushes such queued commits with executePendingTransactions before it
        // looks up tags.
        transaction.commitAllowingStateLoss();
    }




    /**
     * Logged-out header: placeholder avatar and nickname, no tier icon or date, dashes for both
     * counts, and a button that opens login. onResume calls this directly, not only the presenter.
     */
    @Override
    public void notLogin() {
        iv_partners_avatar.setImageResource(R.drawable.publicproject_commonmodule_icon_normal_head_gray);
        iv_partners_vip_icon.setVisibility(View.GONE);
        tv_partners_btn.setBackgroundDrawable(drawable_login_btn);
        tv_partners_btn.setText("登录/注册");
        tv_partners_btn.setTextColor(Color.parseColor("#818db5"));
        ll_partners_text_bg.setBackgroundDrawable(null);
        tv_partners_vip.setText("您尚未登录,请登录");
        tv_partners_nickname.setText("星河");
        tv_partnersvip_date.setVisibility(View.GONE);
        tv_partners_friend.setText("--");
        tv_partners_money.setText("--");
        tv_partners_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIntentTool().intent_RouterTo(context,"TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
            }
        });
    }

    /**
     * Header for a logged-in user without a tier. It reuses the login button background and the
     * silver strip, and points the button at recharge; the nickname and avatar stay as onResume
     * set them.
     */
    @Override
    public void noPartners() {
        iv_partners_vip_icon.setVisibility(View.GONE);
        tv_partners_btn.setBackgroundDrawable(drawable_login_btn);
        tv_partners_btn.setText("我的特权");
        tv_partners_btn.setTextColor(Color.parseColor("#818db5"));
        ll_partners_text_bg.setBackgroundDrawable(drawable_no_and_silver_partners);
        tv_partners_vip.setText("您暂不是掌柜");
        tv_partnersvip_date.setVisibility(View.GONE);
        tv_partners_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OilCardRechargeActivity");
            }
        });
    }

    /**
     * The three tier methods differ only in button background, button text color, strip gradient
     * and date color. Each shows the tier icon and date and points the button at recharge;
     * levelName + "" shows the text "null" when the name is null.
     */
    @Override
    public void copperPartners(String levelName, String levelIcon) {
        iv_partners_vip_icon.setVisibility(View.VISIBLE);
        tv_partners_btn.setBackgroundDrawable(drawable_copper_btn);
        tv_partners_btn.setText("我的特权");
        tv_partners_btn.setTextColor(Color.parseColor("#e8904d"));
        ll_partners_text_bg.setBackgroundDrawable(drawable_copper_partners);
        tv_partners_vip.setText(levelName + "");
        tv_partnersvip_date.setVisibility(View.VISIBLE);
        tv_partnersvip_date.setTextColor(Color.parseColor("#fde8d5"));
        tv_partners_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OilCardRechargeActivity");
            }
        });
    }

    /**
     * Silver shares its strip gradient with the no-tier state but has its own button background
     * and colors.
     */
    @Override
    public void silverPartners(String levelName, String levelIcon) {
        iv_partners_vip_icon.setVisibility(View.VISIBLE);
        tv_partners_btn.setBackgroundDrawable(drawable_silver_btn);
        tv_partners_btn.setText("我的特权");
        tv_partners_btn.setTextColor(Color.parseColor("#9198a5"));
        ll_partners_text_bg.setBackgroundDrawable(drawable_no_and_silver_partners);
        tv_partners_vip.setText(levelName + "");
        tv_partnersvip_date.setVisibility(View.VISIBLE);
        tv_partnersvip_date.setTextColor(Color.parseColor("#e6e8ee"));
        tv_partners_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OilCardRechargeActivity");
            }
        });
    }

    /**
     * Gold uses the warmest button, strip and date colors of the three tiers.
     */
    @Override
    public void goldPartners(String levelName, String levelIcon) {
        iv_partners_vip_icon.setVisibility(View.VISIBLE);
        tv_partners_btn.setBackgroundDrawable(drawable_gold_btn);
        tv_partners_btn.setText("我的特权");
        tv_partners_btn.setTextColor(Color.parseColor("#e0b269"));
        ll_partners_text_bg.setBackgroundDrawable(drawable_gold_partners);
        tv_partners_vip.setText(levelName + "");
        tv_partnersvip_date.setVisibility(View.VISIBLE);
        tv_partnersvip_date.setTextColor(Color.parseColor("#fdf1d9"));
        tv_partners_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIntentTool().intent_RouterTo(context,"TeltarexOilBenefitRoute://TeltarexOilBenefit/OilCardRechargeActivity");
            }
        });
    }

    /**
     * A null list is ignored and keeps whatever the grid shows; the first non-null list creates
     * and attaches the adapter, and later lists replace its contents.
     */
    @Override
    public void setFreedom(List<OilBenefit_BusinessModule_Bean_PartnersFreedom> list) {
        if (list != null) {
            if (adapter == null) {
                adapter = new OilBenefit_BusinessModule_Adapter_Partners(this, list);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.replaceAll(list);
            }
        }
    }

    /**
     * Rebuilds both tabs for a grade and reopens the tab at menuIndex. For example, when logged
     * out a grade 0 save tab sits under tag "0"; after login, getGrade(2) removes it because 0 ≠
     * 2, and loadFragmentIndex adds the new instance with grade 2. A repeated getGrade(2) keeps
     * the old tag "0" fragment, so the new list entry is not shown.
     */
    @Override
    public void getGrade(int grade) {
        // Both tabs are enabled once a grade is known.
        radioButton_1.setEnabled(true);
        radioButton_2.setEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putInt("grade", grade);
        // Must run before the list is refilled, because it clears mFragmentList; the adds below
        // then land at index 0 and 1.
        resetTabFragments(grade);
        fragment_save = new OilBenefit_BusinessModule_Fra_PartnersSave_View();
        fragment_save.setArguments(bundle);
        mFragmentList.add(fragment_save);
        mFragmentList.add(new OilBenefit_BusinessModule_Fra_PartnersMake_View());
        loadFragmentIndex(menuIndex);

    }

    /**
     * Opens the share menu popup with the entries the presenter supplies, passing this screen's
     * layout resource to the popup.
     */
    @Override
    public void setShare(List<PublicProject_CommonModule_Bean_CommonShare> list) {
        PublicProject_CommonModule_Module_PopupWindow_View view_popupWindow =
                new PublicProject_CommonModule_Module_PopupWindow_View();
        view_popupWindow.showShareMenuPopupWindow(
                R.layout.oilbenefit_businessmodule_act_partner_layout, context, list);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Same tab rebuild as getGrade with grade fixed at 0. It is called from onResume when no user
     * info exists, so a grade 0 save tab already under tag "0" is kept on later logged-out
     * resumes.
     */
    public void getGradeNotLogin() {
        radioButton_1.setEnabled(true);
        radioButton_2.setEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putInt("grade", 0);
        resetTabFragments(0);
        fragment_save = new OilBenefit_BusinessModule_Fra_PartnersSave_View();
        fragment_save.setArguments(bundle);
        mFragmentList.add(fragment_save);
        mFragmentList.add(new OilBenefit_BusinessModule_Fra_PartnersMake_View());
        loadFragmentIndex(menuIndex);
    }

    /**
     * Drops the save tab added earlier for another grade, so the next loadFragmentIndex adds the
     * new instance with this grade. A save tab of the same grade and the invite tab are kept.
     */
    private void resetTabFragments(int grade) {
        FragmentManager manager = getSupportFragmentManager();
        // Flushes commits queued by commitAllowingStateLoss, so the tag lookup below sees
        // fragments added by earlier calls.
        manager.executePendingTransactions();
        Fragment old = manager.findFragmentByTag("0");
        // The default of -1 never equals a real grade, so a save tab whose bundle lacks "grade" is
        // always removed. Every save tab added here gets a bundle before it is added.
        if (old != null && old.getArguments().getInt("grade", -1) != grade) {
            manager.beginTransaction().remove(old).commitAllowingStateLoss();
            // Flushes the removal right away; otherwise the next findFragmentByTag("0") in
            // loadFragmentIndex would still return the removed fragment.
            manager.executePendingTransactions();
            // Prevents loadFragmentIndex from hiding a fragment that is no longer in the manager.
            if (currentFragment == old) {
                currentFragment = null;
            }
        }
        // The tag "1" fragment is never removed here, so the invite tab keeps its first instance
        // across grades; list index 1 is used only when no such tag exists yet.
        mFragmentList.clear();
    }
}
