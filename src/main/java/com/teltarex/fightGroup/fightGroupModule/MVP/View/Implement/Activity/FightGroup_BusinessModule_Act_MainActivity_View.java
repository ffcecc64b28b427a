/*
 * Runs the app's main screen: a bottom navigation bar that swaps tab fragments inside one
 * container, plus a top scroll picker for jumping between platform modules. init builds the
 * tab-name-to-id map and the fragment list before it shows tab 0, so later lookups by index or by
 * name find their data. setTitleBar builds the picker, which the navigation listener and
 * setMenuPlatformStyle restyle later. Tab changes come from the navigation listener, from a "tab"
 * extra in the launch or new intent, or from refreshUserInfoSuccess, and every fragment switch
 * ends in loadFragmentIndex. menuIndex is the shared state that sets status-bar and picker colors,
 * and onResume registers for the sticky login event that replays a saved push jump.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.BottomNavigationViewEx;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_Application;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_UserInfoBean;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project.FightGroup_CommonModule_ProjectUtil_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_ProjectUtil_Interface;
import com.teltarex.fightGroup.commonmodule.Public.FightGroup_CommonModule_Main_PublicCode;
import com.teltarex.fightGroup.commonmodule.Public.FightGroup_CommonModule_SD_FilePath;
import com.teltarex.fightGroup.commonmodule.Receiver.FightGroup_CommonModule_JPushReceiver;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_SharePer_GlobalInfo;
import com.teltarex.fightGroup.fightGroupModule.Base.FightGroup_BusinessModule_BaseActivity;
import com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Activity.FightGroup_BusinessModule_Act_MainActivity_Contract;
import com.teltarex.fightGroup.fightGroupModule.MVP.Presenter.Implement.Activity.FightGroup_BusinessModule_Act_MainActivity_Presenter;
import com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Fragment.FightGroup_BusinessModule_Fra_Home_View;
import com.teltarex.fightGroup.fightGroupModule.R;
import com.teltarex.fightGroup.userinfomodule.MVP.View.Implement.Fragment.FightGroup_UserInfoModule_Fra_UserCenter_View;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.CustomView.PublicProject_CommonModule_ScrollPickerView;
import com.teltarex.publicproject.commonmodule.CustomView.PublicProject_CommonModule_StringScrollPicker;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_LoginSuccess;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project.PublicProject_CommonModule_Module_ProjectUtil_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_ProjectUtil_Interface;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_PublicMsg;
import com.utlis.lib.FileUtils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route("TeltarexFightGroupRoute://TeltarexFightGroup/mainActivity")
public class FightGroup_BusinessModule_Act_MainActivity_View
        extends FightGroup_BusinessModule_BaseActivity<FightGroup_BusinessModule_Act_MainActivity_Contract.Presenter, FightGroup_BusinessModule_Act_MainActivity_Presenter>
        implements FightGroup_BusinessModule_Act_MainActivity_Contract.View {

    /**
     * Assigned in initMyView; initNavigation and setNavigationTabIndex call into it, so it is null
     * until that method has run.
     */
    BottomNavigationViewEx navigation;

    //Fragment控制
    List<Fragment> mFragmentList;
    FragmentManager mFragmentManager = null;
    /**
     * Replaced with a fresh transaction on each loadFragmentIndex call, because a committed
     * transaction cannot be reused.
     */
    FragmentTransaction mTransaction = null;
    /**
     * The fragment now on screen; loadFragmentIndex hides it before showing the next one, so one
     * tab fragment is visible at a time. While it is null, before the first load, nothing is
     * hidden.
     */
    Fragment currentFragment = null;
    /**
     * Index into tabIds, tabNames and mFragmentList for the selected tab; 3 is the user tab, which
     * sets the status-bar and picker colors in loadFragmentIndex, onResume and
     * setMenuPlatformStyle.
     */
    int menuIndex = 0;

    //App平台切换
    LinearLayout layMenuPlatform;
    /**
     * Found in initMenuPlatform; onResume skips re-syncing the picker while it is still null.
     */
    PublicProject_CommonModule_StringScrollPicker sspMenuScroll;
    /**
     * The picker passed to the latest onSelected call; it stays null until the user first picks an
     * entry, and setMenuPlatformStyle does nothing while it is null.
     */
    PublicProject_CommonModule_ScrollPickerView mPublicProjectCommonModuleScrollPickerView;

    //全局UI操作
    FightGroup_CommonModule_ProjectUtil_Interface mCommonProjectUtilInterface;

    //Tab Name Ids
    int[] tabIds = {R.id.fightgroup_businessmodule_TitleHome, R.id.fightgroup_businessmodule_DemandManagement, R.id.fightgroup_businessmodule_SkillManagement, R.id.fightgroup_businessmodule_TitleUser};
    /**
     * Built by initTabMaps; setNavigationTabIndex reads null as "init has not run yet" and delays
     * the switch.
     */
    Map<String, Integer> tabMaps;
    /**
     * Must keep the same length and order as tabIds: position i in both arrays names the same tab,
     * and mFragmentList uses that position for the tab's fragment.
     */
    String[] tabNames = {FightGroup_CommonModule_Main_PublicCode.CITYWIDE_TAB_HOME.toString(), FightGroup_CommonModule_Main_PublicCode.CITYWIDE_TAB_PARTENT.toString(), FightGroup_CommonModule_Main_PublicCode.CITYWIDE_TAB_SKILL_MEMBER.toString(), FightGroup_CommonModule_Main_PublicCode.CITYWIDE_TAB_USER.toString()};

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fightgroup_businessmodule_act_main_layout);
    }

    @Override
    protected void init() {
        // Fetched first because loadFragmentIndex, reached through setNavigationItemClick below,
        // begins a transaction on it.
        mFragmentManager = getSupportFragmentManager();//启动fragment配置
        initTabMaps();//初始化Tab映射
        // Must run before setNavigationItemClick, which takes the fragment at menuIndex from this
        // list.
        initFragment();//加载Fragment
        menuIndex = 0;//启动默认项
        setNavigationItemClick(menuIndex);//显示默认Fragment
        FightGroup_CommonModule_Application.getInstance().setMainAppIsStart();//表示是在启动中
        initNavigation();//Navigation导航栏
        mCommonProjectUtilInterface = new FightGroup_CommonModule_ProjectUtil_Implement();//全局业务统一UI
        mPresenter.initP();
        // The version check and home popup images run only when the configured main route equals
        // this activity's own route.
        if (PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY.equals("TeltarexFightGroupRoute://TeltarexFightGroup/mainActivity")) {
            //通过反射调用同城模块的版本检查
            try {
                // Found by name through reflection, so no compile-time reference to that class is
                // needed here. If the class or its checkAppVersion(Context, String) method is
                // absent, or the call throws, the exception is printed and startup goes on.
                Class<?> classType = Class.forName("com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement");
                // newInstance needs an accessible no-argument constructor; if there is none,
                // InstantiationException or IllegalAccessException is caught below.
                Object invokeTester = classType.newInstance();
                Method method = classType.getMethod("checkAppVersion", Context.class, String.class);
                method.invoke(invokeTester, context, "main");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            //加载新版首页广告弹框
            PublicProject_CommonModule_ProjectUtil_Interface projectUtilInterface = new PublicProject_CommonModule_Module_ProjectUtil_Implement();
            projectUtilInterface.requestHomeEventImgs(this);

        }
    }

    private void initTabMaps() {
        // Pairs tabNames[i] with tabIds[i] for i = 0..3; for example, the name at index 3 maps to
        // the user-tab id. This lets setNavigationTabIndex turn a "tab" extra into a menu id with
        // one lookup.
        tabMaps = new HashMap<>();
        for (int i = 0; i < tabNames.length; i++) {
            tabMaps.put(tabNames[i], tabIds[i]);
        }
    }

    @Override
    protected void initMyView() {
        navigation = (BottomNavigationViewEx) findViewById(R.id.cusNavigation);
    }

    @Override
    protected void setListeners() {
    }

    @SuppressLint("NewApi")
    @Override
    protected void setTitleBar() {
        // Hides the action bar and builds the platform picker that takes the top of the screen
        // instead.
        setActionbarGone();
        initMenuPlatform();
    }

    @Override
    protected void getData() {
    }

    /**
     * 自定义样式
     */
    private void initNavigation() {
        //关闭过渡动画
        navigation.enableAnimation(false);
        // With shifting modes off, items keep their size when selected.
        navigation.enableShiftingMode(false);
        navigation.enableItemShiftingMode(false);
        //设置文字大小
        navigation.setTextSize(10);
        //定义默认和点击颜色
        int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked} // checked

        };
        // 设置颜色
        int[] colors = new int[]{getResources().getColor(R.color.fightgroup_commonmodule_app_text_gray1), getResources().getColor(R.color.fightgroup_commonmodule_app_color)};
        // The background image is used only when a file exists at the saved SD path; otherwise the
        // layout's own background stays.
        if (FileUtils.isFileExist(FightGroup_CommonModule_SD_FilePath.homeNavigationBjPath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(FightGroup_CommonModule_SD_FilePath.homeNavigationBjPath);

            BitmapDrawable drawableDefault = new BitmapDrawable(bitmap);
            navigation.setBackgroundDrawable(drawableDefault);
        }
        // states[0] (not checked) pairs with colors[0], the text_gray1 color, and states[1]
        // (checked) with colors[1], the app color; the order of the two arrays must match.
        ColorStateList csl = new ColorStateList(states, colors);
        navigation.setItemTextColor(csl);
        // A null tint list keeps icons in their own drawable colors instead of tinting them.
        navigation.setItemIconTintList(null);
        //设置点击监听
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    /**
     * Only tabs 0 and 3 return true and switch fragments. Tab 1 routes to another module's
     * partners screen, tab 2 goes through urlIntentJudge, and both return false, so the bar keeps
     * its previous item selected and the bare Fragment objects at those list positions are not
     * loaded by this listener.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            if (item.getItemId() == tabIds[0]) {
                menuIndex = 0;
                // menuIndex has to be set before setMenuPlatformStyle, which picks its colors by
                // it.
                layMenuPlatform.setVisibility(View.VISIBLE);
                setMenuPlatformStyle();
                setNavigationItemClick(menuIndex);
                return true;
            } else if (item.getItemId() == tabIds[1]) {
                getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/PartnersActivity");
            } else if (item.getItemId() == tabIds[2]) {
                mCommonProjectUtilInterface.urlIntentJudge(context, "undevelopedDialog", "");
            } else if (item.getItemId() == tabIds[3]) {
                menuIndex = 3;
                layMenuPlatform.setVisibility(View.VISIBLE);
                setMenuPlatformStyle();
                setNavigationItemClick(menuIndex);
                return true;
            }
            return false;
        }
    };

    /**
     * 设置main模块下的Fragment列表
     */
    public void initFragment() {
        // List positions match tabIds; entries 1 and 2 are plain Fragment instances.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(FightGroup_BusinessModule_Fra_Home_View.newInstance(new Bundle()));
        mFragmentList.add(new Fragment());
        mFragmentList.add(new Fragment());
        mFragmentList.add(FightGroup_UserInfoModule_Fra_UserCenter_View.newInstance(null));
    }

    /**
     * 展示具体的对应的fragment
     */
    public void loadFragmentIndex(int menuIndex) {

        // The user tab (3) gives the status bar the app color, and every other tab the
        // white-toolbar color; onResume repeats this choice when the screen returns.
        if (isShowSystemBarTintManager) {
            if (menuIndex == 3) {
                //设置沉浸式状态栏的颜色
                systemBarTintManagerColor = R.color.fightgroup_commonmodule_app_color;
            } else {
                systemBarTintManagerColor = R.color.fightgroup_commonmodule_act_systemBarColor_whiteToolBar;
            }
            WindowUtils.setSystemBarTintManager(context, getResources().getColor(systemBarTintManagerColor));
        }
        mTransaction = mFragmentManager.beginTransaction(); //fragment的变换是使用事务进行提交的
        // Fragments are tagged with their index as a string (tab 3 gets tag "3"), so a fragment
        // added on an earlier visit is found and reused rather than added a second time.
        Fragment fragment = mFragmentManager.findFragmentByTag("" + menuIndex);
        if (currentFragment != null) {
            // Hidden rather than removed, so its view and state stay in the activity for the next
            // switch back.
            mTransaction.hide(currentFragment); //换出屏幕（但是依旧保留在Activity中）
        }
        if (fragment != null) {
            mTransaction.attach(fragment);
            mTransaction.show(fragment);
            // Called by hand because show() only changes visibility and does not run the
            // fragment's onResume; this lets a revisited tab refresh.
            fragment.onResume();
        } else {
            // First visit: the instance from mFragmentList is added to the framContent container
            // under its index tag.
            fragment = mFragmentList.get(menuIndex);
            mTransaction.add(R.id.framContent, fragment, menuIndex + ""); //添加Fragment并且打上TAG标签这里使用的index作为tag
        }
        currentFragment = fragment;
        // commitAllowingStateLoss lets the switch go through even after the activity state was
        // saved, for example from the delayed handler or onNewIntent. The cost is that this change
        // can be lost if that saved state is restored.
        mTransaction.commitAllowingStateLoss();
    }

    /**
     * 1.開啟模塊 2.切換模塊
     */
    public void setNavigationItemClick(int menuIndex) {
        // Shared entry for showing the first tab in init and for switching tabs from the
        // navigation listener.
        loadFragmentIndex(menuIndex);
    }

    public int getNavigationItemIndex() {
        return menuIndex;
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // The launch bundle may carry a "tab" extra that picks the starting tab.
        setNavigationTabIndex(mBundle);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent instead of the one that
        // first started the activity.
        setIntent(intent);
        if (intent.getExtras() != null) {
            // Lets a route to the already running activity select a tab through its extras.
            setNavigationTabIndex(intent.getExtras());
        }
    }


    private void setNavigationTabIndex(Bundle mBundle) {
        if (mBundle != null) {
            // Without a "tab" extra nothing changes, and the tab chosen in init stays.
            if (mBundle.getString("tab") == null) {
                return;
            }
            final String tabName = mBundle.getString("tab", "首页");
            // A null map means init has not built it yet, so the switch waits 500 ms on this
            // thread's looper. In that delayed path matching is by substring: the last tabNames
            // entry contained in tabName wins, and if none matches, menuIndex keeps its value and
            // the current tab is selected again.
            if (tabMaps == null) {
                /**
                 * 等初始化Tab后在做切换
                 */
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < tabNames.length; i++) {
                            if (tabName.contains(tabNames[i])) {
                                menuIndex = i;
                            }
                        }
                        // setSelectedItemId runs the selection listener, so the switch takes the
                        // same path as a user tap, including the routes for tabs 1 and 2.
                        navigation.setSelectedItemId(tabIds[menuIndex]);
                    }
                }, 500);
            } else if (tabMaps.get(tabName) != null) {
                // Exact-name lookup; an unknown name leaves the selection as it is.
                navigation.setSelectedItemId(tabMaps.get(tabName));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling depends on whether this activity is the configured main route.
        if (PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY.equals("TeltarexFightGroupRoute://TeltarexFightGroup/mainActivity")) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // The back key goes to the presenter's exit instead of the default handling;
                    // other keys go to super.
                    mPresenter.exit();
                    break;
                default:
                    return super.onKeyDown(keyCode, event);
            }
            return false;
        } else {
            // When another activity is the configured main route, any key press here routes to it
            // through intent_destruction_other_activity_RouterToNoAnim and returns false.
            getIntentTool().intent_destruction_other_activity_RouterToNoAnim(context, PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY);
            return false;
        }

    }

    @Override
    public void refreshUserInfoSuccess(FightGroup_CommonModule_UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            // Acts only while the user tab is selected. When logged in, it marks item 3 in the bar
            // again; otherwise it routes to the public module's log route.
            if (menuIndex == 3 && mCommonProjectUtilInterface.logingStatus()) {
                navigation.setCurrentItem(menuIndex);
            } else if (menuIndex == 3 && !mCommonProjectUtilInterface.logingStatus()) {
                getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the shared city-wide flag each time this screen comes back to the front.
        PublicProject_CommonModule_Application.isCityWideModule = false;
        // The guard avoids a second registration, which EventBus rejects with an exception;
        // registering also delivers any pending sticky login event to logSuccess.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (sspMenuScroll != null) {
            // Selects again the picker entry whose name contains "拼团", using the matching position
            // from menuPlatformPosin, so returning here resets the picker to that entry.
            for (int i = 0; i < PublicProject_CommonModule_Application.menuPlatformNames.length; i++) {
                String item = PublicProject_CommonModule_Application.menuPlatformNames[i];
                if (item.contains("拼团")) {
                    sspMenuScroll.setSelectedPosition(PublicProject_CommonModule_Application.menuPlatformPosin[i]);
                }
            }
        }
        if (isShowSystemBarTintManager) {
            if (menuIndex == 3) {
                //设置沉浸式状态栏的颜色
                systemBarTintManagerColor = R.color.fightgroup_commonmodule_app_color;
            } else {
                systemBarTintManagerColor = R.color.fightgroup_commonmodule_act_systemBarColor_whiteToolBar;
            }
            WindowUtils.setSystemBarTintManager(context, getResources().getColor(systemBarTintManagerColor));
        }
    }

    /**
     * 初始化Menu Platform
     */
    private void initMenuPlatform() {
        layMenuPlatform = (LinearLayout) findViewById(R.id.layMenuPlatform);
        sspMenuScroll = (PublicProject_CommonModule_StringScrollPicker) findViewById(R.id.sspMenuScroll);
        layMenuPlatform.setVisibility(View.VISIBLE);
        // Top padding is the status-bar height plus x10; for example, a 72 px status bar and an
        // x10 of 20 px give 92 px, so the picker sits below the status bar. Bottom padding is x10
        // alone.
        int StatusHeight = WindowUtils.getStatusHeight((Activity) context);
        layMenuPlatform.setPadding(0, (int) (StatusHeight + getResources().getDimension(com.teltarex.publicproject.commonmodule.R.dimen.x10)), 0, (int) getResources().getDimension(com.teltarex.publicproject.commonmodule.R.dimen.x10));
        sspMenuScroll.setData(Arrays.asList(PublicProject_CommonModule_Application.menuPlatformNames));

        // With more than three names, three show and the rest scroll. With one to three names all
        // show, and side margins narrow the picker; the division happens in integers before
        // scaling. A 1080 px window gives 1080 / 5 = 216, so margins are 432 for one name, 324 for
        // two (216 * 1.5) and 216 for three; with no names the margin stays 0.
        if (PublicProject_CommonModule_Application.menuPlatformNames.length > 3) {
            sspMenuScroll.setVisibleItemCount(3);
        } else {
            int margin = 0;
            switch (PublicProject_CommonModule_Application.menuPlatformNames.length) {
                case 1:
                    margin = WindowUtils.getWindowWidth(context) / 5 * 2;
                    break;
                case 2:
                    margin = (int) (WindowUtils.getWindowWidth(context) / 5 * 1.5);
                    break;
                case 3:
                    margin = WindowUtils.getWindowWidth(context) / 5;
                    break;
            }
            sspMenuScroll.setVisibleItemCount(PublicProject_CommonModule_Application.menuPlatformNames.length);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sspMenuScroll.getLayoutParams();
            layoutParams.setMargins(margin, 0, margin, 0);
            sspMenuScroll.setLayoutParams(layoutParams);
        }


        // Names containing "同城" or "油惠" recolor the bar and route to that entry's remark route
        // with a tab query: "?tab=我的" while on tab 3 and "?tab=首页" otherwise. Any other name
        // resets the style and, unless it contains "拼团", goes through urlIntentJudge with the
        // entry's remark and name.
        sspMenuScroll.setOnSelectedListener(new PublicProject_CommonModule_ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(PublicProject_CommonModule_ScrollPickerView scrollPickerView, int position) {
                // Stored so setMenuPlatformStyle can restyle the center item later; before the
                // first pick that method does nothing.
                mPublicProjectCommonModuleScrollPickerView = scrollPickerView;
                if (PublicProject_CommonModule_Application.menuPlatformNames[position].contains("同城") || PublicProject_CommonModule_Application.menuPlatformNames[position].contains("油惠")) {
                    // "#ff4b48" is used for a "同城" name and "#ff9511" otherwise. On tab 3 that
                    // color fills the bar behind a white center item; on other tabs it fills the
                    // center item on a white bar.
                    int otherAppColor = Color.parseColor(PublicProject_CommonModule_Application.menuPlatformNames[position].contains("同城") ? "#ff4b48" : "#ff9511");
                    if (menuIndex == 3) {
                        layMenuPlatform.setBackgroundColor(otherAppColor);
                        mPublicProjectCommonModuleScrollPickerView.setCenterItemBackground(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x60),
                                (int) getResources().getDimension(R.dimen.x1), Color.parseColor("#ffffff"), Color.parseColor("#ffffff")));
                        sspMenuScroll.setColor(otherAppColor, Color.parseColor("#ffffff"));
                        //设置沉浸式状态栏的颜色
                        WindowUtils.setSystemBarTintManager(context, otherAppColor);
                        getIntentTool().intent_destruction_other_activity_RouterToNoAnim(context, PublicProject_CommonModule_Application.menuPlatform.get(position).getRemark() + "?tab=我的");
                    } else {
                        layMenuPlatform.setBackgroundColor(Color.parseColor("#ffffff"));
                        mPublicProjectCommonModuleScrollPickerView.setCenterItemBackground(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x60),
                                (int) getResources().getDimension(R.dimen.x1), otherAppColor, otherAppColor));
                        sspMenuScroll.setColor(Color.parseColor("#ffffff"), Color.parseColor("#333333"));
                        //设置沉浸式状态栏的颜色
                        WindowUtils.setSystemBarTintManager(context, Color.parseColor("#BFBFBF"));
                        getIntentTool().intent_destruction_other_activity_RouterToNoAnim(context, PublicProject_CommonModule_Application.menuPlatform.get(position).getRemark() + "?tab=首页");
                    }
                } else {
                    setMenuPlatformStyle();
                    // Picking this module's own entry only restyles and does not route away.
                    if (!PublicProject_CommonModule_Application.menuPlatformNames[position].contains("拼团")) {
                        mCommonProjectUtilInterface.urlIntentJudge(context, PublicProject_CommonModule_Application.menuPlatform.get(position).getRemark(),
                                PublicProject_CommonModule_Application.menuPlatform.get(position).getName());
                    }
                }
            }
        });
        // Sets the first selection to the menuPlatformPosin index of the "拼团" entry; onResume
        // repeats this through setSelectedPosition.
        if (sspMenuScroll != null) {
            for (int i = 0; i < PublicProject_CommonModule_Application.menuPlatformNames.length; i++) {
                String item = PublicProject_CommonModule_Application.menuPlatformNames[i];
                if (item.contains("拼团")) {
                    sspMenuScroll.setSelectedPositions(PublicProject_CommonModule_Application.menuPlatformPosin[i]);
                }
            }
        }
    }

    /**
     * Tab 3 gets a "#ff9511" bar with a white center background and white text; other tabs get the
     * reverse, a white bar with a "#ff9511" center background and "#333333" text.
     */
    private void setMenuPlatformStyle() {
        if (mPublicProjectCommonModuleScrollPickerView != null) {
            if (menuIndex == 3) {
                layMenuPlatform.setBackgroundColor(Color.parseColor("#ff9511"));
                mPublicProjectCommonModuleScrollPickerView.setCenterItemBackground(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x60),
                        (int) getResources().getDimension(R.dimen.x1), Color.parseColor("#ffffff"), Color.parseColor("#ffffff")));
                sspMenuScroll.setColor(Color.parseColor("#ff9511"), Color.parseColor("#ffffff"));
            } else {
                layMenuPlatform.setBackgroundColor(Color.parseColor("#ffffff"));
                mPublicProjectCommonModuleScrollPickerView.setCenterItemBackground(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x60),
                        (int) getResources().getDimension(R.dimen.x1), Color.parseColor("#ff9511"), Color.parseColor("#ff9511")));
                sspMenuScroll.setColor(Color.parseColor("#ffffff"), Color.parseColor("#333333"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume, so the destroyed activity receives no more
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 登录成功后处理保存的推送跳转
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void logSuccess(PublicProject_CommonModule_EventBus_LoginSuccess eventBus) {
        // Sticky and on the main thread, so a login event posted before this screen registered is
        // still delivered once onResume registers it. The saved push bundle is replayed through
        // sendActivity only when it is non-empty and its "isLoging" flag is true; otherwise
        // nothing happens.
        if (eventBus.isLoginSuccess() && FightGroup_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetJpushBundle() != null && !FightGroup_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetJpushBundle().isEmpty()) {
            Bundle bundle = FightGroup_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetJpushBundle();
            if (bundle != null) {
                boolean isLoging = bundle.getBoolean("isLoging", false);
                if (isLoging) {
                    FightGroup_CommonModule_JPushReceiver.sendActivity(context, bundle);
                }
            }
        }
    }
}
