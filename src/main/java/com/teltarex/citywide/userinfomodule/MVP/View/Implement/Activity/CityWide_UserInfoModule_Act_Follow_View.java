/*
 * Shows the user's followed accounts as a paged list with pull-to-refresh, load-more and an edit
 * mode for unfollowing. getData and pull-to-refresh ask the presenter for page 1, load-more asks
 * for the next page, and onObtainFollowList merges each result into followList, which backs the
 * adapter. In edit mode every row shows a select button that unfollows that account, after which
 * onUnfollow reloads from page 1. The edit button is disabled while a request runs and re-enabled
 * by onRequestComplete or onLoadMoreComplete.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.CircleImageView;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_Follow_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_Follow;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_Follow_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperViewHolder;

/**
 * @desc 我的关注View
 */
@Route(value = "TeltarexCityWideRoute://userInfo/FollowList")
public class CityWide_UserInfoModule_Act_Follow_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_Follow_Contract.Presenter, CityWide_UserInfoModule_Act_Follow_Presenter>
        implements CityWide_UserInfoModule_Act_Follow_Contract.View {


    private TextView edit;
    private ImageView editIcon;
    private EmptyRecyclerView mEmptyRv;
    private CityWide_CommonModule_BasicAdapter<CityWide_UserInfoModule_Bean_Follow> followAdapter;
    private SmartRefreshLayout refreahLayout;
    /**
     * Read by every row bind to show or hide the unfollow button, so toggling it needs a full
     * notifyDataSetChanged.
     */
    private boolean isEditMode = false;
    private TextView num;
    /**
     * One drawable of each kind is built once and set as the background on every row.
     */
    private GradientDrawable yueBgDrawable;
    private GradientDrawable sexBgDrawable;
    /**
     * The list handed to the adapter; it is only cleared and appended to in place, never
     * reassigned after initMyView.
     */
    List<CityWide_UserInfoModule_Bean_Follow> followList;

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_follow_layout);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城 我的关注", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void initMyView() {
        edit = (TextView) findViewById(R.id.CityWide_UserInfoModule_Follow_edit);
        editIcon = (ImageView) findViewById(R.id.CityWide_UserInfoModule_Follow_Edit_Icon);
        mEmptyRv = (EmptyRecyclerView) findViewById(R.id.CityWide_UserInfoModule_Follow_Rv);
        refreahLayout = (SmartRefreshLayout) findViewById(R.id.CityWide_UserInfoModule_Follow_SmartRefreshLayout);
        num = (TextView) findViewById(R.id.CityWide_UserInfoModule_Follow_Edit_Num);

        // Background for the per-row button, with a corner radius taken from R.dimen.x45.
        yueBgDrawable = ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x45), 1, Color.parseColor("#ff4a48"), Color.parseColor("#ff4a48"));
        sexBgDrawable = ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x5), 1, Color.parseColor("#fc6d66"), Color.parseColor("#fc6d66"));
        followList = new ArrayList<>();

    }

    @Override
    protected void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mEmptyRv.setLayoutManager(linearLayoutManager);
        createAdapter();
        mEmptyRv.setAdapter(followAdapter);

        // Inflated without a parent, so the layout params are set by hand to fill the list area.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mEmptyRv.setEmptyView(emptyView);

    }

    @Override
    protected void getData() {
        // Page numbers start at 1; the presenter holds the current page, and the request reads it.
        mPresenter.setCurPage(1);
        mPresenter.getFollowList();
    }


    @Override
    protected void setListeners() {
        refreahLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.setCurPage(1);
                mPresenter.getFollowList();
                // Edit is blocked while a request runs, so edit mode cannot be entered mid-load;
                // onRequestComplete re-enables it.
                edit.setEnabled(false);
            }
        });

        refreahLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the presenter's page before fetching. For example, after page 2 a
                // load-more requests page 3, and the result is appended.
                mPresenter.setCurPage(mPresenter.getCurPage() + 1);
                mPresenter.getFollowList();
                edit.setEnabled(false);
            }
        });


        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode shows the unfollow buttons and turns off refresh and
                // load-more, so the list does not change under them.
                isEditMode = !isEditMode;
                setEditModeView(isEditMode);
            }
        });


        followAdapter.setOnItemClickListener(new OnItemClickListener<CityWide_UserInfoModule_Bean_Follow>() {
            @Override
            public void onItemClick(View itemView, int viewType, int position, List<CityWide_UserInfoModule_Bean_Follow> mData) {
                // Opens the followed user's profile and passes their mid as serverMid in the route
                // query.
                getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/personalDataActivity?serverMid=" + followList.get(position).getMid());
            }
        });


    }

    /**
     * Ends with a full rebind so each row shows or hides its unfollow button.
     */
    private void setEditModeView(boolean isEditMode) {
        if (isEditMode) {
            edit.setText("完成");
            editIcon.setVisibility(View.GONE);
            refreahLayout.setEnableLoadMore(false);
            refreahLayout.setEnableRefresh(false);
        } else {
            edit.setText("编辑");
            editIcon.setVisibility(View.VISIBLE);
            refreahLayout.setEnableLoadMore(true);
            refreahLayout.setEnableRefresh(true);
        }
        followAdapter.notifyDataSetChanged();
    }

    private void createAdapter() {
        // Built once; later calls keep the existing adapter.
        if (followAdapter == null) {
            followAdapter = new CityWide_CommonModule_BasicAdapter<CityWide_UserInfoModule_Bean_Follow>(context, followList, R.layout.citywide_userinfo_item_follow_layout) {
                @Override
                public void onBind(final SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_UserInfoModule_Bean_Follow item) {
                    super.onBind(holder, viewType, layoutPosition, item);

                    // The unfollow button is shown only in edit mode.
                    holder.setVisibility(R.id.isSelected, isEditMode ? View.VISIBLE : View.GONE);

                    holder.setOnClickListener(R.id.isSelected, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The result arrives in onUnfollow, which reloads the list from page
                            // 1.
                            mPresenter.unFollow(item.getMid());
                        }
                    });


                    holder.setText(R.id.citywide_userinfomodule_follow_item_nickname, item.getNickname());

                    holder.setText(R.id.citywide_userinfomodule_follow_item_age, item.getAge() + "");
                    // Any sex value other than "female", null included, gets the male icon.
                    holder.setImageResource(R.id.citywide_userinfomodule_follow_item_sex, "female".equals(item.getSex()) ? R.drawable.citywide_commonmodule_follow_item_female : R.drawable.citywide_commonmodule_follow_item_male);

                    LinearLayout one = (LinearLayout) holder.findViewById(R.id.citywide_userinfomodule_follow_item_one);
                    one.setBackgroundDrawable(sexBgDrawable);

                    CircleImageView icon = (CircleImageView) holder.findViewById(R.id.citywide_userinfomodule_follow_item_icon);
                    CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(item.getIcon(), icon);

                    holder.setText(R.id.citywide_userinfomodule_follow_item_distance, item.getDistance());

                    TextView yue = (TextView) holder.findViewById(R.id.citywide_userinfomodule_follow_item_yue);
                    yue.setBackgroundDrawable(yueBgDrawable);

                    yue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The per-row button opens the same profile page as tapping the row.
                            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/personalDataActivity?serverMid=" + item.getMid());
                        }
                    });

                }
            };
        }
    }

    @Override
    public void onObtainFollowList(List<CityWide_UserInfoModule_Bean_Follow> followList) {
        // Page 1 means a fresh load, so older rows are dropped before the new ones are added.
        if (mPresenter.getCurPage() == 1) {
            this.followList.clear();
        }

        // A page with fewer than 3 items is treated as the last one. For example, 2 results end
        // load-more with no more data, while 3 or more leave it on.
        if (followList.size() < 3) {
            refreahLayout.finishLoadMoreWithNoMoreData();
        }

        this.followList.addAll(followList);

        // The count shows how many rows are loaded so far, not a total from the server.
        num.setText("全部关注 (" + this.followList.size() + ")");

        followAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUnfollow(String msg) {
        // Instead of removing the row locally, the whole list is fetched again from page 1, which
        // also clears it first.
        mPresenter.setCurPage(1);
        mPresenter.getFollowList();
    }

    @Override
    public void onRequestComplete() {
        // Stops the refresh spinner and re-enables the edit button that was disabled when the
        // request started.
        refreahLayout.finishRefresh();
        edit.setEnabled(true);
    }

    @Override
    public void onLoadMoreComplete() {
        // Same as onRequestComplete, but for the load-more footer.
        refreahLayout.finishLoadMore();
        edit.setEnabled(true);
    }
}
