/*
 * Hosts the user center as a vertical pager of two child pages: the top page at index 0 and the
 * middle page at index 1. init picks the starting page from the application-wide
 * userCenterCountdown flag, showing page 0 while it is false and page 1 once it is set.
 * Page-change events posted on EventBus, such as those from the top page, move the pager through
 * setViewPagerCurrentItem. onResume also forwards a resume to the page currently shown.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;

import com.teltarex.oilBenefit.commonmodule.Adapter.OilBenefit_CommonModule_TabFragmentAdapter;
import com.teltarex.oilBenefit.userinfomodule.Base.OilBenefit_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.oilBenefit.userinfomodule.CustomView.OilBenefit_UserInfoModule_CustomView_UserCenter_VerticalViewPager;
import com.teltarex.oilBenefit.userinfomodule.MVP.Contract.Fragment.OilBenefit_UserInfoModule_Fra_UserCenter_Contract;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.EventBusBean.OilBenefit_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem;
import com.teltarex.oilBenefit.userinfomodule.MVP.Presenter.Implement.Fragment.OilBenefit_UserInfoModule_Fra_UserCenter_Presenter;
import com.teltarex.oilBenefit.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户中心页面
 */
@SuppressLint("ValidFragment")
public class OilBenefit_UserInfoModule_Fra_UserCenter_View extends OilBenefit_UserInfoModule_BaseNoToolbarFragment<OilBenefit_UserInfoModule_Fra_UserCenter_Contract.Presenter, OilBenefit_UserInfoModule_Fra_UserCenter_Presenter> implements OilBenefit_UserInfoModule_Fra_UserCenter_Contract.View {

    LinearLayout parentLayout;
    OilBenefit_UserInfoModule_CustomView_UserCenter_VerticalViewPager orientationViewPager;

    OilBenefit_CommonModule_TabFragmentAdapter mCommon_viewPagerAdapter ;

    public static Fragment newInstance(Bundle arguments) {
        OilBenefit_UserInfoModule_Fra_UserCenter_View fragment = new OilBenefit_UserInfoModule_Fra_UserCenter_View();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Resumes only the page being shown, so for example the top page refreshes its data. This
        // relies on init having created the adapter.
        mCommon_viewPagerAdapter.getItem(orientationViewPager.getCurrentItem()).onResume();
     }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
     }

    @Override
    public void onCreate( Bundle arguments) {
        super.onCreate(arguments);
        getArguments();
     }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.oilbenefit_userinfo_fra_user_center_layout, null);
    }

    @Override
    protected void initMyView() {
        parentLayout = (LinearLayout) public_view.findViewById(R.id.lyParent);
        orientationViewPager = (OilBenefit_UserInfoModule_CustomView_UserCenter_VerticalViewPager) public_view.findViewById(R.id.cusOrientationViewPager);
    }

    @Override
    protected void init() {
        // The order of adding sets the page indexes that events and the flag refer to: 0 is the
        // top page, 1 the middle page.
        List<Fragment> userCenterFragments = new ArrayList<>();
        userCenterFragments.add(new OilBenefit_UserInfoModule_Fra_UserCenterTop_View());
        userCenterFragments.add(new OilBenefit_UserInfoModule_Fra_UserCenterMiddle_View());

        // Tags are paired with the fragments by position.
        String[] fragmentTags = {"Employers_活动中心", "Employers_用户中心"};

        // Uses the child fragment manager, so both pages belong to this fragment's lifecycle.
        FragmentManager fragmentManager = getChildFragmentManager();
        mCommon_viewPagerAdapter = new OilBenefit_CommonModule_TabFragmentAdapter(fragmentManager, userCenterFragments, fragmentTags);
        orientationViewPager.setAdapter(mCommon_viewPagerAdapter);

        if(!PublicProject_CommonModule_Application.userCenterCountdown){
            setViewPagerCurrentItem(0);
        }else{
            setViewPagerCurrentItem(1);
        }
    }

    @Override
    protected void setListeners() {

    }


    /**
     * 根据索引配置ViewPager
     */
    @Override
    public void setViewPagerCurrentItem(int index) {
        // The pager's intercept flag is set to true before every page change.
        orientationViewPager.setIntercept(true);
        orientationViewPager.setCurrentItem(index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setViewPagerCurrent(OilBenefit_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem eventBus){
        // Events carry an isReceive flag, so only the first subscriber to get a given event object
        // changes the page; repeats are ignored.
        if(!eventBus.isReceive()){
            eventBus.setReceive(true);
            setViewPagerCurrentItem(eventBus.getItem());
        }
    }
}
