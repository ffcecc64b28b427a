/*
 * Hosts a two-tab pager of fuel-card entry fragments, each showing a tab icon. The card id and
 * type arrive from the launch Bundle in getBundleValues. init builds one fragment per type code
 * and passes the same card id to both. It then attaches them to the ViewPager and TabLayout and
 * opens on the second tab when the incoming type is ZGSH. Each onResume issues a security-center
 * request through a lazily created user presenter.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_FragmentPagerAdapter;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_FuelCardAdd_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_FuelCardAdd_Presenter;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_FuelCardAdd_View;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultListener;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project.PublicProject_CommonModule_UserAll_Presenter_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_UserAll_Presenter_Interface;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加油卡
 */
@Route(value = "TeltarexCityWideRoute://userInfo/FuelCardAddActivity", interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_UserInfoModule_Act_FuelCardAdd_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_FuelCardAdd_Contract.Presenter, CityWide_UserInfoModule_Act_FuelCardAdd_Presenter> implements CityWide_UserInfoModule_Act_FuelCardAdd_Contract.View {
    private CityWide_CommonModule_FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Created on the first onResume and reused on every later resume, so only one instance exists
     * per activity.
     */
    private PublicProject_CommonModule_UserAll_Presenter_Interface publicProjectCommonModuleUserAllPresenterInterface;

    private TabLayout slidingTabLayout;
    private ViewPager viewpager;


    /**
     * Filled by getBundleValues; Bundle.getString gives null when the key is absent. oilCardId is
     * handed to both fragments, and oilCardType only chooses the starting tab.
     */
    String oilCardId;
    String oilCardType;

    @Override
    protected void initMyView() {
        slidingTabLayout = (TabLayout) findViewById(R.id.slidingTabLayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_fuelcard_add_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        oilCardId = mBundle.getString("oilCardId");
        oilCardType = mBundle.getString("oilCardType");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (publicProjectCommonModuleUserAllPresenterInterface == null) {
            publicProjectCommonModuleUserAllPresenterInterface = new PublicProject_CommonModule_UserAll_Presenter_Implement();
        }
        // Runs on every resume, not just the first. The callback ignores isSucc, msg and request,
        // so nothing on this screen changes with the outcome.
        publicProjectCommonModuleUserAllPresenterInterface.requestSecurityCenter(context, new PublicProject_CommonModule_ResultListener() {
            @Override
            public void onResult(boolean isSucc, String msg, String request) {
            }
        });
    }

    @Override
    protected void init() {

        // List order fixes tab order: index 0 is the ZGSY fragment and index 1 the ZGSH fragment.
        // getTabView and the tab selection below depend on these indices.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CityWide_UserInfoModule_Fra_FuelCardAdd_View.newInstance("ZGSY",oilCardId));
        fragmentList.add(CityWide_UserInfoModule_Fra_FuelCardAdd_View.newInstance("ZGSH",oilCardId));

        fragmentPagerAdapter = new CityWide_CommonModule_FragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(fragmentPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so the loop below sees two tabs.
        // Custom views must be set after this call, because the tabs do not exist before it.
        slidingTabLayout.setupWithViewPager(viewpager);
        for (int i = 0; i < slidingTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = slidingTabLayout.getTabAt(i);
            if (null != tab) {
                tab.setCustomView(getTabView(i));
            }
        }

        // Deferred with post so the indicator width is applied after the TabLayout has been laid
        // out. Both width arguments use the same x100 dimension.
        slidingTabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.setUpIndicatorWidth(slidingTabLayout, (int) getResources().getDimension(R.dimen.x100), (int) getResources().getDimension(R.dimen.x100));
            }
        });

        // The default selection is tab 0. Only a type that passes the null check and equals ZGSH,
        // ignoring case (for example "zgsh"), moves the selection to tab 1, the ZGSH fragment.
        if (Textutils.checkStringNoNull(oilCardType))
        {
            if (oilCardType.equalsIgnoreCase("ZGSH"))
            {
                slidingTabLayout.getTabAt(1).select();
            }
        }

    }


    /**
     * Inflates a fresh tab layout with no parent and sets its icon by position: 0 gets the shiyou
     * drawable and 1 the shihua drawable. Any other position keeps the layout's default image.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.citywide_userinfo_item_fuelcard_tablayout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        if (position == 0) {
            imageView.setImageResource(R.drawable.citywide_commonmodule_icon_shiyou);
        } else if (position == 1) {
            imageView.setImageResource(R.drawable.citywide_commonmodule_icon_shihua);
        }
        return view;
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("添加油卡", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

}
