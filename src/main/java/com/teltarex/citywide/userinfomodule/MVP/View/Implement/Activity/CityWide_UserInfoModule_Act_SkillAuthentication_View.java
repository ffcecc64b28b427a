/*
 * Shows the skill list with each skill's certification status, and tapping a row routes to the
 * skill operate page with that skill's id and name. The base activity's hooks look up the views,
 * build the adapter over skillList, wire listeners and then ask the presenter for the list.
 * setListeners needs the adapter that init creates, and init needs the views from initMyView. The
 * presenter answers through setSkillList, which refills skillList in place and ends any running
 * pull-to-refresh. Pulling to refresh sends the same request again.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_SkillAuthentication_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_SkillAuth;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_SkillAuthentication_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.Adapter.PublicProject_CommonModule_BasicAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperViewHolder;

/**
 * description:<技能认证页> <br>
 */
@Route(value = "TeltarexCityWideRoute://userInfo/SkillAuthenticationActivity",interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_UserInfoModule_Act_SkillAuthentication_View
        extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_SkillAuthentication_Contract.Presenter, CityWide_UserInfoModule_Act_SkillAuthentication_Presenter>
        implements CityWide_UserInfoModule_Act_SkillAuthentication_Contract.View {

    private EmptyRecyclerView mEmptyRV;
    private LinearLayout container;
    /**
     * onBind reads rows straight from this field by position, so it is refilled in place by
     * setSkillList and never reassigned after initMyView.
     */
    private List<CityWide_UserInfoModule_Bean_SkillAuth> skillList;
    private PublicProject_CommonModule_BasicAdapter<CityWide_UserInfoModule_Bean_SkillAuth> skillAuthAdapter;
    private SmartRefreshLayout mRefreshLayout;

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_skill_authentication_layout);
    }

    @Override
    protected void initMyView() {
        mEmptyRV = findViewById(R.id.citywide_userinfomodule_skillauthentication_mEmptyRV);
        container = findViewById(R.id.citywide_userinfomodule_skillauthentication_container);
        mRefreshLayout = findViewById(R.id.citywide_userinfomodule_skillauthentication_refreshlayout);
        // Only pull-to-refresh is used here: the whole list comes from one request, so there is no
        // next page to load.
        mRefreshLayout.setEnableLoadMore(false);
        // Created before init runs so createAdapter gets a non-null list to bind.
        skillList = new ArrayList<>();
        
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城·技能认证", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mEmptyRV.setLayoutManager(linearLayoutManager);
        createAdapter();
        mEmptyRV.setAdapter(skillAuthAdapter);

        // Inflated without a parent, so its layout params are set by hand to fill the container;
        // it starts hidden and is handed to mEmptyRV only after being added to container.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        emptyView.setVisibility(View.GONE);
        container.addView(emptyView);
        mEmptyRV.setEmptyView(emptyView);

    }

    private void createAdapter() {
        // The null check makes a repeated init reuse the existing adapter rather than build a
        // second one over the same list.
        if (skillAuthAdapter == null) {
            skillAuthAdapter = new PublicProject_CommonModule_BasicAdapter<CityWide_UserInfoModule_Bean_SkillAuth>(context, skillList, R.layout.citywide_userinfo_item_skill_auth_list_layout) {
                @Override
                public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserInfoModule_Bean_SkillAuth item) {
                    super.onBind(holder, viewType, layoutPosition, item);
                    // Rows are read from skillList by layoutPosition rather than from the item
                    // argument, which works because the adapter was built on this same list.
                    holder.setText(R.id.citywide_userinfomodule_skillauth_item_name, skillList.get(layoutPosition).getSkillName());
                    holder.setText(R.id.citywide_userinfomodule_skillauth_item_isauth, skillList.get(layoutPosition).getCertificationStr());
                    ImageView icon = (ImageView)holder.findViewById(R.id.citywide_userinfomodule_skillauth_item_icon);
                    CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillList.get(layoutPosition).getSkillImg(), icon);
                }
            };
        }
    }

    @Override
    protected void setListeners() {
        // The keys "skillId" and "skillName" are the ones the skill operate page reads in
        // getBundleValues; when they are missing it falls back to "-1" and "--".
        skillAuthAdapter.setOnItemClickListener(new OnItemClickListener<CityWide_UserInfoModule_Bean_SkillAuth>() {
            @Override
            public void onItemClick(View itemView, int viewType, int position, List<CityWide_UserInfoModule_Bean_SkillAuth> mData) {
                Bundle bundle = new Bundle();
                bundle.putString("skillId", mData.get(position).getSkillId());
                bundle.putString("skillName", mData.get(position).getSkillName());
                getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/SkillOperateActivity", bundle);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh repeats the initial request, and the spinner is stopped in
                // setSkillList when the answer arrives.
                mPresenter.requestSkillList();
            }
        });
    }

    @Override
    protected void getData() {
        mPresenter.requestSkillList();
    }

    @Override
    public void setSkillList(List<CityWide_UserInfoModule_Bean_SkillAuth> bean_skillAuth) {
        // Also called after the first load from getData, when no refresh is running.
        mRefreshLayout.finishRefresh();
        // Clearing and refilling keeps the same list object the adapter and onBind read from; a
        // null argument makes ArrayList.addAll throw NullPointerException after the clear has
        // already emptied the list.
        skillList.clear();
        skillList.addAll(bean_skillAuth);
        skillAuthAdapter.notifyDataSetChanged();
    }

}
