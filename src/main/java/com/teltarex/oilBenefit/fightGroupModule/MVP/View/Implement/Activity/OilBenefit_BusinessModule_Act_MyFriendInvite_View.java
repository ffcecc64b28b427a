/*
 * Shows a paged, pull-to-refresh list of the friends invited by the person whose mid and nickname
 * arrive in the launch bundle, with two summary lines for the total count and the commission. The
 * presenter holds the page number. Resume and pull-to-refresh set it to 1, load-more increments
 * it, and each of them then calls requestHttpMethod. Results come back through the contract
 * callbacks: setListData replaces or appends adapter rows depending on the current page,
 * closeRefresh ends the refresh or load-more state, and setNumAndBonus fills the summary lines.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.oilBenefit.commonmodule.Public.OilBenefit_CommonModule_PublicMsg;
import com.teltarex.oilBenefit.fightGroupModule.Adapter.OilBenefit_BusinessModule_Adapter_MyFriend;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_BaseActivity;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity.OilBenefit_BusinessModule_Act_MyFriendInvite_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_MyFriend;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Activity.OilBenefit_BusinessModule_Act_MyFriendInvite_Presenter;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * description: 某用户邀请的好友
 */
@Route(value = "TeltarexOilBenefitRoute://TeltarexOilBenefit/MyFriendInviteActivity", interceptors = "TeltarexOilBenefitRoute://userInfo")
public class OilBenefit_BusinessModule_Act_MyFriendInvite_View extends OilBenefit_BusinessModule_BaseActivity<OilBenefit_BusinessModule_Act_MyFriendInvite_Contract.Presenter, OilBenefit_BusinessModule_Act_MyFriendInvite_Presenter> implements OilBenefit_BusinessModule_Act_MyFriendInvite_Contract.View {
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout lyPullRecy;
    private EmptyRecyclerView emptyRecycle;
    private TextView tvmyfriendmoney;
    private TextView tvmyfriendnum;
    /**
     * Created by the first non-null list that reaches setListData and null until then, which
     * closeRefresh checks before reading its count.
     */
    OilBenefit_BusinessModule_Adapter_MyFriend adapter;
    // Number of items in the most recent response, -1 until one arrives.
    private int lastPageSize = -1;
    /**
     * Passed to the presenter's initData on every request; nothing in this class changes it from
     * 1.
     */
    private int countHttpMethod=1;
    private String mid;//传邀请人mid
    /**
     * Used only to build the title bar text.
     */
    private String nickname;

    @Override
    protected void initMyView() {
        refreshLayout=(SmartRefreshLayout)findViewById(R.id.refreshLayout);
        lyPullRecy=(RelativeLayout)findViewById(R.id.lyPullRecy);
        emptyRecycle= (EmptyRecyclerView) findViewById(R.id.emptyRecycle);
        tvmyfriendmoney=(TextView)findViewById(R.id.tv_my_friend_invite_money) ;
        tvmyfriendnum=(TextView)findViewById(R.id.tv_my_friend_invite_num) ;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.oilbenefit_businessmodule_act_my_friend_invite_layout);
    }

    @Override
    public void getBundleValues(Bundle bundle) {
        super.getBundleValues(bundle);
        // Bundle.getString returns null for an absent key, so mid then goes to requestListData as
        // null, and string concatenation puts the text "null" in front of the title suffix.
        mid=bundle.getString("mid");
        nickname=bundle.getString("nickname");
        Log.e("nickname--", "getBundleValues: "+nickname );
    }
    @Override
    public void onResume() {
        super.onResume();
        // Requests the list again from page 1 every time the screen comes back to the foreground.
        mPresenter.setPageNum(1);
        requestHttpMethod();
    }

    @Override
    protected void init() {
        initRecyclerView();
    }

    private void initRecyclerView(){
        View emptyView = LayoutInflater.from(context).inflate(R.layout.oilbenefit_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The empty-list placeholder is inflated without a parent, so it has to be attached to
        // lyPullRecy here before EmptyRecyclerView is given it as its empty view.
        lyPullRecy.addView(emptyView);
        emptyRecycle.setEmptyView(emptyView);
        emptyRecycle.setNestedScrollingEnabled(false);
        emptyRecycle.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, Common_WrapContentLinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                    mPresenter.setPageNum(1);
                    requestHttpMethod();
            }
        });

        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Because the page number lives in the presenter, bumping it here makes the next
                // request fetch the following page, e.g. page 2 after the first load, and it makes
                // setListData append rather than replace.
                int classGoods_page=mPresenter.getPageNum();
                classGoods_page++;
                mPresenter.setPageNum(classGoods_page);
                requestHttpMethod();
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar(nickname+"邀请的好友", R.color.white, R.color.oilbenefit_commonmodule_app_text_normal_color,
                true,true);
    }

    @Override
    protected void getData() {

    }
    @Override
    public void closeRefresh() {
        // Page 1 means a fresh load from resume or pull-to-refresh, so the no-more-data flag is
        // cleared and load-more can trigger again.
        if (mPresenter.getPageNum() == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        }
        else {
            // The end of the data is assumed when the row total is not a multiple of the page
            // size, or when the latest response was empty or null. With a page size of 10, 25 rows
            // leave a remainder of 5 and stop paging, while 20 rows followed by an empty page stop
            // through lastPageSize == 0.
            if (adapter!=null&&(adapter.getCount() % OilBenefit_CommonModule_PublicMsg.PAGING_SIZE > 0||lastPageSize==0)) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void setListData(List<OilBenefit_BusinessModule_Bean_MyFriend> list) {
        lastPageSize = list == null ? 0 : list.size();
        // A null list leaves the current rows untouched; only lastPageSize records it as empty.
        if (list != null) {
            // The first non-null list creates the adapter whatever the page number; later lists
            // replace the rows on page 1 and append on any other page.
            if(adapter==null){
                adapter=new OilBenefit_BusinessModule_Adapter_MyFriend(this,list,1);
                adapter.setMoneyTitle("二级贡献佣金");
                emptyRecycle.setAdapter(adapter);
            }else{
                if(mPresenter.getPageNum()==1) {
                    adapter.setData(list);
                }else{
                    adapter.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setNumAndBonus(String num, String bonus) {
        tvmyfriendnum.setText("累计邀请人数(个)  "+num);
        DecimalFormat dFormat=new DecimalFormat("#0.00");
        // bonus must be numeric text, because Double.parseDouble throws on null or unparseable
        // input. The pattern "#0.00" keeps two decimals and at least one integer digit, so 12.5
        // shows as 12.50 and 0.3 as 0.30.
        tvmyfriendmoney.setText("累计贡献佣金(元)  "+dFormat.format(Double.parseDouble(bonus)));
    }

    private void requestHttpMethod(){
        // Every request path (resume, refresh, load-more) runs both calls in this order; mid tells
        // the presenter whose invitees to load.
        mPresenter.initData(countHttpMethod);
        mPresenter.requestListData(mid);
    }

}
