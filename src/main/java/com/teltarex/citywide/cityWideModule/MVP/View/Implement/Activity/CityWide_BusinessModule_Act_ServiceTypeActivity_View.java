/*
 * Runs a two-pane service type picker: parent categories in a RecyclerView on the left and a
 * ListView on the right, both fed the same parent type list that the presenter delivers to
 * setServiceType after init requests it. Tapping a left item jumps the right list to the same
 * index, and scrolling the right list updates a floating header and moves the left highlight. The
 * pageType bundle value picks the title and, unless it is "publishDemand", each onResume asks the
 * presenter for the skill limit, which may lead to setSkillLimitDialog. A published-skill event
 * closes the page.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_ChildServiceTypeList;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_ParentServiceTypeList;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_ServiceTypeActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_PublicSkillSuccess_EventBus;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ParentServiceType;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_ServiceTypeActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.utlis.lib.L;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择服务类型页面
 */
@Route(value = "TeltarexCityWideRoute://TeltarexCityWide/serviceTypeActivity",
        interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWide_BusinessModule_Act_ServiceTypeActivity_View
        extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_ServiceTypeActivity_Contract.PresenterCityWide,
        CityWide_BusinessModule_Act_ServiceTypeActivity_Presenter>
        implements CityWide_BusinessModule_Act_ServiceTypeActivity_Contract.ViewCityWide {

    private RecyclerView mItemServiceParentTypeListview;
    private TextView mItemServiceChildTypeParentNameHead;
    private ListView mItemServiceChildTypeListview;
    // Both adapters are built from the same list, so index i in the left pane and index i in the
    // right pane refer to the same parent type.
    private CityWide_BusinessModule_Adapter_ParentServiceTypeList parentServiceTypeListAdapter;
    private CityWide_BusinessModule_Adapter_ChildServiceTypeList childServiceTypeListAdapter;

    boolean isLeftOperation = false;
    private String pageType;

    @Override
    protected void initMyView() {

        mItemServiceParentTypeListview = (RecyclerView) findViewById(R.id.item_service_parent_type_listview);
        mItemServiceChildTypeParentNameHead = (TextView) findViewById(R.id.item_service_child_type_parent_name_head);
        mItemServiceChildTypeListview = (ListView) findViewById(R.id.item_service_child_type_listview);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // A bundle without the key falls back to "publishDemand", which selects the demand
            // title and skips the skill limit check.
            pageType = mBundle.getString("pageType", "publishDemand");
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_service_type_layout);
    }

    @Override
    protected void init() {
        mPresenter.initP();

        // Only the request is started here; the list arrives later through setServiceType.
        mPresenter.requestServiceType();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the limit is checked again each time the
        // user comes back to this page.
        if (!pageType.equals("publishDemand")) {
            //技能数量限制请求
            mPresenter.requestSkillLimit();
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        if (pageType.equals("publishDemand")) {
            setActionbarBar("同城 • 发布需求", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);

        } else {
            setActionbarBar("同城 • 发布技能", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setServiceType(final List<CityWide_BusinessModule_Bean_ParentServiceType> parentServiceTypeList) {

        // Adapters are created only on the first call; later calls reuse them and only reattach
        // them and their listeners.
        if (parentServiceTypeListAdapter == null) {
            parentServiceTypeListAdapter = new CityWide_BusinessModule_Adapter_ParentServiceTypeList(context, parentServiceTypeList);
            mItemServiceParentTypeListview.setLayoutManager(new LinearLayoutManager(context));
        }
        mItemServiceParentTypeListview.setAdapter(parentServiceTypeListAdapter);
        parentServiceTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position, List mData) {
                // Marks the tapped row and redraws the left pane, then jumps the right list to the
                // same index, which relies on the two lists sharing one index order.
                parentServiceTypeListAdapter.setCheckedPosition(position);
                parentServiceTypeListAdapter.notifyDataSetChanged();
                mItemServiceChildTypeListview.setSelection(position);

            }
        });


        if (childServiceTypeListAdapter == null) {
            childServiceTypeListAdapter = new CityWide_BusinessModule_Adapter_ChildServiceTypeList(context, parentServiceTypeList, getIntentTool());
            childServiceTypeListAdapter.setPageType(pageType);
        }
        mItemServiceChildTypeListview.setAdapter(childServiceTypeListAdapter);
        childServiceTypeListAdapter.notifyDataSetHasChanged();
        mItemServiceChildTypeListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Remembers the latest scroll state so onScroll can tell an idle list from one being
            // dragged or flung.
            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The header always shows the parent name of the first visible right row, whatever
                // the scroll state.
                CityWide_BusinessModule_Bean_ParentServiceType mServiceType = childServiceTypeListAdapter.getItem(firstVisibleItem);
                String parentName = mServiceType.getParentServiceTypeName();


                mItemServiceChildTypeParentNameHead.setVisibility(View.VISIBLE);
                mItemServiceChildTypeParentNameHead.setText(parentName);
                // When idle, nothing beyond the header changes; only drag or fling scrolling moves
                // the left highlight.
                if (scrollState == SCROLL_STATE_IDLE) {
                } else {
                    int current = firstVisibleItem;
                    L.e("checkedPosition", "onScroll: " + current
                            + "firstVisibleItem---" + firstVisibleItem
                            + "visibleItemCount---" + visibleItemCount
                            + "totalItemCount---" + totalItemCount);
                    // Skips repeated callbacks for the same top row. For example, while row 3
                    // stays on top, onScroll fires many times with 3, but only the first change
                    // from 2 to 3 gets past this check.
                    if (currentItem == current || current < 0) {
                        return;
                    }
                    currentItem = current;

                    // The layout manager is read only for the log line below.
                    LinearLayoutManager linearManager = (LinearLayoutManager) mItemServiceParentTypeListview.getLayoutManager();
                    L.e("checkedPosition", "getLastVisiblePosition: " + linearManager.findLastVisibleItemPosition());

                    parentServiceTypeListAdapter.setCheckedPosition(currentItem);
                    // The smooth scroll is posted to the handler's queue, so it runs after this
                    // scroll callback returns rather than inside it.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            mItemServiceParentTypeListview.smoothScrollToPosition(currentItem);
                        }
                    });

                    // Redraws the left pane so the new checked position set above becomes visible.
                    parentServiceTypeListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    // Built once in setSkillLimitDialog and shown again on later calls.
    AlertDialog alertDialog;
    // Index of the right row last synced to the left pane; it starts at 0, so scrolling while row
    // 0 is on top causes no update.
    int currentItem;

    @Override
    public void setSkillLimitDialog() {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您发布的技能已达上限。")
                    .setPositiveButton("技能管理", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/mySkillActivity");
                            // Both buttons finish this page; the positive one opens skill
                            // management first.
                            FinishA();
                        }
                    })
                    .setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    FinishA();
                                }
                            }).create();
        }

        // Not cancelable, so back or an outside touch cannot dismiss it and the user must pick one
        // of the two buttons, each of which closes the page.
        alertDialog.setCancelable(false);
        alertDialog.show();

        // AlertDialog creates its buttons only once shown, so getButton is called after show and
        // the colors are reapplied on every display.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(this.getResources().getColor(com.teltarex.citywide.userinfomodule.R.color.citywide_commonmodule_app_color));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(this.getResources().getColor(com.teltarex.citywide.userinfomodule.R.color.citywide_commonmodule_app_text_normal_color));

    }

    /**
     * 发布技能成功的eventbus
     *
     * @param bindSuccessEventBus
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void userBindSucess(CityWide_BusinessModule_PublicSkillSuccess_EventBus bindSuccessEventBus) {
        // With POSTING mode this runs on the thread that posted the event, closing the picker once
        // a skill has been published.
        this.finish();
    }
}
