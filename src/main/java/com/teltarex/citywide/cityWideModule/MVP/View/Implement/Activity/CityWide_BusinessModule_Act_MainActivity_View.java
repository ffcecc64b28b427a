/*
 * Runs the city-wide section's main screen. It has a bottom navigation bar with five slots backed
 * by fragments, a horizontal platform picker along the top, and the instant-messaging login and
 * online-status watch. init builds the tab-name map and the fragment list, shows the first tab,
 * and then attaches the navigation listener; later switches go through loadFragmentIndex, which
 * hides the current fragment and adds or re-shows the target under a tag equal to its index. The
 * shared field menuIndex decides the status-bar colour, the picker colours and whether a user-info
 * refresh reaches the home tab. Tab requests arrive as a "tab" extra through getBundleValues and
 * onNewIntent, and chat notifications that arrive before an IM account exists are parked until a
 * later IM login succeeds.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.BottomNavigationViewEx;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_MainActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_MainActivity_Presenter;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog.CityWide_BusinessModule_Dialog_PublishDemand;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment.CityWide_BusinessModule_Fra_DemandManage_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment.CityWide_BusinessModule_Fra_Home_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment.CityWide_BusinessModule_Fra_SkillManage_View;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_Main_PublicCode;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_SD_FilePath;
import com.teltarex.citywide.commonmodule.Receiver.CityWide_CommonModule_JPushReceiver;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_SharePer_GlobalInfo;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_UserCenter_View;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.CustomView.PublicProject_CommonModule_ScrollPickerView;
import com.teltarex.publicproject.commonmodule.CustomView.PublicProject_CommonModule_StringScrollPicker;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultListener;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_LoginSuccess;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_WangYiUserInfo;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project.PublicProject_CommonModule_Module_ProjectUtil_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project.PublicProject_CommonModule_WangYiYunProjectUtil_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_ProjectUtil_Interface;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_WangYiYunProjectUtil_Interface;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_PublicMsg;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_SharedPreferences_Key;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.utlis.lib.FileUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;
import com.miridex.WangYiDemoCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The route string here is the same literal that init and onKeyDown compare with
 * ROUTER_MAINACTIVITY to decide whether this screen is the app's configured main entry.
 */
@Route("TeltarexCityWideRoute://TeltarexCityWide/mainActivity")
public class CityWide_BusinessModule_Act_MainActivity_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_MainActivity_Contract.Presenter, CityWide_BusinessModule_Act_MainActivity_Presenter> implements CityWide_BusinessModule_Act_MainActivity_Contract.View {

    /**
     * Bottom bar whose menu item ids are the entries of tabIds; it is styled and given its
     * listener in initNavigation.
     */
    BottomNavigationViewEx navigation;
    /**
     * Centre button over slot 2 of the bar; onClick opens the publish-demand dialog from it.
     */
    ImageView conterImgView;
    //菜单平台
    private LinearLayout layMenuPlatform;
    /**
     * Picker filled from menuPlatformNames in initMenuPlatform; it stays null until that runs,
     * which is why onResume checks it.
     */
    private PublicProject_CommonModule_StringScrollPicker sspMenuScroll;
    /**
     * The picker view last passed to onSelected; it stays null until the first selection callback,
     * and setMenuPlatformStyle does nothing while it is null.
     */
    PublicProject_CommonModule_ScrollPickerView mPublicProjectCommonModuleScrollPickerView;
    /**
     * Assigned in init only after the first tab has been loaded, so nothing in that first load may
     * use it.
     */
    CityWide_CommonModule_ProjectUtil_Interface mCommonProjectUtilInterface;
    //网易云通信工具接口
    PublicProject_CommonModule_WangYiYunProjectUtil_Interface mPublicProjectCommonModuleWangYiYunProjectUtilInterface;

