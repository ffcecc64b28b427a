/*
 * Shows one skill's header details and its list of honors, and routes to the honor-adding screen
 * from either a button or a list row. The skill arrives as a parcelable under "skillBean" in the
 * launch bundle. `init` fills the header and asks the presenter for honors by skill id, and the
 * presenter hands the result back through `setHonorList`. While registered on the default
 * EventBus, a successful "honor" change event repeats that request so the list refreshes.
 * Everything after bundle parsing depends on `getBundleValues` having stored the skill first.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_SkillHonorList;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillHonorListIntroduceActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_PublicSkillInfoChange_EventBus;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillHonor;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWidt_BusinessModule_Act_SkillHonorListIntroduceActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(interceptors = "TeltarexCityWideRoute://userInfo", value = "TeltarexCityWideRoute://TeltarexCityWide/SkillHonorInfoListActivity")
public class CityWidt_BusinessModule_Act_SkillHonorListIntroduceActivity_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_SkillHonorListIntroduceActivity_Contract.Presenter, CityWidt_BusinessModule_Act_SkillHonorListIntroduceActivity_Presenter> implements CityWide_BusinessModule_Act_SkillHonorListIntroduceActivity_Contract.View {
    private ImageView mSkillhonorListIntroduceSkillIcon;
    private TextView mSkillhonorListIntroduceSkillName;
    private TextView mSkillhonorListIntroduceSkillGrade;
    private ImageView skillGradeIcon;
    private TextView mSkillhonorListIntroduceSkillPublishTime;
    private ListView mSkillhonorListIntroduceListview;
    private CardView mSkillhonorListIntroduceContinue;
    /**
     * Stays null unless the bundle carried "skillBean". Every later use checks for null, so
     * without it the header stays blank, no request is made and navigation does nothing.
     */
    CityWide_BusinessModule_Bean_Skill skillDetailsBean;
    /**
     * Created lazily by the first `setHonorList` call and reused after that.
     */
    CityWide_BusinessModule_Adapter_SkillHonorList honorListAdapter;

    @Override
    protected void initMyView() {
        mSkillhonorListIntroduceSkillIcon = (ImageView) findViewById(R.id.skillhonorListIntroduce_skillIcon);
        mSkillhonorListIntroduceSkillName = (TextView) findViewById(R.id.skillhonorListIntroduce_skillName);
        mSkillhonorListIntroduceSkillGrade = (TextView) findViewById(R.id.skillhonorListIntroduce_skillGrade);
        skillGradeIcon = (ImageView) findViewById(R.id.cityWideBusinessActSkillDetails_skillGradeIcon);
        mSkillhonorListIntroduceSkillPublishTime = (TextView) findViewById(R.id.skillhonorListIntroduce_skillPublishTime);
        mSkillhonorListIntroduceListview = (ListView) findViewById(R.id.skillhonorListIntroduce_listview);
        mSkillhonorListIntroduceContinue = (CardView) findViewById(R.id.skillhonorListIntroduce_continue);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // A null bundle is skipped, which leaves `skillDetailsBean` null.
        if (null != mBundle) {
            skillDetailsBean = mBundle.getParcelable("skillBean");
        }
    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_skill_honor_list_introduce_layout);
    }


    @Override
    protected void init() {
        if (skillDetailsBean != null) {
            setSkillVideoIntroduceDate();
            // The numeric skill id is turned into a string by concatenation, so an id of 42 is
            // sent as "42".
            mPresenter.requestHonorListExperienceList("" + skillDetailsBean.getSkillId());
        }
    }

    private void setSkillVideoIntroduceDate() {
        CityWide_CommonModule_ImageLoaderUtils
                .getInstance()
                .displayImage(skillDetailsBean.getCategoryImg(),
                        mSkillhonorListIntroduceSkillIcon);
        mSkillhonorListIntroduceSkillName.setText(skillDetailsBean
                .getSkillName());
        mSkillhonorListIntroduceSkillGrade.setText(skillDetailsBean.getIntegralGrade());
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsBean.getLevelImg(), skillGradeIcon);
        // The add date is shown with a fixed suffix appended to it.
        mSkillhonorListIntroduceSkillPublishTime.setText(skillDetailsBean.getAddDate() + "创建");
    }


    @Override
    protected void setListeners() {
        // The card's clicks go to this activity's `onClick`, which tells the sources apart by view
        // id.
        mSkillhonorListIntroduceContinue.setOnClickListener(this);
    }


    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and only the continue card is acted on here.
        super.onClick(v);
        if (v.getId() == R.id.skillhonorListIntroduce_continue) {
            if (skillDetailsBean != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("skillBean", skillDetailsBean);
                // Sends only the skill, with no "honorBean", whereas a row click sends both.
                getIntentTool().intent_destruction_other_activity_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/SkillHonorInfoAddActivity", bundle);
            }
        }
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城·荣誉资质", R.color.white, R.color.black, true, true);
    }

    @Override
    public void setHonorList(final List<CityWide_BusinessModule_Bean_SkillHonor> honorList) {
        // The first result builds the adapter and later results replace its data. This keeps a
        // single adapter instance across refreshes.
        if (honorListAdapter == null) {
            honorListAdapter = new CityWide_BusinessModule_Adapter_SkillHonorList(context, honorList);
        } else {
            honorListAdapter.setData(honorList);
        }
        // The adapter is reattached and notified on every call, so the view redraws whether the
        // adapter is new or reused.
        mSkillhonorListIntroduceListview.setAdapter(honorListAdapter);
        honorListAdapter.notifyDataSetChanged();
        // A new listener is set on each call and captures this call's `honorList`. Row positions
        // therefore index the most recent list, not the one the adapter was first built with.
        mSkillhonorListIntroduceListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // `position` comes from the same list handed to the adapter, so for example row 0
                // maps to `honorList.get(0)`.
                CityWide_BusinessModule_Bean_SkillHonor bean = honorList.get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("honorBean", bean);
                // The honor bean is already in the bundle, but routing happens only if the skill
                // bean is also present.
                if (skillDetailsBean != null) {
                    bundle.putParcelable("skillBean", skillDetailsBean);
                    getIntentTool().intent_destruction_other_activity_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/SkillHonorInfoAddActivity", bundle);
                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * `POSTING` runs this handler on whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void answerListChangeListener(CityWide_BusinessModule_PublicSkillInfoChange_EventBus changeEventBus) {
        if (changeEventBus != null) {
            if (changeEventBus.isChangeSuccess()) {
                // Only a successful change whose type is "honor" triggers a reload. It reuses the
                // same skill-id request as `init`, and the presenter's answer comes back through
                // `setHonorList`.
                if (changeEventBus.getType().equals("honor")) {
                    if (skillDetailsBean != null) {
                        mPresenter.requestHonorListExperienceList("" + skillDetailsBean.getSkillId());
                    }
                }
            }
        }
    }
}
