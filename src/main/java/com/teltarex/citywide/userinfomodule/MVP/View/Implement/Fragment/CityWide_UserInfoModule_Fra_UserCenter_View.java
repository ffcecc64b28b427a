/*
 * Hosts the user center as a vertical pager with two child pages: the top page at item 0 and the
 * middle page at item 1. The static userCenterCountdown flag decides the starting page, so once
 * the top page has handed off, later visits open on item 1. The top page posts item-change events,
 * and this fragment receives them on the main thread and switches pages. On resume it also calls
 * onResume on the child currently shown, which makes that child reload its data.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;

import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_TabFragmentAdapter;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.citywide.userinfomodule.CustomView.CityWide_UserInfoModule_CustomView_UserCenter_VerticalViewPager;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_UserCenter_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.EventBusBean.CityWide_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment.CityWide_UserInfoModule_Fra_UserCenter_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class CityWide_UserInfoModule_Fra_UserCenter_View
    extends CityWide_UserInfoModule_BaseNoToolbarFragment<CityWide_UserInfoModule_Fra_UserCenter_Contract.Presenter, CityWide_UserInfoModule_Fra_UserCenter_Presenter>
    implements CityWide_UserInfoModule_Fra_UserCenter_Contract.View {

    LinearLayout parentLayout;
    CityWide_UserInfoModule_CustomView_UserCenter_VerticalViewPager orientationViewPager;

    CityWide_CommonModule_TabFragmentAdapter mCommon_viewPagerAdapter;

    public static Fragment newInstance(Bundle bundle) {
        CityWide_UserInfoModule_Fra_UserCenter_View fragment = new CityWide_UserInfoModule_Fra_UserCenter_View();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // mCommon_viewPagerAdapter is only assigned in init, so it must have run before this line.
        // getItem returns the fragment instance built in init for the current index.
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

    /****************************************************************/
    /********                    Override_Method             ********/
    /****************************************************************/

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.citywide_userinfo_fra_user_center_layout, null);
    }

    @Override
    protected void initMyView() {
        parentLayout = (LinearLayout) public_view.findViewById(R.id.lyParent);
        orientationViewPager = (CityWide_UserInfoModule_CustomView_UserCenter_VerticalViewPager) public_view.findViewById(R.id.cusOrientationViewPager);
    }

    @Override
    protected void init() {
        List<Fragment> userCenterFragments = new ArrayList<>();
        // The pages are created with their constructors rather than newInstance, so they carry no
        // arguments bundle.
        userCenterFragments.add(new CityWide_UserInfoModule_Fra_UserCenterTop_View());
        userCenterFragments.add(new CityWide_UserInfoModule_Fra_UserCenterMiddle_View());
        // Tags are matched to fragments by position: the first tag belongs to the top page and the
        // second to the middle page.
        String[] fragmentTags = new String[]{"Employers_活动中心", "Employers_用户中心"};
        FragmentManager fragmentManager = getChildFragmentManager();
        mCommon_viewPagerAdapter = new CityWide_CommonModule_TabFragmentAdapter(fragmentManager,
                                                                                userCenterFragments,
                                                                                fragmentTags);
        orientationViewPager.setAdapter(mCommon_viewPagerAdapter);
        // A false flag opens on the top page so its countdown can run. A true flag skips straight
        // to item 1.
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
        // Every page change in this fragment goes through here, so setIntercept(true) is applied
        // before each setCurrentItem.
        orientationViewPager.setIntercept(true);
        orientationViewPager.setCurrentItem(item);
    }

    /*********************************************************************************/
    /*************************************  业务代码  ******************************/
    /*********************************************************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setViewPagerCurrent(CityWide_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem eventBus) {
        // The event is marked as received so that the same event object, if delivered to another
        // subscriber, does not switch the page a second time.
        if(!eventBus.isReceive()){
            eventBus.setReceive(true);
            setViewPagerCurrentItem(eventBus.getItem());
        }
    }
}
