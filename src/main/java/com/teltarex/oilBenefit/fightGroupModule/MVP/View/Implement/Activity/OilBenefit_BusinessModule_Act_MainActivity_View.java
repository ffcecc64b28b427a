/*
 * Main screen with a bottom navigation bar of four tabs and a horizontal platform picker above it.
 * Tabs 0 and 3 switch between fragments held in one container. Each fragment is added once under
 * its index as a tag, then hidden and shown on later visits. Tabs 1 and 2 open other routed
 * screens instead of switching. The picker lists platform names from application-wide arrays;
 * picking one restyles the bar and routes away. EventBus is registered in onResume and
 * unregistered in onDestroy, and a login event replays a stored push bundle.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity;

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
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_Application;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_UserInfoBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_ProjectUtil_Interface;
import com.teltarex.oilBenefit.commonmodule.Public.OilBenefit_CommonModule_Main_PublicCode;
import com.teltarex.oilBenefit.commonmodule.Public.OilBenefit_CommonModule_SD_FilePath;
import com.teltarex.oilBenefit.commonmodule.Receiver.OilBenefit_CommonModule_JPushReceiver;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_SharePer_GlobalInfo;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_BaseActivity;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity.OilBenefit_BusinessModule_Act_MainActivity_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Activity.OilBenefit_BusinessModule_Act_MainActivity_Presenter;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment.OilBenefit_BusinessModule_Fra_PetrolStation_View;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.oilBenefit.userinfomodule.MVP.View.Implement.Fragment.OilBenefit_UserInfoModule_Fra_UserCenter_View;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.CustomView.PublicProject_CommonModule_ScrollPickerView;
import com.teltarex.publicproject.commonmodule.CustomView.PublicProject_CommonModule_StringScrollPicker;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_LoginSuccess;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project.PublicProject_CommonModule_Module_ProjectUtil_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_ProjectUtil_Interface;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_PublicMsg;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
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

/**
 * init and onKeyDown compare ROUTER_MAINACTIVITY against this same URI to decide whether this
 * activity is acting as the app's main screen.
 */
