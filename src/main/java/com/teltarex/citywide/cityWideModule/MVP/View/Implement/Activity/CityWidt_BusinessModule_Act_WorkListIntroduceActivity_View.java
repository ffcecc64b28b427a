/*
 * Screen that shows one skill's header details and its list of work entries, both based on a skill
 * bean passed in the launch bundle under "skillBean". init fills the header from that bean and
 * asks the presenter for the work list by skill id. The presenter answers through setWorkListData,
 * which fills the list and wires item taps. Tapping the commit card or any list row opens the work
 * experience screen, carrying the skill bean. While the screen is alive, an EventBus subscription
 * asks for the list again whenever a successful "work" change event is posted, so edits made on
 * later screens show up here.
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
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_SkillWorkList;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillWorkListIntroduceActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_PublicSkillInfoChange_EventBus;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillWorkInfo;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWidt_BusinessModule_Act_SkillWorkListIntroduceActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opening this route first passes through the listed interceptor, and only then is the activity
 * started.
 */
@Route(value = "TeltarexCityWideRoute://TeltarexCityWide/skillWorkListIntroduceActivity",interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWidt_BusinessModule_Act_WorkListIntroduceActivity_View
        extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_SkillWorkListIntroduceActivity_Contract.Presenter,CityWidt_BusinessModule_Act_SkillWorkListIntroduceActivity_Presenter>
        implements CityWide_BusinessModule_Act_SkillWorkListIntroduceActivity_Contract.View
{
	
	private ImageView mSkillWorkListIntroduceSkillIcon;
	private TextView mSkillWorkListIntroduceSkillName;
	private TextView mSkillWorkListIntroduceSkillGrade;
	private ImageView skillGradeIcon;
	private TextView mSkillWorkListIntroduceSkillPublishTime;
	private ListViewForScrollView mSkillWorkListIntroduceListview;
	private CardView mSkillWorkListIntroduceCommit;
	// Stays null when the bundle is missing or has no "skillBean" entry. Every later use checks
	// for null, so without the bean the screen shows no header, sends no request and ignores taps.
	CityWide_BusinessModule_Bean_Skill skillDetailsBean;
	
	@Override
	protected void initMyView()
	{
		mSkillWorkListIntroduceSkillIcon = (ImageView) findViewById(R.id.skillWorkListIntroduce_skillIcon);
		mSkillWorkListIntroduceSkillName = (TextView) findViewById(R.id.skillWorkListIntroduce_skillName);
		mSkillWorkListIntroduceSkillGrade = (TextView) findViewById(R.id.skillWorkListIntroduce_skillGrade);
		skillGradeIcon = (ImageView) findViewById(R.id.cityWideBusinessActSkillDetails_skillGradeIcon);
		mSkillWorkListIntroduceSkillPublishTime = (TextView) findViewById(R.id.skillWorkListIntroduce_skillPublishTime);
		mSkillWorkListIntroduceListview = (ListViewForScrollView) findViewById(R.id.skillWorkListIntroduce_listview);
		mSkillWorkListIntroduceCommit = (CardView) findViewById(R.id.skillWorkListIntroduce_commit);
	}
	
	@Override
	public void getBundleValues(Bundle mBundle)
	{
		super.getBundleValues(mBundle);
		if(mBundle != null)
		{
			// Bundle.getParcelable returns null for an absent key, which leaves the bean unset
			// rather than failing.
			skillDetailsBean = mBundle.getParcelable("skillBean");
		}
	}
	
	@Override
	protected void setContentView()
	{
		setContentView(R.layout.citywide_businessmodule_act_skill_work_list_introduce_layout);
	}
	
	@Override
	protected void init()
	{
		// The header is filled straight from the bundle bean, so it shows before any network
		// reply. The list request needs the bean's id, so no bean means no request.
		setSkillVideoIntroduceDate();
		if(skillDetailsBean != null)
		{
			// The id is turned into text by string concatenation, so a skill id of 42 is sent as
			// "42".
			mPresenter.requestWorkListIntroduce(""+skillDetailsBean.getSkillId());
		}
	}
	
	
	/**
	 * 设置详情数据
	 */
	private void setSkillVideoIntroduceDate()
	{
		// Returning early keeps the view setters below from being called on a null bean.
		if(skillDetailsBean == null)
		{
			return;
		}
		CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsBean.getCategoryImg(),
				mSkillWorkListIntroduceSkillIcon);
		mSkillWorkListIntroduceSkillName.setText(skillDetailsBean.getSkillName());
		mSkillWorkListIntroduceSkillGrade.setText(skillDetailsBean.getIntegralGrade());
		CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsBean.getLevelImg(),
				skillGradeIcon);
		mSkillWorkListIntroduceSkillPublishTime.setText(skillDetailsBean.getAddDate()+"创建");
	}
	
	@Override
	protected void setListeners()
	{
		// Only the commit card gets a listener here; the list's row listener is set later in
		// setWorkListData, once data exists.
		mSkillWorkListIntroduceCommit.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v)
	{
		// The base class handles the click first; this method then reacts only to the commit
		// card's id.
		super.onClick(v);
		if(v.getId() == R.id.skillWorkListIntroduce_commit)
		{
			if(skillDetailsBean != null)
			{
				Bundle bundle = new Bundle();
				bundle.putParcelable("skillBean",skillDetailsBean);
				getIntentTool().intent_destruction_other_activity_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/skillWorkExperienceIntroduceActivity",bundle);
			}
		}
	}
	
	@Override
	public void closeRefresh()
	{
	
	}
	
	@Override
	protected void setTitleBar()
	{
		setActionbarBar("同城·工作经历", R.color.white, R.color.black, true, true);
	}
	
	@Override
	protected void getData()
	{
	}
	
	// Created on the first list reply and reused for later replies, so a refresh swaps data
	// instead of building a new adapter.
	CityWide_BusinessModule_Adapter_SkillWorkList skillWorkListAdapter;
	
	@Override
	public void setWorkListData(final List<CityWide_BusinessModule_Bean_SkillWorkInfo> workListData)
	{
		if(skillWorkListAdapter == null)
		{
			// First reply: the adapter starts with this list. Later replies pass the new list
			// through setData.
			skillWorkListAdapter = new CityWide_BusinessModule_Adapter_SkillWorkList(context,workListData);
		}else
			{
				skillWorkListAdapter.setData(workListData);
			}
		// The adapter is set again and notified on each call, so the ListView redraws even when
		// the adapter object is unchanged.
		mSkillWorkListIntroduceListview.setAdapter(skillWorkListAdapter);
		skillWorkListAdapter.notifyDataSetChanged();
		// The listener is replaced on each call so that it captures the newest workListData. This
		// keeps position in step with the rows currently shown.
		mSkillWorkListIntroduceListview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				CityWide_BusinessModule_Bean_SkillWorkInfo workInfo = workListData.get(position);
				Bundle bundle = new Bundle();
				bundle.putParcelable("workInfo",workInfo);
				// The row's workInfo is put in the bundle first, but navigation happens only when
				// the skill bean is present.
				if(skillDetailsBean != null)
				{
					bundle.putParcelable("skillBean",skillDetailsBean);
					getIntentTool().intent_destruction_other_activity_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/skillWorkExperienceIntroduceActivity",bundle);
				}
			}
		});
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// onResume runs every time the screen returns to the foreground. EventBus rejects
		// registering the same subscriber twice, so the check lets the first resume register and
		// later resumes skip it.
		if(!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().register(this);
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Unregistering at destroy stops the bus from holding the activity and from delivering
		// events to it after it is gone.
		EventBus.getDefault().unregister(this);
	}
	
	// With POSTING delivery, the handler runs on whatever thread posted the event, so the
	// presenter request starts on that thread.
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void workExperienceListChangeListener(CityWide_BusinessModule_PublicSkillInfoChange_EventBus changeEventBus)
	{
		if(changeEventBus != null)
		{
			if(changeEventBus.isChangeSuccess())
			{
				// Only successful events of type "work" trigger a reload; any other type is
				// ignored. The new list comes back through setWorkListData.
				if(changeEventBus.getType().equals("work"))
				{
					if(skillDetailsBean != null)
					{
						mPresenter.requestWorkListIntroduce(""+skillDetailsBean.getSkillId());
					}
				}
			}
		}
	}
}
