/*
 * Confirmation screen shown while a submitted skill is under review, with buttons to manage skills
 * or to close. Navigation to it goes through a router interceptor before the activity opens. The
 * presenter is started from init and reports back through setRecommendInfos, which shows the
 * recommendation section only for a non-empty list. The manage button opens the main screen on its
 * skill-management tab and then finishes this activity. The complete button simply finishes it.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillInReview_Activity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_SkillInReview_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_Main_PublicCode;
import com.utlis.lib.ViewUtils;

import java.util.List;

/**
 * The router runs the listed interceptor before this route opens.
 */
@Route(value = "TeltarexCityWideRoute://TeltarexCityWide/SkillInReviewActivity", interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWide_BusinessModule_Act_SkillInReview_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_SkillInReview_Activity_Contract.Presenter, CityWide_BusinessModule_Act_SkillInReview_Presenter>
        implements CityWide_BusinessModule_Act_SkillInReview_Activity_Contract.View {
    LinearLayout recommendLayout;
    RecyclerView recommendRecyclerView;
    CardView manageBut, completeBut;

    @Override
    protected void initMyView() {
        recommendLayout = (LinearLayout) findViewById(R.id.cityWideBusinessActSkillInReview_recommendLayout);
        recommendRecyclerView = (RecyclerView) findViewById(R.id.cityWideBusinessActSkillInReview_recommendRecyclerView);
        manageBut = (CardView) findViewById(R.id.cityWideBusinessActSkillInReview_manageBut);
        completeBut = (CardView) findViewById(R.id.cityWideBusinessActSkillInReview_completeBut);

        // The manage button's outlined look is built from the x45 and x3 dimensions with a grey
        // and a white colour, and it is set as soon as the view is found.
        manageBut.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x45),
                (int) context.getResources().getDimension(R.dimen.x3), Color.parseColor("#BFBFBF"), Color.parseColor("#ffffff")));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_skillinreview_layout);
    }

    @Override
    protected void init() {
        mPresenter.initPresenter("");
    }

    @Override
    protected void setListeners() {
        manageBut.setOnClickListener(this);
        completeBut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids are handled here; any other view is passed to the base class.
        if (v.getId() == R.id.cityWideBusinessActSkillInReview_manageBut) {
            // The tab query value is the string form of the skill-management tab constant.
            getIntentTool().intent_destruction_other_activity_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/mainActivity?tab=" + CityWide_CommonModule_Main_PublicCode.CITYWIDE_TAB_SKILL_MANAGEMENT.toString());
            FinishA();
        } else if (v.getId() == R.id.cityWideBusinessActSkillInReview_completeBut) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城·技能审核", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {
    }

    @Override
    public void setInvestigateState() {
    }

    @Override
    public void setRecommendInfos(List<String> infos) {
        // A null or empty list hides the whole recommendation section; otherwise it is shown.
        if (infos!=null&&infos.size()>0){
            recommendLayout.setVisibility(View.VISIBLE);
        }else{
            recommendLayout.setVisibility(View.GONE);
        }
    }
}