    /**
     * Used by the navigation listener to check for a logged-in user before opening the demand or
     * skill tabs.
     */
    private CityWide_CommonModule_Application application;
    /**
     * Fragments indexed like tabIds; slot 2 is a bare Fragment filler for the centre button, so
     * index arithmetic stays aligned with the bar.
     */
    List<Fragment> mFragmentList;
    FragmentManager mFragmentManager = null;
    /**
     * Rebuilt on each loadFragmentIndex call; it is a field only so the method can reuse the name.
     */
    FragmentTransaction mTransaction = null;
    /**
     * The fragment that is hidden at the start of the next switch; null before the first load.
     */
    Fragment currentFragment = null;
    /**
     * Holds -1 until init selects tab 0; afterwards it is the index of the shown tab, from 0 to 4.
     */
    int menuIndex = -1;
    /**
     * Order must match tabNames and mFragmentList position by position; index 2 is the centre
     * button's id.
     */
    int[] tabIds = new int[]{
            R.id.citywide_businessmodule_TitleHome,
            R.id.citywide_businessmodule_DemandManagement,
            R.id.citywide_businessmodule_TitleStage,
            R.id.citywide_businessmodule_SkillManagement,
            R.id.citywide_businessmodule_TitleUser
    };

    /**
     * The empty entry at index 2 belongs to the centre slot; it maps "" to that id in tabMaps, and
     * the delayed lookup in setNavigationTabIndex skips it through isEmpty.
     */
    String[] tabNames = new String[]{
            CityWide_CommonModule_Main_PublicCode.CITYWIDE_TAB_HOME.toString(),//首页
            CityWide_CommonModule_Main_PublicCode.CITYWIDE_TAB_DEMAND_MANAGEMENT.toString(),//需求
            "",
            CityWide_CommonModule_Main_PublicCode.CITYWIDE_TAB_SKILL_MANAGEMENT.toString(),//技能
            CityWide_CommonModule_Main_PublicCode.CITYWIDE_TAB_USER.toString() //我的
    };

    /**
     * Built once by initTabMaps; it is null before init, and setNavigationTabIndex tests for that.
     */
    Map<String, Integer> tabMaps;

    /**
     * The base handler runs first; only the centre image opens the dialog, shown with the
     * framework getFragmentManager rather than the support manager that the tabs use.
     */
    @Override
    public void onClick(View v) {
        // Keeps whatever click handling the base activity does before the centre-button check.
        super.onClick(v);
        if (v.getId() == R.id.ivBtnCenterImg) {
            CityWide_BusinessModule_Dialog_PublishDemand.getInstance(false).show(getFragmentManager(), null);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_main_layout);
    }

    @Override
    protected void init() {
        // This flag is set here, in onResume and in initMenuPlatform, and cleared only when the
        // picker leaves for another platform.
        PublicProject_CommonModule_Application.isCityWideModule = true;
        mFragmentManager = getSupportFragmentManager();
        // tabMaps and mFragmentList must exist before setNavigationItemClick, because
        // loadFragmentIndex reads mFragmentList.get(menuIndex).
        initTabMaps();
        initFragment();
        menuIndex = 0;
        setNavigationItemClick(menuIndex);
        CityWide_CommonModule_Application.getInstance().setMainAppIsStart();
        // The listener is attached after the first load, so tab 0 is shown directly and skips the
        // listener's picker restyling.
        initNavigation();

        mCommonProjectUtilInterface = new CityWide_CommonModule_ProjectUtil_Implement();
        application = CityWide_CommonModule_Application.getInstance();
        //初始化网易云通信工具类接口
        mPublicProjectCommonModuleWangYiYunProjectUtilInterface = new PublicProject_CommonModule_WangYiYunProjectUtil_Implement();

        // Only when this activity is the configured main route does it check the app version and
        // request the home event images.
        if (PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY.equals("TeltarexCityWideRoute://TeltarexCityWide/mainActivity")) {//同城app版本更新
            mCommonProjectUtilInterface.checkAppVersion(context, "main", null);

            PublicProject_CommonModule_ProjectUtil_Interface projectUtilInterface =  new PublicProject_CommonModule_Module_ProjectUtil_Implement();
            projectUtilInterface.requestHomeEventImgs(this);
        }


    }


