/*
 * Lets the user pick one of four password-recovery methods and shows the matching page in the
 * framContent container. init builds four page fragments and a parallel list of the four option
 * rows, in the same index order, then selects the phone option. Each tap on a row goes through
 * setOtherWayUiIsShow. That method hides the tapped row, shows the other three as alternatives,
 * and calls loadFragmentIndex with the row's index to swap the visible page. Pages are added on
 * first use and later found again by their index, which is used as the fragment tag.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_FindPassword_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_FindPassword_Presenter;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_FindPassword_SecretSecurity_View;
import com.teltarex.citywide.userinfomodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :找回密码
 */
@Route(value = "TeltarexCityWideRoute://userInfo/forgetPassword")
public class CityWide_UserInfoModule_Act_FindPassword_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_FindPassword_Contract.Presenter, CityWide_UserInfoModule_Act_FindPassword_Presenter> implements CityWide_UserInfoModule_Act_FindPassword_Contract.View {

    //四种验证方式
    LinearLayout lyPhoneVerification, lyMailboxVerification, lyIdentityVerification, lySsecretSecurityVerification;

    //Fragment集合
    List<Fragment> mFragmentList;
    //验证选择View集合
    List<View> mOtherWayViewList;
    //选择方式
    FragmentManager mFragmentManager = null;
    /**
     * Rebuilt on every loadFragmentIndex call, so each page switch is one transaction.
     */
    FragmentTransaction mTransaction = null;
    /**
     * The page shown last; it is hidden at the start of the next switch.
     */
    Fragment currentFragment = null;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle = new Bundle();

        // All four branches do the same thing, because setOtherWayUiIsShow maps the row id to its
        // index.
        if (v.getId() == R.id.lyPhoneVerification) {
            setOtherWayUiIsShow(v.getId());
        } else if (v.getId() == R.id.lyMailboxVerification) {
            setOtherWayUiIsShow(v.getId());
        } else if (v.getId() == R.id.lyIdentityVerification) {
            setOtherWayUiIsShow(v.getId());
        } else if (v.getId() == R.id.lySsecretSecurityVerification) {
            setOtherWayUiIsShow(v.getId());
        }

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_user_find_password_layout);
    }


    @Override
    protected void initMyView() {
        lyPhoneVerification = (LinearLayout) findViewById(R.id.lyPhoneVerification);
        lyMailboxVerification = (LinearLayout) findViewById(R.id.lyMailboxVerification);
        lyIdentityVerification = (LinearLayout) findViewById(R.id.lyIdentityVerification);
        lySsecretSecurityVerification = (LinearLayout) findViewById(R.id.lySsecretSecurityVerification);
    }

    @Override
    protected void init() {
        // Must be set before the setOtherWayUiIsShow call below, since that call ends in
        // loadFragmentIndex, which uses this manager.
        mFragmentManager = getSupportFragmentManager();
        initFragment();
        //添加其他方式数据
        initOtherWayViewData();
        //设置view隐藏
        setOtherWayUiIsShow(R.id.lyPhoneVerification);
    }

    @Override
    protected void setListeners() {
        lyPhoneVerification.setOnClickListener(this);
        lyMailboxVerification.setOnClickListener(this);
        lyIdentityVerification.setOnClickListener(this);
        lySsecretSecurityVerification.setOnClickListener(this);
    }

    @Override
    protected void getData() {


    }


    /**
     * 加载 Fragment
     */
    public void initFragment() {
        // The index order here must match initOtherWayViewData: 0 phone, 1 mailbox, 2 identity, 3
        // secret security. The index also becomes the fragment tag.
        mFragmentList = new ArrayList<>();
        //手机[登录密码]找回
        Bundle bundle = new Bundle();
        // The same fragment class serves phone and mailbox; this argument tells them apart.
        bundle.putString("verificationType", "phone");
        mFragmentList.add(CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_View.newInstance(bundle));
        //邮箱找回
        Bundle bundlee = new Bundle();
        bundlee.putString("verificationType", "mailbox");
        mFragmentList.add(CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_View.newInstance(bundlee));
        //身份找回
        mFragmentList.add(new Fragment());
        //密保找回
        mFragmentList.add(CityWide_UserInfoModule_Fra_FindPassword_SecretSecurity_View.newInstance(null));
    }

    /**
     * 添加其他方式数据
     */
    private void initOtherWayViewData() {
        mOtherWayViewList = new ArrayList<>();
        mOtherWayViewList.add(lyPhoneVerification);
        mOtherWayViewList.add(lyMailboxVerification);
        mOtherWayViewList.add(lyIdentityVerification);
        mOtherWayViewList.add(lySsecretSecurityVerification);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("找回密码", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }


    /**
     * 设置页面内容显示
     *
     * @param menuIndex
     */
    public void loadFragmentIndex(int menuIndex) {
        mTransaction = mFragmentManager.beginTransaction();
        Fragment fragment = mFragmentManager.findFragmentByTag(menuIndex + "");
        if (currentFragment != null) {
            mTransaction.hide(currentFragment);
        }
        // Hides every page already added under an index tag, not only currentFragment, so just one
        // page stays visible.
        for (int i = 0; i < mFragmentList.size(); i++) {
            Fragment other = mFragmentManager.findFragmentByTag(i + "");
            if (other != null && other != fragment) {
                mTransaction.hide(other);
            }
        }
        // A page added earlier (for example tag "1" after mailbox was picked once) is shown again
        // and its onResume is called directly, since show alone does not run it again.
        if (fragment != null) {
            mTransaction.attach(fragment);
            mTransaction.show(fragment);
            fragment.onResume();
        } else {
            // On a first visit the prebuilt page from mFragmentList is added with its index as
            // tag, so the lookup above finds it next time.
            fragment = mFragmentList.get(menuIndex);
            mTransaction.add(R.id.framContent, fragment, menuIndex + "");
        }
        currentFragment = fragment;
        // Allowing state loss lets the switch commit even after the activity's state was saved.
        mTransaction.commitAllowingStateLoss();
    }


    /**
     * 控制组件显示
     *
     * @param viewId 需要显示的View ID
     */
    private void setOtherWayUiIsShow(int viewId) {
        for (int i = 0; i < mOtherWayViewList.size(); i++) {
            View view = mOtherWayViewList.get(i);
            if (view.getId() == viewId) {
                // The chosen method's row is hidden so the visible rows list only the other ways.
                // For example, tapping mailbox hides row 1, shows rows 0, 2 and 3, and loads page
                // 1.
                view.setVisibility(View.GONE);
                loadFragmentIndex(i);

            } else {
                view.setVisibility(View.VISIBLE);
            }

        }
    }


}
