/*
 * Hosts the user center as a two-page vertical pager. Page 0 is the banner-and-countdown fragment
 * and page 1 is the middle fragment. init builds both pages and chooses the start page from the
 * application-wide userCenterCountdown flag, so a visit before the flag is set opens page 0 and
 * later visits open page 1. The child pages switch pages by posting a current-item event, which
 * this fragment handles while registered on EventBus.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;

import com.teltarex.fightGroup.commonmodule.Adapter.FightGroup_CommonModule_TabFragmentAdapter;
import com.teltarex.fightGroup.userinfomodule.Base.FightGroup_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.fightGroup.userinfomodule.CustomView.FightGroup_UserInfoModule_CustomView_UserCenter_VerticalViewPager;
import com.teltarex.fightGroup.userinfomodule.MVP.Contract.Fragment.FightGroup_UserInfoModule_Fra_UserCenter_Contract;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.EventBusBean.FightGroup_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem;
import com.teltarex.fightGroup.userinfomodule.MVP.Presenter.Implement.Fragment.FightGroup_UserInfoModule_Fra_UserCenter_Presenter;
import com.teltarex.fightGroup.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class FightGroup_UserInfoModule_Fra_UserCenter_View extends FightGroup_UserInfoModule_BaseNoToolbarFragment<FightGroup_UserInfoModule_Fra_UserCenter_Contract.Presenter, FightGroup_UserInfoModule_Fra_UserCenter_Presenter> implements FightGroup_UserInfoModule_Fra_UserCenter_Contract.View {

    FightGroup_UserInfoModule_CustomView_UserCenter_VerticalViewPager orientationViewPager;
    FightGroup_CommonModule_TabFragmentAdapter mCommon_viewPagerAdapter;
    LinearLayout parentLayout;

    public static Fragment newInstance(Bundle bundle) {
        FightGroup_UserInfoModule_Fra_UserCenter_View fragment = new FightGroup_UserInfoModule_Fra_UserCenter_View();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Forwards the resume to the fragment the adapter returns for the current position. For
        // page 0, that call makes the top page request its data again. init must already have run,
        // or the adapter is still null here.
        mCommon_viewPagerAdapter.getItem(orientationViewPager.getCurrentItem()).onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.fightgroup_userinfo_fra_user_center_layout, null);
    }

    @Override
    protected void initMyView() {
        parentLayout = (LinearLayout) public_view.findViewById(R.id.lyParent);
        orientationViewPager = (FightGroup_UserInfoModule_CustomView_UserCenter_VerticalViewPager) public_view.findViewById(R.id.cusOrientationViewPager);
    }

    @Override
    protected void init() {
        List<Fragment> userCenterFragments = new ArrayList<>();
        // The list order fixes the page indexes used by setViewPagerCurrentItem and by the posted
        // events: the top page is 0 and the middle page is 1.
        userCenterFragments.add(new FightGroup_UserInfoModule_Fra_UserCenterTop_View());
        userCenterFragments.add(new FightGroup_UserInfoModule_Fra_UserCenterMiddle_View());
        // Tags pair with pages by index.
        String[] fragmentTags = {"Employers_活动中心", "Employers_用户中心"};
        // The child fragment manager ties the two pages to this fragment's lifecycle rather than
        // the activity's.
        FragmentManager fragmentManager = getChildFragmentManager();
        mCommon_viewPagerAdapter = new FightGroup_CommonModule_TabFragmentAdapter(fragmentManager, userCenterFragments, fragmentTags);
        orientationViewPager.setAdapter(mCommon_viewPagerAdapter);
        //进入第一次默认带入活动中心其他就带入用户中心
        if (!PublicProject_CommonModule_Application.userCenterCountdown) {
            setViewPagerCurrentItem(0);
        } else {
            setViewPagerCurrentItem(1);
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setViewPagerCurrentItem(int item) {
        // Every page change from code first calls setIntercept(true) on the custom pager.
        orientationViewPager.setIntercept(true);
        orientationViewPager.setCurrentItem(item);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setViewPagerCurrent(FightGroup_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem eventBus) {
        // The receive flag lives on the event object, so only the first handler to see it acts.
        // For example, item 1 posted by the top page shows the middle page once, even if the event
        // is delivered again.
        if (!eventBus.isReceive()) {
            eventBus.setReceive(true);
            setViewPagerCurrentItem(eventBus.getItem());
        }
    }
}