    /**
     * Pairs tabNames[i] with tabIds[i] for all five slots, so CITYWIDE_TAB_HOME's string maps to
     * citywide_businessmodule_TitleHome. If two names were equal, the later id would replace the
     * earlier one.
     */
    private void initTabMaps() {
        tabMaps = new HashMap<>();
        for (int i = 0; i < tabNames.length; i++) {
            tabMaps.put(tabNames[i], tabIds[i]);
        }
    }

    /**
     * Looks up the bar and the centre image that setListeners and initNavigation need, so it has
     * to run before them.
     */
    @Override
    protected void initMyView() {
        navigation = findViewById(R.id.cusNavigation);
        conterImgView = findViewById(R.id.ivBtnCenterImg);
    }

    @Override
    protected void setListeners() {
        conterImgView.setOnClickListener(this);
    }

    @Override
    @SuppressLint("NewApi")
    protected void setTitleBar() {
        // The action bar is hidden because the picker row built by initMenuPlatform takes the top
        // of the screen.
        setActionbarGone();
        initMenuPlatform();
    }

    @Override
    protected void getData() {

    }

    /**
     * Styles the bottom bar and attaches the selection listener. It turns off animation and
     * shifting so all five items keep fixed widths and labels.
     */
    private void initNavigation() {
        //关闭动画
        navigation.enableAnimation(false);
        //关闭位移模式
        navigation.enableShiftingMode(false);
        navigation.enableItemShiftingMode(false);
        //文字的大小
        navigation.setTextSize(10);

        /** * 声明底部导航栏Item的状态数组，即选中与不选中 */
        int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
        /** * 声明底部导航栏Item每种状态对应的颜色，下面的数组与上面的数组是一一对应的关系 */
        int[] colors = new int[]{getResources().getColor(R.color.citywide_commonmodule_app_text_gray1), getResources().getColor(R.color.citywide_commonmodule_app_color)};
        //背景图片
        if (FileUtils.isFileExist(CityWide_CommonModule_SD_FilePath.homeNavigationBjPath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(CityWide_CommonModule_SD_FilePath.homeNavigationBjPath);
            BitmapDrawable drawableDefault = new BitmapDrawable(bitmap);
            navigation.setBackgroundDrawable(drawableDefault);
        }
        ColorStateList csl = new ColorStateList(states, colors);
        navigation.setItemTextColor(csl);
        //如果图标想保持原色那么就设置成null
        navigation.setItemIconTintList(null);

        // Attached last, after all styling, so selections made before this point don't reach the
        // listener.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }


    /**
     * 切换navigation的点击事件
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        // Returning true lets the bar mark the item as selected; returning false leaves the
        // previous item highlighted, which is what happens on a redirect to login.
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean result = false;
            // Home shows the picker row again and recolours it for the non-user scheme before
            // switching.
            if (item.getItemId() == tabIds[0]) {
                //首页
                menuIndex = 0;
                result = true;
                layMenuPlatform.setVisibility(View.VISIBLE);
                setMenuPlatformStyle();
                setNavigationItemClick(menuIndex);
            } else {
                if (item.getItemId() == tabIds[1]) {
                    //需求
                    //判断用户是否登录
                    if (application.getUseInfoVo() == null || application.getUseInfoVo().getUserId() == null) {
                        getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
                        result = false;
                    } else {
                        result = true;
                        menuIndex = 1;
                        // The picker row is hidden on the demand and skill tabs and shown on home
                        // and user.
                        layMenuPlatform.setVisibility(View.GONE);
                        setNavigationItemClick(menuIndex);
                    }
                } else if (item.getItemId() == tabIds[3]) {
                    //技能
                    //判断用户是否登录
                    if (application.getUseInfoVo() == null || application.getUseInfoVo().getUserId() == null) {
                        getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
                        result = false;
                    } else {
                        menuIndex = 3;
                        result = true;
                        layMenuPlatform.setVisibility(View.GONE);
                        setNavigationItemClick(menuIndex);
                    }
                } else if (item.getItemId() == tabIds[4]) {
                    //我的
                    menuIndex = 4;
                    result = true;
                    layMenuPlatform.setVisibility(View.VISIBLE);
                    setMenuPlatformStyle();
                    setNavigationItemClick(menuIndex);
                }
            }

            // The centre id tabIds[2] matches no branch, so result stays false and no fragment
            // loads for it.
            return result;
        }
    };


    /**
     * All fragments are created here, but each is added to the manager only on its first visit in
     * loadFragmentIndex.
     */
    public void initFragment() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(CityWide_BusinessModule_Fra_Home_View.newInstance(new Bundle()));//首页
        mFragmentList.add(CityWide_BusinessModule_Fra_DemandManage_View.newInstance(new Bundle()));//需求
        mFragmentList.add(new Fragment());
        mFragmentList.add(CityWide_BusinessModule_Fra_SkillManage_View.newInstance(new Bundle()));//技能
        mFragmentList.add(CityWide_UserInfoModule_Fra_UserCenter_View.newInstance(new Bundle()));//我的
    }


    /**
     * Sets the status-bar colour for the target tab: app_color for index 4 and the white-toolbar
     * colour for every other index. It then hides the current fragment and shows the target in a
     * single transaction.
     */
    public void loadFragmentIndex(int menuIndex) {
        //设置状态栏颜色
        if (isShowSystemBarTintManager) {
            if (menuIndex == 4) {
                systemBarTintManagerColor = R.color.citywide_commonmodule_app_color;
            } else {
                systemBarTintManagerColor = R.color.citywide_commonmodule_act_systemBarColor_whiteToolBar;
            }
            WindowUtils.setSystemBarTintManager(context, getResources().getColor(systemBarTintManagerColor));
        }

        //隐藏当前fragment，显示目标fragment
        mTransaction = mFragmentManager.beginTransaction();
        // The tag is the index as text, so the skill tab is "3"; a fragment the manager already
        // holds is found by this tag instead of being added again.
        Fragment fragment = mFragmentManager.findFragmentByTag(menuIndex + "");

        if (currentFragment != null) {
            mTransaction.hide(currentFragment);
        }

        // A fragment the manager already holds is attached and shown, and its onResume is called
        // directly because hide and show don't resume it, so it refreshes on each revisit.
        if (fragment != null) {
            mTransaction.attach(fragment);
            mTransaction.show(fragment);
            fragment.onResume();
        } else {
            // On the first visit the instance comes from mFragmentList and is added under its
            // index tag, so later visits take the branch above.
            fragment = mFragmentList.get(menuIndex);
            mTransaction.add(R.id.framContent, fragment, menuIndex + "");
        }

        // Recorded before commit so the next switch hides this fragment whichever branch ran.
        currentFragment = fragment;

        // Allowing state loss lets a switch commit even after the activity has saved its state;
        // such a switch can be lost on restore.
        mTransaction.commitAllowingStateLoss();
    }

    public void setNavigationItemClick(int menuIndex) {
        loadFragmentIndex(menuIndex);
    }

    /**
     * Returns -1 before init and otherwise the last index chosen by the listener or the delayed
     * lookup.
     */
    public int getNavigationItemIndex() {
        return menuIndex;
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        // The base class handles the bundle first; then the requested tab is selected and any
        // chat-notification extra is handled.
        super.getBundleValues(mBundle);
        //跳转到指定的tab
        setNavigationTabIndex(mBundle);

        //云信消息
        Intent intent = getIntent();

        if (intent != null && intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            intentWangYiCommunication(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls, such as the one in getBundleValues,
        // see the newest extras.
        setIntent(intent);

        //跳转到指定的tab
        if (intent.getExtras() != null) {
            setNavigationTabIndex(intent.getExtras());
        }

        //云信消息
        if (intent != null && intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            intentWangYiCommunication(intent);
        }


    }

    /**
     * Selects the tab named by the "tab" extra. "首页" is mapped to "同城", and the resulting name is
     * looked up in tabMaps to get the item id for setSelectedItemId.
     */
    private void setNavigationTabIndex(Bundle mBundle) {
        if (mBundle != null && mBundle.getString("tab") != null) {
            String tabName = mBundle.getString("tab", "同城");
            String mTabName = "";
            if (tabName.equals("首页")) {
                mTabName = "同城";
            } else {
                mTabName = tabName;
            }

            // If tabMaps has not been built yet, the lookup is retried once after 500 ms. The loop
            // sets menuIndex to the last non-empty tabNames entry contained in the requested name
            // before the item is selected.
            if (tabMaps == null) {
                String tabNameForDelay = mTabName;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < tabNames.length; i++) {
                            if (!Textutils.isEmpty(tabNames[i]) && tabNameForDelay.contains(tabNames[i])) {
                                menuIndex = i;
                            }

                        }
                        navigation.setSelectedItemId(tabMaps.get(Textutils.isEmpty(tabNameForDelay) ? "同城" : tabNameForDelay));
                    }
                }, 500);
            } else {
                // With the map ready, the item is selected at once; an empty name falls back to
                // the "同城" key.
                navigation.setSelectedItemId(tabMaps.get(Textutils.isEmpty(mTabName) ? "同城" : mTabName));
            }


        }
    }


    //网易云通信
    Intent wangYiMessageIntent;//跳转消息
    /**
     * True while wangYiMessageIntent holds an unhandled message; it is cleared when the message is
     * replayed.
     */
    boolean isIntentWangYiMessage = false;

    /**
     * With an IM account present, the one-to-one chat opens at once. Otherwise the intent is
     * parked, and a later message replaces an earlier parked one.
     */
    private void intentWangYiCommunication(Intent intent) {
        if (WangYiDemoCache.getAccount() != null) {
            //单聊界面
            mPublicProjectCommonModuleWangYiYunProjectUtilInterface.intentWangYiCommunicationP2P(context, intent);
        } else {
            isIntentWangYiMessage = true;
            wangYiMessageIntent = intent;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stays false for the back key in both branches; only other keys take the superclass
        // result.
        boolean result = false;

        // Back exits through the presenter only when this activity is the app's main route.
        // Otherwise back sends the user to the configured main activity and finishes the
        // others. The method returns false for back and the superclass result for any other key.
        if (PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY.equals("TeltarexCityWideRoute://TeltarexCityWide/mainActivity")) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mPresenter.exit();
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Not the main route: back opens the configured main activity without animation and
            // closes the other activities.
            getIntentTool().intent_destruction_other_activity_RouterToNoAnim(context, PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY);
        } else {
            result = super.onKeyDown(keyCode, event);
        }


        return result;
    }

    /**
     * Works only while the home tab (index 0) is shown, and a null bean does nothing. It refreshes
     * the home fragment and then logs into IM, preferring cached IM credentials over the account's
     * uid and token.
     */
    @Override
    public void refreshUserInfoSuccess(PublicProject_CommonModule_UserInfoBean userInfoBean) {
        if (userInfoBean == null) {
            return;
        }

        if (menuIndex == 0) {//刷新首页
            currentFragment.onResume();

            // The cached IM user info supplies the user name and token; after the login call the
            // online-status observer is registered whatever the outcome.
            if (PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_Get_WangYiUserInfoCache() != null) {
                PublicProject_CommonModule_Bean_WangYiUserInfo commonWangYiUserInfoBean = PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_Get_WangYiUserInfoCache();
                mPublicProjectCommonModuleWangYiYunProjectUtilInterface.RXjavaRequestlogingWangYiCommunication(commonWangYiUserInfoBean.getUserName(), commonWangYiUserInfoBean.getToken(), new PublicProject_CommonModule_ResultListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, String request) {
                        registerObservers(true);

                        // The parked chat intent is replayed only after a successful login made
                        // with the cached credentials.
                        if (isSucc && isIntentWangYiMessage) {
                            isIntentWangYiMessage = false;
                            mPublicProjectCommonModuleWangYiYunProjectUtilInterface.intentWangYiCommunicationP2P(context, wangYiMessageIntent);
                        }
                    }
                });
            } else if (PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_GetUserLogingStatusCache()) {
                //登录
                if (PublicProject_CommonModule_Application.getInstance().getUseInfoVo() != null) {
                    mPublicProjectCommonModuleWangYiYunProjectUtilInterface.RXjavaRequestlogingWangYiCommunication(PublicProject_CommonModule_Application.getInstance().getUseInfoVo().getUid(), PublicProject_CommonModule_Application.getInstance().getUseInfoVo().getWangYiToken(), new PublicProject_CommonModule_ResultListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, String request) {
                            registerObservers(true);
                        }
                    });
                }
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // The guard stops a second registration on repeated resumes. Because logSuccess is sticky,
        // registering delivers any login event posted earlier.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The presenter is re-initialised on every resume, not once in init.
        mPresenter.initP();

        // Selects the picker entry whose name contains "同城", using menuPlatformPosin at the same
        // index as its position, so coming back shows this platform as chosen.
        if (sspMenuScroll != null) {
            for (int i = 0; i < PublicProject_CommonModule_Application.menuPlatformNames.length; i++) {
                if (PublicProject_CommonModule_Application.menuPlatformNames[i].contains("同城")) {
                    sspMenuScroll.setSelectedPosition(PublicProject_CommonModule_Application.menuPlatformPosin[i]);
                }
            }
            PublicProject_CommonModule_Application.isCityWideModule = true;
        }

        // Applies the same colour rule as loadFragmentIndex again on each resume.
        if (isShowSystemBarTintManager) {
            if (menuIndex == 4) {
                systemBarTintManagerColor = R.color.citywide_commonmodule_app_color;
            } else {
                systemBarTintManagerColor = R.color.citywide_commonmodule_act_systemBarColor_whiteToolBar;
            }
            WindowUtils.setSystemBarTintManager(context, getResources().getColor(systemBarTintManagerColor));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus only if registered, matching the guard in onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Stops the online-status watch with the same observer instance that
        // registerObservers(true) added.
        registerObservers(false);
    }


    /**
     * Builds the top picker row: the names, how many items are visible and side margins. It then
     * sets the selection listener and preselects the "同城" entry.
     */
    private void initMenuPlatform() {
        layMenuPlatform = findViewById(R.id.layMenuPlatform);
        sspMenuScroll = findViewById(R.id.sspMenuScroll);

        layMenuPlatform.setVisibility(View.VISIBLE);
        int StatusHeight = WindowUtils.getStatusHeight((Activity) context);
        // Top padding is the status-bar height plus x10, so the row sits below the status bar; the
        // bottom padding is x10.
        layMenuPlatform.setPadding(0, (int) (StatusHeight + getResources().getDimension(R.dimen.x10)), 0, (int) getResources().getDimension(R.dimen.x10));

        sspMenuScroll.setData(Arrays.asList(PublicProject_CommonModule_Application.menuPlatformNames));

        // Margin stays 0 when there are more than three names, and also in the switch when the
        // array is empty.
        int margin = 0;
        // More than three names: three items are visible and the margins are left untouched.
        if (PublicProject_CommonModule_Application.menuPlatformNames.length > 3) {
            sspMenuScroll.setVisibleItemCount(3);
        } else {
            // The integer division by 5 happens first. For a width of 1080: one name gives 216*2 =
            // 432, two give 216*1.5 = 324, and three give 216.
            switch (PublicProject_CommonModule_Application.menuPlatformNames.length) {
                case 1:
                    margin = WindowUtils.getWindowWidth(context) / 5 * 2;
                    break;
                case 2:
                    margin = (int) (WindowUtils.getWindowWidth(context) / 5 * 1.5);
                    break;
                case 3:
                    margin = (WindowUtils.getWindowWidth(context) / 5);
                    break;
            }

            sspMenuScroll.setVisibleItemCount(PublicProject_CommonModule_Application.menuPlatformNames.length);
            //设置边距
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sspMenuScroll.getLayoutParams();
            // The same margin is applied on both sides, so the visible items are centred.
            layoutParams.setMargins(margin, 0, margin, 0);
            sspMenuScroll.setLayoutParams(layoutParams);
        }

        //选择监听
        sspMenuScroll.setOnSelectedListener(new PublicProject_CommonModule_ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(PublicProject_CommonModule_ScrollPickerView scrollPickerView, int position) {
                // Saved so setMenuPlatformStyle can restyle this view later.
                mPublicProjectCommonModuleScrollPickerView = scrollPickerView;
                // Names without "油惠" or "拼团" stay in this screen: the row is restyled, and any
                // entry other than "同城" is handed to urlIntentJudge with its remark and name.
                if (!PublicProject_CommonModule_Application.menuPlatformNames[position].contains("油惠") && !PublicProject_CommonModule_Application.menuPlatformNames[position].contains("拼团")) {
                    setMenuPlatformStyle();
                    if (!PublicProject_CommonModule_Application.menuPlatformNames[position].contains("同城")) {
                        mCommonProjectUtilInterface.urlIntentJudge(context, PublicProject_CommonModule_Application.menuPlatform.get(position).getRemark(), PublicProject_CommonModule_Application.menuPlatform.get(position).getName());
                    }

                } else {
                    // "油惠" and "拼团" entries recolour the row, then route to that platform's remark
                    // address with a tab query, "我的" when the user tab is shown and "首页"
                    // otherwise, closing the other activities.
                    if (menuIndex == 4) {
                        layMenuPlatform.setBackgroundColor(Color.parseColor("#ff9511"));
                        mPublicProjectCommonModuleScrollPickerView.setCenterItemBackground(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x60), (int) getResources().getDimension(R.dimen.x1), Color.parseColor("#ffffff"), Color.parseColor("#ffffff")));
                        sspMenuScroll.setColor(Color.parseColor("#ff9511"), Color.parseColor("#ffffff"));
                        WindowUtils.setSystemBarTintManager(context, Color.parseColor("#ff9511"));
                        getIntentTool().intent_destruction_other_activity_RouterToNoAnim(context, PublicProject_CommonModule_Application.menuPlatform.get(position).getRemark() + "?tab=我的");
                    } else {
                        layMenuPlatform.setBackgroundColor(Color.parseColor("#ffffff"));
                        mPublicProjectCommonModuleScrollPickerView.setCenterItemBackground(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x60), (int) getResources().getDimension(R.dimen.x1), Color.parseColor("#ff9511"), Color.parseColor("#ff9511")));
                        sspMenuScroll.setColor(Color.parseColor("#ffffff"), Color.parseColor("#333333"));
                        WindowUtils.setSystemBarTintManager(context, Color.parseColor("#BFBFBF"));
                        getIntentTool().intent_destruction_other_activity_RouterToNoAnim(context, PublicProject_CommonModule_Application.menuPlatform.get(position).getRemark() + "?tab=首页");
                    }

                    // Cleared only here; onResume and initMenuPlatform set it true again.
                    PublicProject_CommonModule_Application.isCityWideModule = false;
                }
            }
        });

        // Preselects the "同城" entry with setSelectedPositions, using the position stored in
        // menuPlatformPosin for that name.
        if (sspMenuScroll != null) {
            for (int i = 0; i < PublicProject_CommonModule_Application.menuPlatformNames.length; i++) {
                if (PublicProject_CommonModule_Application.menuPlatformNames[i].contains("同城")) {
                    sspMenuScroll.setSelectedPositions(PublicProject_CommonModule_Application.menuPlatformPosin[i]);

                }
                PublicProject_CommonModule_Application.isCityWideModule = true;
            }
        }
    }

    /**
     * Two colour schemes: one for the user tab (index 4) and one for every other tab. It does
     * nothing until onSelected has stored the picker view.
     */
    private void setMenuPlatformStyle() {
        if (mPublicProjectCommonModuleScrollPickerView != null) {
            if (menuIndex == 4) {
                layMenuPlatform.setBackgroundColor(Color.parseColor("#ff4b48"));
                mPublicProjectCommonModuleScrollPickerView.setCenterItemBackground(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x60), (int) getResources().getDimension(R.dimen.x1), Color.parseColor("#ffffff"), Color.parseColor("#ffffff")));
                sspMenuScroll.setColor(Color.parseColor("#ff4b48"), Color.parseColor("#ffffff"));
            } else {
                layMenuPlatform.setBackgroundColor(Color.parseColor("#ffffff"));
                mPublicProjectCommonModuleScrollPickerView.setCenterItemBackground(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x60), (int) getResources().getDimension(R.dimen.x1), Color.parseColor("#ff4b48"), Color.parseColor("#ff4b48")));
                sspMenuScroll.setColor(Color.parseColor("#ffffff"), Color.parseColor("#333333"));
            }
        }
    }


    //网易云信
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            L.e("=====用户状态变化======", code.name());
            if (code.wontAutoLogin()) {
                kickOut(code);
            } else {
                if (code == StatusCode.NET_BROKEN) {
                } else if (code == StatusCode.UNLOGIN) {
                    //重新登录
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // With no user info loaded, there is no uid or token for the login, so
                            // it stops here.
                            if (PublicProject_CommonModule_Application.getInstance().getUseInfoVo() == null) {
                                return;
                            }
                            mPublicProjectCommonModuleWangYiYunProjectUtilInterface.RXjavaRequestlogingWangYiCommunication(PublicProject_CommonModule_Application.getInstance().getUseInfoVo().getUid(), PublicProject_CommonModule_Application.getInstance().getUseInfoVo().getWangYiToken(), new PublicProject_CommonModule_ResultListener() {
                                @Override
                                public void onResult(boolean isSucc, String msg, String request) {
                                    registerObservers(true);
                                }
                            });
                        }
                    });
                } else if (code == StatusCode.CONNECTING) {
                } else if (code == StatusCode.LOGINING) {
                }
            }
        }
    };


    /**
     * 注册/注销在线状态监听
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }


    /**
     * Removes the cached IM user info from the user preferences and clears the IM cache. A KICKOUT
     * status also stores an offline message for the login screen.
     */
    private void kickOut(StatusCode code) {
        PublicProject_CommonModule_Application.getInstance().getUserSharedPreferences().remove(PublicProject_CommonModule_SharedPreferences_Key.USER_WANGYI_USERINFO);
        if (code == StatusCode.PWD_ERROR) {
        }
        WangYiDemoCache.clear();
        if (code == StatusCode.KICKOUT) {
            WangYiDemoCache.setLogingFailMsg("您已处于离线状态，请重新登陆！");
        }
    }


    /**
     * Sticky and run on the main thread, so a login event posted before registration in onResume
     * is still delivered here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void logSuccess(PublicProject_CommonModule_EventBus_LoginSuccess eventBus) {
        L.e("======登录成功======", "======登录成功======");

        if (eventBus.isLoginSuccess()) {
            L.e("======登录成功======", "======请求网易云信登录接口======");

            // Logs into IM with the account's uid and wangyi token, then registers the
            // online-status observer whatever the result.
            mPublicProjectCommonModuleWangYiYunProjectUtilInterface.RXjavaRequestlogingWangYiCommunication(PublicProject_CommonModule_Application.getInstance().getUseInfoVo().getUid(), PublicProject_CommonModule_Application.getInstance().getUseInfoVo().getWangYiToken(), new PublicProject_CommonModule_ResultListener() {
                @Override
                public void onResult(boolean isSucc, String msg, String request) {
                    registerObservers(true);
                }
            });

            // A saved push bundle is replayed only when it is non-empty and its "isLoging" flag is
            // true; the push receiver's sendActivity then opens the page it targets.
            if (CityWide_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetJpushBundle() != null && !CityWide_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetJpushBundle().isEmpty()) {
                //调用CityWide_CommonModule_JPushReceiver的sendActivity方法，将跳转页面处理封装在工具类中
                Bundle bundle = CityWide_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetJpushBundle();
                if (bundle != null) {
                    boolean isLoging = bundle.getBoolean("isLoging", false);
                    if (isLoging == true) {
                        CityWide_CommonModule_JPushReceiver.sendActivity(context, bundle);
                    }
                }
            }
        }
    }

}
