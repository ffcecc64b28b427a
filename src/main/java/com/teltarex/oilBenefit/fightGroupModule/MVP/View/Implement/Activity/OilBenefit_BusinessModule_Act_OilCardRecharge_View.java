/*
 * Shows the oil card recharge screen, with one tab per partner level the user can pick from, after
 * an interceptor on the route has run. Loading is a chain of calls. init asks the presenter for
 * the level configuration. setPartnerLevelConfigure stores it and then requests the user's current
 * level. setCurrentPartnerLevel filters the stored list by that level and hands it to
 * initTabLayout, which builds the fragments and tabs. The title bar's right button opens the rules
 * page. Results for selecting an oil card are sent on to every tab's fragment.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.oilBenefit.commonmodule.Adapter.OilBenefit_CommonModule_TabFragmentAdapter;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_WeiXinHttpPath;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_ProjectUtil_Interface;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_BaseActivity;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity.OilBenefit_BusinessModule_Act_OilCardRecharge_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_CurrentPartnerLevel;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PartnerLevelConfigure;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Activity.OilBenefit_BusinessModule_Act_OilCardRecharge_Presenter;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment.OilBenefit_BusinessModule_Fra_OilCardRecharge_View;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.PopupWindow.PublicProject_CommonModule_Module_PopupWindow_View;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_RequestCode;

import java.util.ArrayList;
import java.util.List;

@Route(value = "TeltarexOilBenefitRoute://TeltarexOilBenefit/OilCardRechargeActivity", interceptors = {"TeltarexOilBenefitRoute://userInfo"})
public class OilBenefit_BusinessModule_Act_OilCardRecharge_View extends OilBenefit_BusinessModule_BaseActivity<OilBenefit_BusinessModule_Act_OilCardRecharge_Contract.Presenter, OilBenefit_BusinessModule_Act_OilCardRecharge_Presenter> implements OilBenefit_BusinessModule_Act_OilCardRecharge_Contract.View {

    private ViewPager package_viewpager;
    private OilBenefit_CommonModule_TabFragmentAdapter fragmentPagerAdapter;
    private List<Fragment> fragmentList;
    private String code;
    private TabLayout tabLayout;
    // Complete level configuration from the presenter. setCurrentPartnerLevel reads it, so it must
    // be set before the current level arrives.
    private List<OilBenefit_BusinessModule_Bean_PartnerLevelConfigure> partnerLevelConfigureList;
    // Code passed to every fragment: "normal" for level 0, otherwise the code returned by the
    // server.
    private String currentCode;
    private ImageView bg_gold_medal;
    // Stays 0 unless the filtered list has exactly one entry, in which case it becomes 1 and each
    // fragment receives it.
    private int listSize;
    private OilBenefit_CommonModule_ProjectUtil_Interface commonProjectUtilInterface;

    @Override
    protected void initMyView() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        package_viewpager = (ViewPager) findViewById(R.id.package_viewpager);
        bg_gold_medal = (ImageView) findViewById(R.id.bg_gold_medal);

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.oilbenefit_businessmodle_act_oilcard_recgarge_layout);
    }

    @Override
    protected void init() {
        commonProjectUtilInterface = new OilBenefit_CommonModule_ProjectUtil_Implement();
        // Starts the load chain, and the tabs appear only after both presenter callbacks have
        // returned.
        mPresenter.requestPartnerLevelConfigure();
    }

    @Override
    protected void setListeners() {
        tvRightTitleRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //规则
        if (v.getId() == R.id.tvRightTitleRight) {
            commonProjectUtilInterface.urlIntentJudge(context, OilBenefit_CommonModule_WeiXinHttpPath.OILRULE, "规则详情");
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("油卡充值", R.color.white, R.color.oilbenefit_commonmodule_app_text_normal_color, true, true);
        settvTitleStr(tvRightTitleRight, "规则", R.color.oilbenefit_commonmodule_app_text_gray1);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setPartnerLevelConfigure(List<OilBenefit_BusinessModule_Bean_PartnerLevelConfigure> partnerLevelConfigureList) {
        if (partnerLevelConfigureList != null) {
            this.partnerLevelConfigureList = partnerLevelConfigureList;
            // The current level is requested only after the configuration is stored, which keeps
            // the order that setCurrentPartnerLevel depends on.
            mPresenter.rerquestCurrentPartnerLevel();
        }
    }

    @Override
    public void setCurrentPartnerLevel(OilBenefit_BusinessModule_Bean_CurrentPartnerLevel currentPartnerLevel) {
        if (currentPartnerLevel != null) {
            int level = currentPartnerLevel.getPartnerLevel();
            if (level == 0) {
                this.currentCode = "normal";
            } else {
                this.currentCode = currentPartnerLevel.getPartnerLevelCode();
            }
            // Tabs offered are the user's own level and the levels above it. For example, with
            // configured levels 1, 2 and 3 and a current level of 2, only levels 2 and 3 appear. A
            // level-0 user gets a local "normal" entry first, followed by all three.
            List<OilBenefit_BusinessModule_Bean_PartnerLevelConfigure> partnerLevelList = new ArrayList<>();
            if (level == 0) {
                OilBenefit_BusinessModule_Bean_PartnerLevelConfigure partnerLevelConfigure = new OilBenefit_BusinessModule_Bean_PartnerLevelConfigure();
                partnerLevelConfigure.setName("  普通用户  ");
                partnerLevelConfigure.setLevel(0);
                partnerLevelConfigure.setCode("normal");
                partnerLevelList.add(partnerLevelConfigure);
            }
            // Uses the field stored by setPartnerLevelConfigure, not the local list being built.
            for (int i = 0; i < partnerLevelConfigureList.size(); i++) {
                if (partnerLevelConfigureList.get(i).getLevel() >= level) {
                    partnerLevelList.add(partnerLevelConfigureList.get(i));
                }
            }
            if (partnerLevelList != null && partnerLevelList.size() > 0) {
                package_viewpager.setVisibility(View.VISIBLE);
                initTabLayout(partnerLevelList);
            } else {
                // When no level qualifies, the pager is hidden and no tabs or fragments are
                // created.
                package_viewpager.setVisibility(View.GONE);
            }

        }
    }


    private void initTabLayout(List<OilBenefit_BusinessModule_Bean_PartnerLevelConfigure> partnerLevelConfigureList) {
        // A single tab bar would carry no choice, so it is hidden, and the size is recorded for
        // the fragment.
        if (partnerLevelConfigureList.size() == 1) {
            tabLayout.setVisibility(View.GONE);
            listSize = partnerLevelConfigureList.size();
        }
        // More than four tabs may not fit across the screen, so the bar scrolls. Four or fewer
        // share the width equally.
        if (partnerLevelConfigureList.size() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        fragmentList = new ArrayList<>();
        String[] tabTitle = new String[partnerLevelConfigureList.size()];
        for (int i = 0; i < partnerLevelConfigureList.size(); i++) {
            // Each fragment gets its tab's level code, the user's current code and listSize, and
            // the fragment at index i matches tabTitle[i].
            fragmentList.add(OilBenefit_BusinessModule_Fra_OilCardRecharge_View.newInstance(partnerLevelConfigureList.get(i).getCode(), currentCode, listSize));
            tabTitle[i] = partnerLevelConfigureList.get(i).getName();
        }


        // The adapter is created only once. If this runs again, fragmentList and tabTitle are
        // rebuilt but not attached to the pager.
        if (fragmentPagerAdapter == null) {
            fragmentPagerAdapter = new OilBenefit_CommonModule_TabFragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitle);
            package_viewpager.setAdapter(fragmentPagerAdapter);
            tabLayout.setupWithViewPager(package_viewpager);
            // Setting the limit to the page count keeps every level's fragment alive while
            // swiping.
            if (fragmentPagerAdapter.getCount() != 0)
                package_viewpager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());

        }


    }

    @Override
    public void setShare(List<PublicProject_CommonModule_Bean_CommonShare> list) {
        PublicProject_CommonModule_Module_PopupWindow_View popupWindow = new PublicProject_CommonModule_Module_PopupWindow_View();
        popupWindow.showShareMenuPopupWindow(R.layout.oilbenefit_businessmodule_act_partner_layout, context, list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the select-oil-card request is forwarded. The null check covers results that arrive
        // before the tabs are built, and each fragment receives the result, not just the visible
        // one.
        if (requestCode == PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD && fragmentList != null) {
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }

    }
}
