/*
 * Runs the message center: a radio group at the top switches a single container between two
 * fragments that the presenter supplies. Fragments are added lazily under the tag of their index,
 * and after that they are hidden and shown rather than replaced. currentFragment remembers which
 * fragment to hide on the next switch. loadFragmentIndex relies on init and initMyView having
 * already filled mFragmentList and mFragmentManager.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_MessageCenter_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_MessageCenter_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.ViewUtils;

import java.util.List;

/**
 * description:消息中心
 */
@Route("TeltarexCityWideRoute://userInfo/MessageCenterActivity")
public class CityWide_UserInfoModule_Act_MessageCenter_View extends CityWide_UserInfoModule_BaseActivity<
        CityWide_UserInfoModule_Act_MessageCenter_Contract.Presenter, CityWide_UserInfoModule_Act_MessageCenter_Presenter>
        implements CityWide_UserInfoModule_Act_MessageCenter_Contract.View {

    ImageView backIcon;
    RadioGroup topRadioGroup;
    FragmentManager mFragmentManager = null;    //fragment管理
    FragmentTransaction mTransaction = null;    //fragment事物
    /**
     * Null until the first switch, so the first call to loadFragmentIndex hides nothing.
     */
    Fragment currentFragment = null; //当前显示的fragment

    /**
     * Only indexes 0 and 1 are requested, so the list needs at least two entries.
     */
    List<Fragment> mFragmentList;


    @Override
    public void onClick(View v) {
        // The back icon closes the screen through FinishA, and every other click goes to the base
        // class handler.
        if (v.getId() == R.id.citywideUserInfoActMessageCenter_backIcon) {
            FinishA();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_message_center_layout);
    }

    @Override
    protected void init() {
        mFragmentList = mPresenter.getFragments();
    }

    @Override
    protected void initMyView() {
        mFragmentManager = getSupportFragmentManager();

        backIcon = (ImageView) findViewById(R.id.citywideUserInfoActMessageCenter_backIcon);
        CardView topCardview = (CardView) findViewById(R.id.citywideUserInfoActMessageCenter_topCardView);
        topRadioGroup = (RadioGroup) findViewById(R.id.citywideUserInfoActMessageCenter_topRadioGroup);


        backIcon.setBackgroundDrawable(ViewUtils.changeSVGColor(context, R.drawable.citywide_commonmodule_drawable_svg_icon_arror_black_left, R.color.citywide_commonmodule_app_text_gray3));
        topCardview.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) (getResources().getDimension(R.dimen.x30)),
                (int) (getResources().getDimension(R.dimen.x2)),
                Color.parseColor("#ff4b48"), Color.parseColor("#00000000")));
    }

    @Override
    protected void setListeners() {
        backIcon.setOnClickListener(this);


        // The listener is attached before the notification radio is checked below, so that check
        // fires it and loads index 1 when the screen opens.
        topRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The message radio maps to index 0, and any other checked id, including the
                // notification radio, maps to index 1.
                if (checkedId == R.id.citywideUserInfoActMessageCenter_messageRadio) {
                    loadFragmentIndex(0);
                } else {
                    loadFragmentIndex(1);
                }
            }
        });
        RadioButton notifiRadio = (RadioButton) findViewById(R.id.citywideUserInfoActMessageCenter_notifiRadio);
        notifiRadio.setChecked(true);//默认选中通知tab
    }

    @Override
    protected void setTitleBar() {
        setActionbarGone();
    }

    @Override
    protected void getData() {

    }

    public void loadFragmentIndex(int menuIndex) {
        mTransaction = mFragmentManager.beginTransaction();
        // The tag is the index as a string: index 1 looks up tag "1", the same tag used when the
        // fragment was added.
        Fragment fragment = mFragmentManager.findFragmentByTag(menuIndex + "");
        // If the same index is chosen again, currentFragment and the found fragment are the same
        // object, so it is hidden and shown again within one transaction.
        if (currentFragment != null) {
            //隐藏当前Fragment
            mTransaction.hide(currentFragment);
        }
        if (fragment != null) {
            //已存在则重新关联并显示出来
            mTransaction.attach(fragment);
            mTransaction.show(fragment);
            // onResume is called directly because hide and show do not run the fragment lifecycle.
            fragment.onResume();

        } else {
            fragment = mFragmentList.get(menuIndex);
            mTransaction.add(R.id.citywideUserInfoActMessageCenter_center, fragment, menuIndex + "");
        }
        currentFragment = fragment;
        // commitAllowingStateLoss lets a switch commit even after the state has been saved,
        // although that change can be lost when the state is restored.
        mTransaction.commitAllowingStateLoss();
    }
}
