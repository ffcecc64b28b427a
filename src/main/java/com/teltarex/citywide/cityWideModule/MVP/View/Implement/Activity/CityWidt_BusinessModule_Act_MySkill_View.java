/*
 * Lists the signed-in user's skills in a RecyclerView and routes either to a skill's details or to
 * the service type page. The presenter fills the list through setSkills(). onResume() triggers
 * this with requestAllSkill() each time the page comes to the front. initPresenter() triggers it
 * in init(), and again after a details page returns RESULT_OK for request code 1. The adapter is
 * built on the first delivery and reused afterwards, and an empty-list view added to the top
 * layout covers the case of no rows.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_MySkill;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_MySkill_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWidt_BusinessModule_Act_MySkill_Presenter;
import com.teltarex.citywide.cityWideModule.R;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 描述     我的技能页
 */
@Route(
        value = "TeltarexCityWideRoute://TeltarexCityWide/mySkillActivity",
        interceptors = "TeltarexCityWideRoute://userInfo"
)
public class CityWidt_BusinessModule_Act_MySkill_View
        extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_MySkill_Contract.Presenter, CityWidt_BusinessModule_Act_MySkill_Presenter>
        implements CityWide_BusinessModule_Act_MySkill_Contract.View
{
    /**
     * 顶层布局
     */
    private RelativeLayout mLyPullRecy;
    /**
     * recyclerView
     */
    EmptyRecyclerView recyclerView;

    /**
     * 我的技能适配器
     */
    CityWide_BusinessModule_Adapter_MySkill adapterMySkill;
    /**
     * Bottom card that opens the service type page; setListeners() sends its clicks to this
     * activity's onClick().
     */
    CardView issueSubmitBut;

    @Override
    protected void initMyView()
    {
        // findViewById only finds these views once setContentView() has inflated the layout, so
        // this method relies on running after it.
        mLyPullRecy = (RelativeLayout) findViewById(R.id.lyPullRecy);
        recyclerView = (EmptyRecyclerView) findViewById(R.id.citywideBusinessActMySkill_recyclerView);
        issueSubmitBut = (CardView)findViewById(R.id.citywideBusinessActMySkill_issueSubmitBut);

        // setLayoutManager replaces any earlier manager, so whichever of this line and
        // initRecyclerView() runs later decides which manager the list keeps.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void setContentView()
    {
        setContentView(R.layout.citywide_businessmodule_act_myskill_layout);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Requests the list on every resume, so coming back from a page opened here shows current
        // data.
        mPresenter.requestAllSkill();
    }

    @Override
    public void setSkills(final List<CityWide_BusinessModule_Bean_Skill> list)
    {
        // The first result builds the adapter and binds it. Later results swap the rows with
        // replaceAll, so the RecyclerView keeps the same adapter.
        if(adapterMySkill == null)
        {
            adapterMySkill = new CityWide_BusinessModule_Adapter_MySkill(this, list, getIntentTool());
            recyclerView.setAdapter(adapterMySkill);
        }
        else
        {
            adapterMySkill.replaceAll(list);
        }
        // The listener is set again on every delivery. It reads the clicked row from the mData the
        // adapter passes in, so it follows replaced data.
        adapterMySkill.setOnItemClickListener(new OnItemClickListener<CityWide_BusinessModule_Bean_Skill>() {
            @Override
            public void onItemClick(View itemView, int viewType, int position, List<CityWide_BusinessModule_Bean_Skill> mData)
            {
                // Builds the details route from the row's skill id; for example, id 42 gives
                // "...skillDetailsActivity?skillId=42". The 1 is the request code that
                // onActivityResult checks.
                getIntentTool().intent_RouterTo(context,  "TeltarexCityWideRoute://TeltarexCityWide/skillDetailsActivity?skillId=" + mData.get(position).getSkillId(), 1);
            }
        });
    }

    @Override
    protected void init()
    {
        initRecyclerView();
        mPresenter.initPresenter();
    }

    @Override
    protected void setListeners()
    {
        issueSubmitBut.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar()
    {
        setActionbarBar("同城·我的技能",
                R.color.white,
                R.color.black,
                true, true);
    }

    @Override
    protected void getData()
    {

    }

    public void initRecyclerView()
    {
        // Inflated with no parent, so match-parent LayoutParams are set by hand. It is then added
        // to the top layout and registered as the list's empty view.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.
                MATCH_PARENT));
        mLyPullRecy.addView(emptyView);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context,
                com.obtevo.lib.Common_WrapContentLinearLayoutManager.VERTICAL, false));


    }

    @Override
    public void onClick(View v)
    {
        if(v.getId() == R.id.citywideBusinessActMySkill_issueSubmitBut)
        {
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/serviceTypeActivity?pageType=serviceType");
        }
        else
        {
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Reloads only for request code 1 with RESULT_OK. Any other result leaves the list as it
        // is until the next onResume.
        if(requestCode==1&&resultCode==Activity.RESULT_OK)
        {
            mPresenter.initPresenter();
        }
    }
}
