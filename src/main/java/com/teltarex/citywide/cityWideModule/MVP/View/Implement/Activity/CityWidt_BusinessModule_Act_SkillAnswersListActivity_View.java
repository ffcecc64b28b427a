/*
 * Shows one skill's header (icon, name, grade text, grade image and creation date) and the list of
 * its answers, and sends the user to the answer screen either from the commit card or by tapping a
 * row. The skill arrives as a Parcelable under "skillBean" in getBundleValues. init then fills the
 * header and asks the presenter for the answers by skill id, and the presenter hands the list back
 * through setAnswerListData. The page registers with the default EventBus in onResume and
 * unregisters in onDestroy. While registered, a successful change event of type "answer" repeats
 * the same request, so the list reloads.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.ListViewForScrollView;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_SkillAnswerList;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillAnswersListActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_PublicSkillInfoChange_EventBus;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillAnswer;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWidt_BusinessModule_Act_SkillAnswersListActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.utlis.lib.L;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(interceptors = "TeltarexCityWideRoute://userInfo", value = "TeltarexCityWideRoute://TeltarexCityWide/SkillAnswersListActivity")
public class CityWidt_BusinessModule_Act_SkillAnswersListActivity_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_SkillAnswersListActivity_Contract.Presenter, CityWidt_BusinessModule_Act_SkillAnswersListActivity_Presenter> implements CityWide_BusinessModule_Act_SkillAnswersListActivity_Contract.View {

    private ImageView mSkillAnswersListActSkillIcon;
    private TextView mSkillAnswersListActSkillName;
    private TextView mSkillAnswersListActSkillGrade;
    private ImageView skillGradeIcon;
    private TextView mSkillAnswersListActSkillPublishTime;
    private ListViewForScrollView mSkillAnswersListActListview;
    private CardView mSkillAnswersListActCommit;

    /**
     * Stays null when the bundle is null or has no "skillBean" entry; each use in this class is
     * reached only after a null check.
     */
    CityWide_BusinessModule_Bean_Skill skillDetailsBean;
    /**
     * Created on the first list delivery and reused afterwards, so later deliveries swap its data
     * instead of building a new adapter.
     */
    CityWide_BusinessModule_Adapter_SkillAnswerList answerListAdapter;

    @Override
    protected void initMyView() {
        mSkillAnswersListActSkillIcon = (ImageView) findViewById(R.id.skillAnswersListAct_skillIcon);
        mSkillAnswersListActSkillName = (TextView) findViewById(R.id.skillAnswersListAct_skillName);
        mSkillAnswersListActSkillGrade = (TextView) findViewById(R.id.skillAnswersListAct_skillGrade);
        skillGradeIcon = (ImageView) findViewById(R.id.cityWideBusinessActSkillDetails_skillGradeIcon);
        mSkillAnswersListActSkillPublishTime = (TextView) findViewById(R.id.skillAnswersListAct_skillPublishTime);
        mSkillAnswersListActListview = (ListViewForScrollView) findViewById(R.id.skillAnswersListAct_listview);
        mSkillAnswersListActCommit = (CardView) findViewById(R.id.skillAnswersListAct_commit);

    }


    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            skillDetailsBean = mBundle.getParcelable("skillBean");
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_skill_answers_list_layout);
    }

    @Override
    protected void init() {
        // Reads the field filled by getBundleValues; if no skill bean arrived, neither the header
        // nor the answer request runs and the page stays empty.
        if (skillDetailsBean != null) {
            setSkillVideoIntroduceDate();
            // String concatenation turns the numeric skill id into the text form the presenter's
            // request takes; the event handler below builds it the same way.
            mPresenter.requestAnswersListIntroduce("" + skillDetailsBean.getSkillId());
        }
    }

    private void setSkillVideoIntroduceDate() {
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsBean.getCategoryImg(), mSkillAnswersListActSkillIcon);
        mSkillAnswersListActSkillName.setText(skillDetailsBean.getSkillName());
        mSkillAnswersListActSkillGrade.setText(skillDetailsBean.getIntegralGrade());
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsBean.getLevelImg(), skillGradeIcon);
        // The suffix is appended straight after the raw add date with no separator, so the label
        // is the date immediately followed by that text.
        mSkillAnswersListActSkillPublishTime.setText(skillDetailsBean.getAddDate() + "创建");
    }

    @Override
    protected void setListeners() {
        mSkillAnswersListActCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle = new Bundle();
        if (v.getId() == R.id.skillAnswersListAct_commit) {
            // Without a skill bean the commit card does nothing; with one, the bean is forwarded
            // under the same "skillBean" key this page reads, so the target gets the same skill.
            if (skillDetailsBean != null) {
                bundle.putParcelable("skillBean", skillDetailsBean);
                getIntentTool().intent_destruction_other_activity_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/SkillAnswersActivity", bundle);
            }
        }
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城·专业问答", R.color.white, R.color.black, true, true);
    }

    @Override
    protected void getData() {

    }


    @Override
    public void setAnswerListData(final List<CityWide_BusinessModule_Bean_SkillAnswer> answerListData) {
        // The first call builds the adapter from the delivered list; later calls hand the new list
        // to the existing adapter through setData.
        if (answerListAdapter == null) {
            answerListAdapter = new CityWide_BusinessModule_Adapter_SkillAnswerList(context, answerListData);
        } else {
            answerListAdapter.setData(answerListData);
        }
        // The adapter is set again and notified on every delivery, including the reuse path, so
        // the ListView redraws from the newest data.
        mSkillAnswersListActListview.setAdapter(answerListAdapter);
        answerListAdapter.notifyDataSetChanged();


        // The listener is replaced on each delivery and captures that call's answerListData, so a
        // tapped position is looked up in the most recently delivered list. With position 2, for
        // example, the third answer object is sent.
        mSkillAnswersListActListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityWide_BusinessModule_Bean_SkillAnswer answerInfo = answerListData.get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("answerInfo", answerInfo);
                // A row tap routes only when the skill bean is present, and then sends both the
                // tapped answer under "answerInfo" and the skill under "skillBean".
                if (skillDetailsBean != null) {
                    bundle.putParcelable("skillBean", skillDetailsBean);
                    getIntentTool().intent_destruction_other_activity_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/SkillAnswersActivity", bundle);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the page comes back to the front; the isRegistered check stops a
        // second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume, so the subscriber stops receiving events once
        // the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * POSTING delivers on whichever thread posted the event, so the reload request starts on that
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void answerListChangeListener(CityWide_BusinessModule_PublicSkillInfoChange_EventBus changeEventBus) {
        // Failed changes and events of any type other than "answer" are ignored; only a successful
        // "answer" change reloads the list.
        if (changeEventBus != null && changeEventBus.isChangeSuccess() && changeEventBus.getType().equals("answer")) {
            L.e("tag", "问题列表页面刷新");
            if (skillDetailsBean != null) {
                mPresenter.requestAnswersListIntroduce("" + skillDetailsBean.getSkillId());
            }
        }
    }

}