@Route(value = {"TeltarexOilBenefitRoute://TeltarexOilBenefit/mainActivity"})
public class OilBenefit_BusinessModule_Act_MainActivity_View extends OilBenefit_BusinessModule_BaseActivity<OilBenefit_BusinessModule_Act_MainActivity_Contract.Presenter, OilBenefit_BusinessModule_Act_MainActivity_Presenter>
        implements OilBenefit_BusinessModule_Act_MainActivity_Contract.View {

    // Assigned in initMenuPlatform; setMenuPlatformStyle and the navigation listener assume it is
    // already set.
    LinearLayout layMenuPlatform;
    PublicProject_CommonModule_StringScrollPicker sspMenuScroll;
    // Indexed like tabIds. setNavigationItemClick is only called with 0 or 3 in this class, so the
    // two plain Fragments at 1 and 2 just keep the positions aligned.
    List<Fragment> mFragmentList;
    BottomNavigationViewEx navigation;
    FragmentManager mFragmentManager = null;//fragment管理

    OilBenefit_CommonModule_ProjectUtil_Interface mCommonProjectUtilInterface;

    // Rebuilt on every loadFragmentIndex call, since a transaction can be committed only once.
    FragmentTransaction mTransaction = null;//事务
    // The fragment last shown. The next load hides it, and onActivityResult forwards results to
    // it.
    Fragment currentFragment = null;
    // Maps each tab name to its menu id. It stays null until initTabMaps runs, and
    // setNavigationTabIndex checks for that.
    Map<String, Integer> tabMaps;

    // Selected page index. Only 0 or 3 are loaded here, and the value 3 also switches the
    // status-bar and picker colours.
    int menuIndex = 0;
    // The order must match tabNames and mFragmentList, because all three are read by the same
    // index.
    int[] tabIds = new int[]{
            R.id.oilbenefit_businessmodule_TitleHome,
            R.id.oilbenefit_businessmodule_DemandManagement,
            R.id.oilbenefit_businessmodule_SkillManagement,
            R.id.oilbenefit_businessmodule_TitleUser
    };
    String[] tabNames = new String[]{
            OilBenefit_CommonModule_Main_PublicCode.CITYWIDE_TAB_HOME.toString(),
            OilBenefit_CommonModule_Main_PublicCode.CITYWIDE_TAB_PARTENT.toString(),
            OilBenefit_CommonModule_Main_PublicCode.CITYWIDE_TAB_SKILL_MEMBER.toString(),
            OilBenefit_CommonModule_Main_PublicCode.CITYWIDE_TAB_USER.toString()
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.oilbenefit_businessmodule_act_main_layout);
    }

    //导航栏
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true lets the item become checked. Tabs 1 and 2 return false, so the bar
            // keeps the previous selection while the router opens another screen; unknown ids are
            // rejected the same way.
            boolean res = true;
            if (item.getItemId() == tabIds[0]) {
                menuIndex = 0;
                // menuIndex is set first because setMenuPlatformStyle reads it to pick the tab-3
                // or default colours.
                layMenuPlatform.setVisibility(View.VISIBLE);
                setMenuPlatformStyle();
                setNavigationItemClick(menuIndex);
            } else if (item.getItemId() == tabIds[1]) {
                res = false;
               getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OilCardRechargeActivity");
            } else if (item.getItemId() == tabIds[2]) {
                res = false;
                getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/PartnersActivity");
            } else if (item.getItemId() == tabIds[3]) {
                menuIndex = 3;
                layMenuPlatform.setVisibility(View.VISIBLE);
                setMenuPlatformStyle();
                setNavigationItemClick(menuIndex);
            } else {
                res = false;
            }
            return res;
        }

    };

    @Override
    protected void init() {
        // The manager, tab map and fragment list must exist before setNavigationItemClick(0),
        // which reads all three to add the first fragment.
        mFragmentManager = getSupportFragmentManager();
        initTabMaps();
        initFragment();
        menuIndex = 0;
        setNavigationItemClick(menuIndex);
        OilBenefit_CommonModule_Application.getInstance().setMainAppIsStart();
        // The listener is attached after tab 0 is loaded directly, so that first load does not
        // pass through onNavigationItemSelected.
        initNavigation();
        mCommonProjectUtilInterface = new OilBenefit_CommonModule_ProjectUtil_Implement();
        mPresenter.initP();
        /**首页路由跳转*/
        if (PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY.equals("TeltarexOilBenefitRoute://TeltarexOilBenefit/mainActivity")) {
            try {
                // The class is loaded by name at runtime, needs a public no-arg constructor, and
                // is called with the "main" argument. Each of the five reflective exceptions is
                // only printed, so startup continues and the event-image request below still runs.
                Class<?> classType = Class.forName("com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement");
                Object invokeTester = classType.newInstance();
                Method method = classType.getMethod("checkAppVersion", Context.class, String.class);
                method.invoke(invokeTester, context, "main");
            } catch (ClassNotFoundException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (NoSuchMethodException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (InstantiationException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (IllegalAccessException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (InvocationTargetException e) {
                ThrowableExtension.printStackTrace(e);
            }
            PublicProject_CommonModule_ProjectUtil_Interface projectUtilInterface = new PublicProject_CommonModule_Module_ProjectUtil_Implement();
            projectUtilInterface.requestHomeEventImgs(this);
        }
    }

    //初始化默认标签
    private void initTabMaps() {
        // Pairs names and ids by position, so both arrays must have the same length. A duplicate
        // name would keep the id of its later position.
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

    @Override
    @SuppressLint("NewApi")
    protected void setTitleBar() {
        setActionbarGone();
        initMenuPlatform();
    }

    @Override
    protected void getData() {

    }

    //初始化导航栏
    private void initNavigation() {
        // Turns off animation and shifting, so all four items keep fixed width and show labels at
        // size 10.
        navigation.enableAnimation(false);
        navigation.enableShiftingMode(false);
        navigation.enableItemShiftingMode(false);
        navigation.setTextSize(10);

        //获取状态 创建多维数组
        int[][] color = new int[][]{{-android.R.attr.state_checked}, {android.R.attr.state_checked}}; //默认状态和点中状态
        int[] colorChange = new int[]{getResources().getColor(R.color.oilbenefit_commonmodule_app_text_gray1), getResources().getColor(R.color.oilbenefit_commonmodule_app_color)};
        //存在已下载的背景图片时设置为导航栏背景
        if (FileUtils.isFileExist(OilBenefit_CommonModule_SD_FilePath.homeNavigationBjPath)) {
            Bitmap bm = BitmapFactory.decodeFile(OilBenefit_CommonModule_SD_FilePath.homeNavigationBjPath);
            BitmapDrawable bmpDraw = new BitmapDrawable(bm);
            navigation.setBackgroundDrawable(bmpDraw);
        }
        //通过状态和颜色创建`ColorStateList`
        ColorStateList csl = new ColorStateList(color, colorChange);
        navigation.setItemTextColor(csl);
        // A null tint makes the icons draw with their own colours instead of the text colour list.
        navigation.setItemIconTintList(null);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    //初始化Fragment
    public void initFragment() {
        // Creates new instances on each call. Fragments already added under a tag are found by tag
        // in loadFragmentIndex, not taken from this list.
        mFragmentList = new ArrayList<>();//fragment向量
        mFragmentList.add(new OilBenefit_BusinessModule_Fra_PetrolStation_View());
        mFragmentList.add(new Fragment());
        mFragmentList.add(new Fragment());
        mFragmentList.add(OilBenefit_UserInfoModule_Fra_UserCenter_View.newInstance(null));
    }

    //加载Fragment
    public void loadFragmentIndex(int menuIndex) {
        /**设置沉浸式状态栏颜色*/
        if (isShowSystemBarTintManager) {
            // Tab 3 uses the app colour for the status bar and other tabs use the white-toolbar
            // colour. onResume repeats this rule.
            if (menuIndex == 3) {
                systemBarTintManagerColor = R.color.oilbenefit_commonmodule_app_color;
            } else {
                systemBarTintManagerColor = R.color.oilbenefit_commonmodule_act_systemBarColor_whiteToolBar;
            }
            WindowUtils.setSystemBarTintManager(context, context.getResources().getColor(systemBarTintManagerColor));
        }

        mTransaction = mFragmentManager.beginTransaction();//开启事务
        // The tag is the index as a string: the first visit to tab 3 adds the fragment under "3",
        // and later visits find it by that tag.
        Fragment fragment = mFragmentManager.findFragmentByTag(menuIndex + "");//按Tag查找
        if (currentFragment != null) {
            // The previous page is hidden rather than removed, so its state survives switching
            // back.
            mTransaction.hide(currentFragment);//隐藏当前界面
        }
        if (fragment != null) {//当前模式非第一次使用
            mTransaction.attach(fragment);//重新附加已有的Fragment
            mTransaction.show(fragment);
            // onResume is called directly because show() alone does not resume a fragment that was
            // only hidden.
            fragment.onResume();
        } else {//当当前模式为第一次使用
            fragment = mFragmentList.get(menuIndex);//获取fragent的实例
            mTransaction.add(R.id.framContent, fragment, menuIndex + "");
        }
        currentFragment = fragment;//缓存当前界面

        // commitAllowingStateLoss avoids an exception when switching after the state was saved,
        // but that change is not kept in the saved state.
        mTransaction.commitAllowingStateLoss();//提交事务
    }

    //设置导航栏命令,此处可写点击图标显示数字和功能页面变换
    public void setNavigationItemClick(int index) {
        // Single entry point for tab switches, so any extra per-tab work belongs here rather than
        // in loadFragmentIndex.
        loadFragmentIndex(index);
    }

    public int getNavigationItemIndex() {
        return menuIndex;
    }

    /**
     * 根据Bundle中的tab选中对应页面
     *
     * @param mBundle
     */
    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // The base class handles the bundle first, then its "tab" value picks the page.
        setNavigationTabIndex(mBundle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent instead of the one that
        // started the activity.
        setIntent(intent);
        if (intent.getExtras() != null)
            setNavigationTabIndex(intent.getExtras());
    }

    /**
     * navigation选中对应tab
     *
     * @param mBundle
     */
    private void setNavigationTabIndex(Bundle mBundle) {
        if (mBundle != null && mBundle.getString("tab") != null) {
            final String tabName = mBundle.getString("tab", "首页");//tab名称
            //tabMaps尚未初始化时延迟处理
            if (tabMaps == null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < tabNames.length; i++) {
                            if (tabName.contains(tabNames[i])) {
                                menuIndex = i;
                            }
                        }
                        // setSelectedItemId fires the navigation listener, which does the actual
                        // loading or routing.
                        navigation.setSelectedItemId(tabIds[menuIndex]);
                    }
                }, 500);
            } else {
                // The value must exactly equal one of tabNames, because the map lookup is unboxed
                // to an int id.
                navigation.setSelectedItemId(tabMaps.get(tabName));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // As main screen, Back goes to presenter.exit() and returns false, and other keys go to
        // the base class. Otherwise any key routes back to the main route and returns false.
        if (PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY.equals("TeltarexOilBenefitRoute://TeltarexOilBenefit/mainActivity")) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mPresenter.exit();
                flag = false;
            } else {
                flag = super.onKeyDown(keyCode, event);
            }
        } else {
            getIntentTool().intent_destruction_other_activity_RouterToNoAnim(context, PublicProject_CommonModule_PublicMsg
                    .ROUTER_MAINACTIVITY);
        }
        return flag;
    }

    /**
     * 用户信息刷新成功
     *
     * @param userInfoBean
     */
    @Override
    public void refreshUserInfoSuccess(OilBenefit_CommonModule_UserInfoBean userInfoBean) {
        // Acts only when the user is on tab 3. A logged-in user gets the item re-selected; a
        // logged-out user is sent to the login route.
        if (userInfoBean != null) {
            if (menuIndex == 3 && mCommonProjectUtilInterface.logingStatus()) {
                navigation.setCurrentItem(menuIndex);
            } else if (menuIndex == 3 && !mCommonProjectUtilInterface.logingStatus()) {
                /**跳转登录页面*/
                getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PublicProject_CommonModule_Application.isCityWideModule = false;
        // onResume runs many times, so the check avoids registering twice. The matching unregister
        // is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (sspMenuScroll != null) {
            // menuPlatformNames and menuPlatformPosin are parallel arrays. The entry whose name
            // contains "油惠" gives the picker position to re-select.
            for (int i = 0; i < PublicProject_CommonModule_Application.menuPlatformNames.length; i++) {
                if (PublicProject_CommonModule_Application.menuPlatformNames[i].contains("油惠")) {
                    sspMenuScroll.setSelectedPosition(PublicProject_CommonModule_Application.menuPlatformPosin[i]);
                }
            }
        }
        /**设置沉浸式状态栏颜色*/
        if (isShowSystemBarTintManager) {
            if (menuIndex == 3) {
                systemBarTintManagerColor = R.color.oilbenefit_commonmodule_app_color;
            } else {
                systemBarTintManagerColor = R.color.oilbenefit_commonmodule_act_systemBarColor_whiteToolBar;
            }
            WindowUtils.setSystemBarTintManager(context, context.getResources().getColor(systemBarTintManagerColor));
        }
    }

    /**
     * 初始化菜单平台
     */
    PublicProject_CommonModule_ScrollPickerView mPublicProjectCommonModuleScrollPickerView;

    private void initMenuPlatform() {
        layMenuPlatform = (LinearLayout) findViewById(R.id.layMenuPlatform);
        sspMenuScroll = (PublicProject_CommonModule_StringScrollPicker) findViewById(R.id.sspMenuScroll);
        /**设置平台地址*/
        layMenuPlatform.setVisibility(View.VISIBLE);
        //获取状态栏的高度
        int StatusHeight = WindowUtils.getStatusHeight((Activity) context);
        // Top padding is status-bar height plus x10, so the picker clears the translucent status
        // bar.
        layMenuPlatform.setPadding(
                0,
                (int) (StatusHeight + getResources().getDimension(com.teltarex.publicproject.commonmodule.R.dimen.x10)),
                0,
                (int) getResources().getDimension(com.teltarex.publicproject.commonmodule.R.dimen.x10)
        );
        sspMenuScroll.setData(Arrays.asList(PublicProject_CommonModule_Application.menuPlatformNames));
        // With more than three names, three are shown. Otherwise all are shown and side margins
        // narrow the picker: for a 1080 px width, one name gives 1080/5*2 = 432 each side, two
        // give (int)(216*1.5) = 324, and three give 216. An empty list gets margin 0 and zero
        // visible items.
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
        sspMenuScroll.setOnSelectedListener(new PublicProject_CommonModule_ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(PublicProject_CommonModule_ScrollPickerView scrollPickerView, int position) {
                mPublicProjectCommonModuleScrollPickerView = scrollPickerView;
                // Names containing "同城" or "拼团" lead to other modules, and each gets its own
                // colour, with "同城" checked first. The target route comes from the remark of the
                // menuPlatform entry at the same position.
                if (PublicProject_CommonModule_Application.menuPlatformNames[position].contains("同城") || PublicProject_CommonModule_Application.menuPlatformNames[position].contains("拼团")) {
                    int otherAppColor = Color.parseColor(PublicProject_CommonModule_Application.menuPlatformNames[position].contains("同城") ? "#ff4b48" : "#ff9511");
                    // On tab 3 the bar is filled with the module colour, the centre item is white,
                    // and the route gets a tab query for "我的". Otherwise the bar is white, the
                    // centre item is coloured, and the route asks for "首页".
                    if (menuIndex == 3) {
                        layMenuPlatform.setBackgroundColor(otherAppColor);
                        mPublicProjectCommonModuleScrollPickerView.setCenterItemBackground(
                                ViewUtils.getGradientDrawable((int)
                                        getResources().getDimension(R.dimen.x60),
                                        (int) getResources().getDimension(R.dimen.x1),
                                        Color.parseColor("#ffffff"),
                                        Color.parseColor("#ffffff")
                                ));
                        sspMenuScroll.setColor(otherAppColor, Color.parseColor("#ffffff"));
                        /**设置沉浸式状态栏颜色*/
                        WindowUtils.setSystemBarTintManager(context, otherAppColor);
                        getIntentTool().intent_destruction_other_activity_RouterToNoAnim(context, PublicProject_CommonModule_Application.menuPlatform.get(position).getRemark() + "?tab=我的");
                    } else {
                        layMenuPlatform.setBackgroundColor(Color.parseColor("#ffffff"));
                        mPublicProjectCommonModuleScrollPickerView.setCenterItemBackground(
                                ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x60),
                                        (int) getResources().getDimension(R.dimen.x1),
                                        otherAppColor,
                                        otherAppColor
                                ));
                        sspMenuScroll.setColor(Color.parseColor("#ffffff"), Color.parseColor("#333333"));
                        /**设置沉浸式状态栏颜色*/
                        WindowUtils.setSystemBarTintManager(context, Color.parseColor("#BFBFBF"));
                        getIntentTool().intent_destruction_other_activity_RouterToNoAnim(context, PublicProject_CommonModule_Application.menuPlatform.get(position).getRemark() + "?tab=首页");
                    }
                } else {
                    /**设置菜单平台样式*/
                    setMenuPlatformStyle();
                    if (!PublicProject_CommonModule_Application.menuPlatformNames[position].contains("油惠")) {
                        mCommonProjectUtilInterface.urlIntentJudge(
                                context,
                                PublicProject_CommonModule_Application.menuPlatform.get(position).getRemark(),
                                PublicProject_CommonModule_Application.menuPlatform.get(position).getName()
                        );
                    }
                }
            }
        });
        /**设置初始位置*/
        if (sspMenuScroll != null) {
            // Starts the picker on the entry whose name contains "油惠", using the same parallel
            // position array as onResume.
            for (int i = 0; i < PublicProject_CommonModule_Application.menuPlatformNames.length; i++) {
                if (PublicProject_CommonModule_Application.menuPlatformNames[i].contains("油惠")) {
                    sspMenuScroll.setSelectedPositions(PublicProject_CommonModule_Application.menuPlatformPosin[i]);
                }
            }
        }
    }

    /**
     * 按当前页面设置菜单平台样式
     */
    private void setMenuPlatformStyle() {
        // Tab 3 gets a #ff9511 bar with a white centre item. Other tabs get a white bar with a
        // #ff9511 centre item, with text colours set to match.
        if (mPublicProjectCommonModuleScrollPickerView != null) {
            if (menuIndex == 3) {
                layMenuPlatform.setBackgroundColor(Color.parseColor("#ff9511"));
                mPublicProjectCommonModuleScrollPickerView.setCenterItemBackground(
                        ViewUtils.getGradientDrawable((int)
                                        getResources().getDimension(R.dimen.x60),
                                (int) getResources().getDimension(R.dimen.x1),
                                Color.parseColor("#ffffff"),
                                Color.parseColor("#ffffff")
                        ));
                sspMenuScroll.setColor(Color.parseColor("#ff9511"), Color.parseColor("#ffffff"));
            } else {
                layMenuPlatform.setBackgroundColor(Color.parseColor("#ffffff"));
                mPublicProjectCommonModuleScrollPickerView.setCenterItemBackground(
                        ViewUtils.getGradientDrawable(
                                (int) getResources().getDimension(R.dimen.x60),
                                (int) getResources().getDimension(R.dimen.x1),
                                Color.parseColor("#ff9511"),
                                Color.parseColor("#ff9511")
                        ));
                sspMenuScroll.setColor(Color.parseColor("#ffffff"), Color.parseColor("#333333"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume, so events stop reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 推送处理
     *
     * @param eventBus
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void logSuccess(PublicProject_CommonModule_EventBus_LoginSuccess eventBus) {
        // Being sticky, a login event posted before registration is still delivered when onResume
        // registers. The stored push bundle is forwarded only if it is non-empty and its
        // "isLoging" flag is true.
        if (eventBus.isLoginSuccess()) {
            /**处理极光推送的数据*/
            if (OilBenefit_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetJpushBundle() != null
                    && !OilBenefit_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetJpushBundle().isEmpty()) {
                Bundle bundle = OilBenefit_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetJpushBundle();
                if (bundle != null) {
                    boolean isLoging = bundle.getBoolean("isLoging", false);
                    if (isLoging) {
                        OilBenefit_CommonModule_JPushReceiver.sendActivity(context, bundle);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**将结果转发给当前fragment*/
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
