/*
 * Shows one state tab of a skill-management order list, with pull-to-refresh, paging, filter
 * panels and action buttons on each order. The state code comes from the arguments bundle. init
 * starts the presenter, asks it for service categories and for the first page, and the presenter
 * calls back setClassesData, setSkillManageStateData, closeRefresh and
 * setImmediatelyInvitedDetail. The five select fields hold the current filters, are passed in the
 * same order with every list request, and change only when a filter is picked or confirmed; the
 * page number lives in the presenter. EventBus events, registered in onResume and removed in
 * onDestroyView, toggle the invited-state filter panel and force reloads from page 1.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_SkillOrderList;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BussinessModule_Adapter_SkillManage_NoInvite_AllService;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BussinessModule_Adapter_SkillManage_NoInvite_Single_ScreenView;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseNoToolbarFragment;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment.CityWide_BusinessModule_Fra_SkillManageState_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_Bean_InvitedStatueRefresh;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_Bean_TabLayoutItemSelected;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandApplicantInfo;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillImmediatelyInvited;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Fragment.CityWide_BusinessModule_Fra_SkillManageState_Presenter;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog.CityWide_BusinessModule_Dialog_CallPhone;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog.CityWide_BusinessModule_Dialog_SkillOrderConfirm;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment.CityWide_CommonModule_DialogFragment_Img;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project.PublicProject_CommonModule_WangYiYunProjectUtil_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_WangYiYunProjectUtil_Interface;
import com.homemenuviewpager.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 技能管理--状态Fragment---View
 */
public class CityWide_BusinessModule_Fra_SkillManage_State_View extends CityWide_BusinessModule_BaseNoToolbarFragment<CityWide_BusinessModule_Fra_SkillManageState_Contract.Presenter, CityWide_BusinessModule_Fra_SkillManageState_Presenter> implements CityWide_BusinessModule_Fra_SkillManageState_Contract.View {

    private int countHttpMethod = 1;//接口请求次数

    /**
     * Inflated once in setContentView; initMyView and setHasInvitedScreenData find their views
     * through it, so it must be set before either runs.
     */
    View rootView;
    private CityWide_CommonModule_Application application;
    /**
     * Created in init and used only by the send-message button to open a one-to-one chat.
     */
    PublicProject_CommonModule_WangYiYunProjectUtil_Interface mPublicProjectCommonModuleWangYiYunProjectUtilInterface;

    private RelativeLayout mLyPullRecy;
    private EmptyRecyclerView mEmptyRecycle;
    private SmartRefreshLayout mRefreshLayout;
    private DropDownMenu mSkillManageStateDropDownMenu;
    private LinearLayout dropDownMenuLayout;
    private LinearLayout include_has_invite_screen_lay;

    /**
     * Read from the arguments in getBundleValues. "0" shows the dropdown filter menu, "1" lets tab
     * events open the invited-state filter panel, and null or empty makes init and
     * setHasInvitedScreenView return at once.
     */
    String state;//状态码(参数)
    /**
     * The four filters below hold an empty string when unset, which the comments call querying
     * everything. Each request passes them in the fixed order type, sub-category, sex, location.
     */
    private String selectServiceType = "";//选中的服务类型--默认不传(查询全部订单/所有)
    private String selectSex = "";//选中的订单聘请对象--默认不传(查询全部订单/所有)
    private String selectLocation = "";//选中的地点区域--默认不传(查询全部订单/所有)
    private String selectSkillSubCategory = "";//选中的分类--默认不传(查询全部订单/所有)
    /**
     * Unlike the other filters this starts as null, not "". Confirming the invited-state panel
     * replaces it with an option id or "".
     */
    private String selectStatus;//选择的状态--已邀请

    //显示的View集合
    private String[] headers = {"筛选条件", "全部服务"};
    /**
     * Pop-up panels for the dropdown, in the same order as headers: index 0 is the
     * filter-conditions panel, index 1 is the all-services list. initDropDownView appends to this
     * list without clearing it.
     */
    private List<View> popupViews = new ArrayList<>();

    /**
     * The bundle should carry a "state" string; getBundleValues reads it with a default of "0".
     */
    public static Fragment newInstance(Bundle bundle) {
        CityWide_BusinessModule_Fra_SkillManage_State_View fragment = new CityWide_BusinessModule_Fra_SkillManage_State_View();
        fragment.setArguments(bundle);
        return fragment;
    }

    /************************************************************************************************************************************************************/
    /********************************************************************Fragment初始化设置******************************************************************************/
    /************************************************************************************************************************************************************/
    @Override
    protected void initMyView() {
        // All lookups go through rootView, so setContentView must already have inflated it.
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        mLyPullRecy = rootView.findViewById(R.id.lyPullRecy);
        mEmptyRecycle = rootView.findViewById(R.id.emptyRecycle);
        mSkillManageStateDropDownMenu = rootView.findViewById(R.id.skill_manage_state_dropDownMenu);
        include_has_invite_screen_lay = rootView.findViewById(R.id.include_has_invite_screen_lay);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            state = mBundle.getString("state", "0");//状态码
        }
    }

    @Override
    protected View setContentView() {
        // With a null parent, the layout-params attributes on the XML root are not applied; the
        // returned view is sized by whatever container the base class puts it in.
        rootView = inflater.inflate(R.layout.citywide_businessmodule_fragment_skill_manage_state_layout, null);
        return rootView;
    }


    /**
     * The order matters: the presenter is initialised before any request; the recycler gets its
     * layout manager and empty view before the first data arrives and an adapter is attached; the
     * dropdown is not built here but later, when the category list returns through setClassesData.
     */
    @Override
    protected void init() {
        //网易云通信相关
        mPublicProjectCommonModuleWangYiYunProjectUtilInterface = new PublicProject_CommonModule_WangYiYunProjectUtil_Implement();
        // Without a state nothing is set up, and the presenter is left uninitialised.
        if (state == null || state.equals("")) {
            return;
        }
        // Only state "0" shows the dropdown filter menu; every other state hides it.
        if (state != null && state.equals("0")) {
            mSkillManageStateDropDownMenu.setVisibility(View.VISIBLE);
        } else {
            mSkillManageStateDropDownMenu.setVisibility(View.GONE);
        }
        //1、初始化Presenter
        mPresenter.initPresenter();
        //2、获取所有服务分类
        mPresenter.requestClassesList();
        //3、初始化列表布局
        initRecyclerView();
        //4、请求当前Fragment页面对应的列表数据
        mPresenter.requestSkillManageStateData(state, selectServiceType, selectSkillSubCategory, selectSex, selectLocation, selectStatus);
    }

    /**
     * Called from setClassesData once the categories have loaded. The panel builders read the
     * presenter's lists, so those lists must be filled first. Headers and panels are matched by
     * position, with tab 0 for filters and tab 1 for all services.
     */
    private void initDropDownView() {
        popupViews.add(setNoInvitedScreenView());//未约
        popupViews.add(setNoInvitedAllServiceView());//未约
        //Tab标题栏显示-LinearLayout
        dropDownMenuLayout = new LinearLayout(context);
        dropDownMenuLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dropDownMenuLayout.setGravity(Gravity.CENTER);
        dropDownMenuLayout.setBackgroundResource(R.color.white);
        // The tab callbacks set the arrow: an unselected tab gets the plain down arrow in every
        // case, and the selected tab gets the up arrow tinted with the app colour.
        mSkillManageStateDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, dropDownMenuLayout, new DropDownMenu.ConfigTabListener() {
            @Override
            public void setOnConfigTabUnSelectListener(int position, TextView tab) {
                switch (position) {
                    case 0:
                        Drawable drawable1 = ViewUtils.getDrawableSvg(context, R.drawable.citywide_commonmodule_drawable_svg_icon_down);
                        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
                        break;
                    case 1:
                        Drawable drawable = ViewUtils.getDrawableSvg(context, R.drawable.citywide_commonmodule_drawable_svg_icon_down);
                        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        break;
                    default:
                        Drawable drawableDefault = ViewUtils.getDrawableSvg(context, R.drawable.citywide_commonmodule_drawable_svg_icon_down);
                        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDefault, null);
                        break;
                }
            }

            @Override
            public void setOnConfigTabSelectedListener(int position, TextView tab) {
                Drawable drawable1 = ViewUtils.changeSVGColor(context, R.drawable.citywide_commonmodule_drawable_svg_icon_up, getResources().getColor(R.color.citywide_commonmodule_app_color));
                tab.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
            }
        });
    }

    /**
     * Builds the no-data layout with four shortcut buttons that share one background drawable and
     * all send their clicks to this fragment's onClick. The layout is added to the pull container
     * and registered as the list's empty view, so it takes the list's place when there are no
     * items.
     */
    public void initRecyclerView() {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.citywide_businessmodule_include_skillmanage_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Drawable drawable = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x56), 1, context.getResources().getColor(R.color.citywide_commonmodule_divid_color), context.getResources().getColor(R.color.citywide_commonmodule_app_actBg));
        TextView mNoDataPublishSkill = emptyView.findViewById(R.id.no_data_publish_skill);
        mNoDataPublishSkill.setBackgroundDrawable(drawable);
        mNoDataPublishSkill.setOnClickListener(this);
        TextView mNoDataPublishIncreaceCert = emptyView.findViewById(R.id.no_data_publish_increace_cert);
        mNoDataPublishIncreaceCert.setBackgroundDrawable(drawable);
        mNoDataPublishIncreaceCert.setOnClickListener(this);
        TextView mNoDataPublishIncreacePhoto = emptyView.findViewById(R.id.no_data_publish_increace_photo);
        mNoDataPublishIncreacePhoto.setBackgroundDrawable(drawable);
        mNoDataPublishIncreacePhoto.setOnClickListener(this);
        TextView mNoDataPublishIncreaceVideo = emptyView.findViewById(R.id.no_data_publish_increace_video);
        mNoDataPublishIncreaceVideo.setBackgroundDrawable(drawable);
        mNoDataPublishIncreaceVideo.setOnClickListener(this);
        mLyPullRecy.addView(emptyView);
        //无数据时显示的布局
        mEmptyRecycle.setEmptyView(emptyView);
        //设置布局管理器
        mEmptyRecycle.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Both listeners send the current filters unchanged. Refresh resets the presenter page to 1;
     * load-more raises it by one before asking, and closeRefresh later uses that page number to
     * decide how to finish.
     */
    @Override
    protected void setListeners() {
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.setPageNum(1);
                mPresenter.requestSkillManageStateData(state, selectServiceType, selectSkillSubCategory, selectSex, selectLocation, selectStatus);
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with page 2 loaded, load-more sets page 3 and requests it; the
                // response is then appended, not replacing the list.
                int classGoods_page = mPresenter.getPageNum();
                classGoods_page += 1;
                mPresenter.setPageNum(classGoods_page);
                mPresenter.requestSkillManageStateData(state, selectServiceType, selectSkillSubCategory, selectSex, selectLocation, selectStatus);
            }
        });


    }

    /**
     * Page 1 means a refresh just finished, so the no-more-data flag is cleared and load-more
     * works again. On later pages, loading stops for good when the adapter's count is not a whole
     * multiple of PAGING_SIZE, or when the last response was empty. With a page size of 10, 25
     * items leaves remainder 5 and stops; 30 items stops only if the last response had 0 rows.
     */
    @Override
    public void closeRefresh() {
        if (mPresenter.getPageNum() == 1) {
            //下拉刷新--关闭刷新
            mRefreshLayout.finishRefresh();
            // Clears any earlier finishLoadMoreWithNoMoreData so that paging can resume after a
            // pull-down refresh.
            mRefreshLayout.setNoMoreData(false);
        } else {
            // lastPageSize is set in setSkillManageStateData before this runs; its starting value
            // of -1 never counts as empty here.
            if (skillOrderListAdapter != null && (skillOrderListAdapter.getCount() % CityWide_CommonModule_PublicMsg.PAGING_SIZE > 0
                    || lastPageSize == 0)) {//不足一页，没有更多数据
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
    }


    @Override
    public void onResume() {
        // The isRegistered guard is needed because EventBus rejects a second registration of the
        // same subscriber, and onResume runs each time the fragment returns.
        super.onResume();
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // After a 300 ms delay, each resume reloads page 1 with the current filters, so changes
        // made on other screens show up.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mPresenter.setPageNum(1);
                mPresenter.requestSkillManageStateData(state, selectServiceType, selectSkillSubCategory, selectSex, selectLocation, selectStatus);
            }
        }, 300);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onResume, so events stop once the view is gone.
        super.onDestroyView();
        //移除EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * When the tab becomes visible and no adapter exists yet, a delayed request is sent without
     * resetting the page. The invited-state panel is then rebound on every visible call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (skillOrderListAdapter == null) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mPresenter.requestSkillManageStateData(state, selectServiceType, selectSkillSubCategory, selectSex, selectLocation, selectStatus);//保证技能管理--列表数据展示
                    }
                }, 300);
            }
            // Looks up views in rootView, so this depends on the view having been inflated by the
            // time the visibility hint changes.
            setHasInvitedScreenView();

        }
    }

    /**
     * Returns when no state was given, and otherwise fills in the invited-state filter panel.
     */
    private void setHasInvitedScreenView() {
        if (state == null || state.equals("")) {
            return;
        }
        //设置"已邀约"筛选布局
        setHasInvitedScreenData();
    }

    /*********************************************************************************************************************/
    /****************************************************************已约单************************************************/
    /*********************************************************************************************************************/

    private CityWide_BusinessModule_Adapter_SkillOrderList skillOrderListAdapter;//技能订单列表适配器
    // Number of items in the most recent response, -1 until one arrives.
    private int lastPageSize = -1;

    @Override
    public void setSkillManageStateData(List<CityWide_BusinessModule_Bean_DemandApplicantInfo> skillOrderList) {
        // A null list counts as 0 rows, so closeRefresh treats it as the end of paging even though
        // nothing else changes.
        lastPageSize = skillOrderList == null ? 0 : skillOrderList.size();
        if (skillOrderList == null || skillOrderList.size() < 0) {
            return;
        }
        // The first response creates the adapter and its button callbacks and attaches it,
        // whatever the page number. Later responses replace the data on page 1 and append on other
        // pages.
        if (skillOrderListAdapter == null) {
            skillOrderListAdapter = new CityWide_BusinessModule_Adapter_SkillOrderList(context, skillOrderList, new CityWide_BusinessModule_Adapter_SkillOrderList.OnItemActionButClick() {
                @Override
                public void onInvitedBntClick(CityWide_BusinessModule_Bean_DemandApplicantInfo skillOrder) {//立即邀请
                    //1、调用申请详情接口
                    String requireId = skillOrder.getRequireId();
                    mPresenter.requestImmediatelyInvitedDetail(requireId);
                }

                @Override
                public void shareMakeMoneyBntClick(CityWide_BusinessModule_Bean_DemandApplicantInfo skillOrder) {//分享赚钱

                }

                @Override
                public void payBondBntClick() {//交保证金
                    // Opens the low-balance dialog that leads to recharging.
                    payBondDialog();
                }

                @Override
                public void sendMessageBntClick(CityWide_BusinessModule_Bean_DemandApplicantInfo skillOrder) {//发消息
                    //1、跳转会话--发起单聊
                    mPublicProjectCommonModuleWangYiYunProjectUtilInterface.intentWangYiCommunicationP2P(context, "TC_" + skillOrder.getServiceMid());
                }

                @Override
                public void callFreeBntClick(CityWide_BusinessModule_Bean_DemandApplicantInfo skillOrder) {//免费打电话
                    //弹框--提示
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("skillOrderBean", skillOrder);
                    CityWide_BusinessModule_Dialog_CallPhone.getInstance(bundle).show(((Activity) context).getFragmentManager(), null);
                }
            });

            skillOrderListAdapter.setState(state);//设置页面状态
            //设置适配器
            mEmptyRecycle.setAdapter(skillOrderListAdapter);
        } else {
            // Page 1 replaces the data, as after a refresh or a filter change; any other page adds
            // the rows to the end. The state is set again in both cases.
            if (mPresenter.getPageNum() == 1) {
                skillOrderListAdapter.setData(skillOrderList);
                skillOrderListAdapter.setState(state);//设置页面状态
            } else {
                skillOrderListAdapter.addAll(skillOrderList);
                skillOrderListAdapter.setState(state);//设置页面状态
            }
            //通知适配器进行刷新
            skillOrderListAdapter.notifyDataSetChanged();
        }
    }

    /*********************************************************************************************************************/
    /****************************************************************View视图点击事件************************************************/
    /*********************************************************************************************************************/
    /**
     * 视图点击处理
     */
    @Override
    public void onClick(View v) {
        // Handles the four empty-list shortcut buttons by view id. Only the service-type route
        // gets a bundle, with pageType set to "serviceType". The personal-data route adds the user
        // id to the route and is skipped when there is no user info or no id.
        super.onClick(v);
        Bundle bundle = new Bundle();
        if (v.getId() == R.id.no_data_publish_skill) {
            bundle.putString("pageType", "serviceType");
            getIntentTool().intent_destruction_other_activity_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/serviceTypeActivity", bundle);
        } else if (v.getId() == R.id.no_data_publish_increace_cert) {
            getIntentTool().intent_destruction_other_activity_RouterTo(context, "TeltarexCityWideRoute://userInfo/AuthenticationCenterActivity");
        } else if (v.getId() == R.id.no_data_publish_increace_photo) {
            // The application instance is read at click time, so the current logged-in user's id
            // is used.
            application = CityWide_CommonModule_Application.getInstance();
            if (application.getUseInfoVo() != null && application.getUseInfoVo().getUserId() != null) {
                getIntentTool().intent_destruction_other_activity_RouterTo(context, "TeltarexCityWideRoute://userInfo/personalDataActivity?serverMid=" + application.getUseInfoVo().getUserId());
            }
        } else if (v.getId() == R.id.no_data_publish_increace_video) {
            getIntentTool().intent_destruction_other_activity_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/mySkillActivity");//我的技能
        }

    }


    /*********************************************************************************************************************/
    /****************************************************************设置筛选栏------View************************************************/
    /*********************************************************************************************************************/
    CityWide_BussinessModule_Adapter_SkillManage_NoInvite_Single_ScreenView classeAdapter;
    /**
     * These screen adapters are created lazily and only once, and are reused if a panel is
     * rebuilt. Selections therefore live in the adapters, and the select fields change only when
     * confirmed.
     */
    CityWide_BussinessModule_Adapter_SkillManage_NoInvite_Single_ScreenView sexAdapter;
    CityWide_BussinessModule_Adapter_SkillManage_NoInvite_Single_ScreenView locationAdapter;
    /**
     * Fills the invited-state grid in the panel opened by tab events.
     */
    CityWide_BussinessModule_Adapter_SkillManage_NoInvite_Single_ScreenView hasInvitedStateAdapter;//已约--状态筛选适配器
    /**
     * List adapter for the all-services panel; its checked item supplies selectServiceType.
     */
    CityWide_BussinessModule_Adapter_SkillManage_NoInvite_AllService allServiceAdapter;

    /**
     * Presenter callback after the category list has loaded; it builds the dropdown tabs and their
     * panels.
     */
    @Override
    public void setClassesData() {//设置标题布局数据
        //1、设置未约服务类型筛选规则
        initDropDownView();
    }

    /**
     * Builds the all-services pop-up. Picking an item marks it, closes the menu and stores its
     * option id, but sends no request. The new type takes effect with the next refresh, load-more,
     * confirm or resume.
     */
    private View setNoInvitedAllServiceView() {
        //1、NoInvited-数据
        View noInviteAllServiceView = inflater.inflate(R.layout.citywide_businessmodule_skillmanage_no_invited_all_service_type_layout, null);
        ListView mSkillManageNoInvitedAllServiceListview = noInviteAllServiceView.findViewById(R.id.skill_manage_no_invited_all_service_listview);
        if (allServiceAdapter == null) {
            allServiceAdapter = new CityWide_BussinessModule_Adapter_SkillManage_NoInvite_AllService(context, mPresenter.getAllServiceList());
        }
        mSkillManageNoInvitedAllServiceListview.setAdapter(allServiceAdapter);
        //选中服务类型并关闭下拉框
        mSkillManageNoInvitedAllServiceListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item must be marked before getCheckItem is read below, since that read
                // returns the marked item.
                allServiceAdapter.setCheckItem(i);

                mSkillManageStateDropDownMenu.closeMenu();
                selectServiceType = allServiceAdapter.getCheckItem().getOptionId();
                L.e("tag", selectServiceType + "选中服务类型==" + allServiceAdapter.getCheckItem().getOptionName());
            }
        });
        return noInviteAllServiceView;
    }

    /**
     * Builds the filter-conditions panel with three grids for category, sex and location, plus
     * reset and confirm buttons. The category adapter is created only when the presenter has a
     * non-empty category list; otherwise classeAdapter stays null and confirming sends an empty
     * sub-category.
     */
    private View setNoInvitedScreenView() {
        //1、NoInvited-数据
        View noInviteSrceenView = inflater.inflate(R.layout.citywide_businessmodule_skillmanage_no_invited_screen_layout, null);
        GridView mSkillmanageNoInviteScreenClassGridview = noInviteSrceenView.findViewById(R.id.skillmanage_no_invite_screen_class_gridview);
        //设置适配器
        if (classeAdapter == null && mPresenter.getClassesList() != null && mPresenter.getClassesList().size() > 0) {
            classeAdapter = new CityWide_BussinessModule_Adapter_SkillManage_NoInvite_Single_ScreenView(context, mPresenter.getClassesList());
        }
        mSkillmanageNoInviteScreenClassGridview.setAdapter(classeAdapter);
        mSkillmanageNoInviteScreenClassGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The category grid uses the setCheckCancleItem/getCheckCancleItem pair, while sex
                // and location use setCheckItem/getCheckItem.
                classeAdapter.setCheckCancleItem(i);
            }
        });
        //2、性别
        GridView mSkillmanageNoInviteScreenSexGridview = noInviteSrceenView.findViewById(R.id.skillmanage_no_invite_screen_sex_gridview);
        if (sexAdapter == null) {
            sexAdapter = new CityWide_BussinessModule_Adapter_SkillManage_NoInvite_Single_ScreenView(context, mPresenter.getSexList());
        }
        mSkillmanageNoInviteScreenSexGridview.setAdapter(sexAdapter);
        mSkillmanageNoInviteScreenSexGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                sexAdapter.setCheckItem(i);
            }
        });
        //3、地区
        GridView mSkillmanageNoInviteScreenLocationGridview = noInviteSrceenView.findViewById(R.id.skillmanage_no_invite_screen_location_gridview);
        TextView mSkillmanageNoInviteScreenResetBnt = noInviteSrceenView.findViewById(R.id.skillmanage_no_invite_screen_reset_bnt);//重置
        mSkillmanageNoInviteScreenResetBnt.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x56), 1, context.getResources().getColor(R.color.citywide_commonmodule_app_text_gray1), context.getResources().getColor(R.color.white)));
        TextView mSkillmanageNoInviteScreenSureBnt = noInviteSrceenView.findViewById(R.id.skillmanage_no_invite_screen_sure_bnt);//确认
        mSkillmanageNoInviteScreenSureBnt.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x56), 1, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.citywide_commonmodule_app_color)));
        if (locationAdapter == null) {
            locationAdapter = new CityWide_BussinessModule_Adapter_SkillManage_NoInvite_Single_ScreenView(context, mPresenter.getLocationList());
        }
        mSkillmanageNoInviteScreenLocationGridview.setAdapter(locationAdapter);
        mSkillmanageNoInviteScreenLocationGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                locationAdapter.setCheckItem(i);
            }
        });
        // Reset marks no item in each adapter (-1) but leaves the select fields alone; the filters
        // in use change only when confirm is pressed.
        mSkillmanageNoInviteScreenResetBnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置-筛选条件
                sexAdapter.setCheckItem(-1);
                locationAdapter.setCheckItem(-1);
                if (classeAdapter != null) {
                    classeAdapter.setCheckItem(-1);
                }
            }
        });
        // Confirm copies the checked sex, location and category ids into the fields, closes the
        // menu, resets to page 1 and reloads. It also sends the service type chosen in the other
        // panel.
        mSkillmanageNoInviteScreenSureBnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认-设置-筛选条件-拼装条件
                if (sexAdapter != null) {
                    selectSex = sexAdapter.getCheckItem().getOptionId();
                    L.e("tag", selectSex + "sex" + sexAdapter.getCheckItem().getOptionName());
                }
                if (locationAdapter != null) {
                    selectLocation = locationAdapter.getCheckItem().getOptionId();
                    L.e("tag", selectLocation + "location" + locationAdapter.getCheckItem().getOptionName());

                }
                // When the category adapter is missing or has nothing checked, the sub-category
                // filter is cleared to "".
                if (classeAdapter != null && classeAdapter.getCheckCancleItem() != null) {
                    selectSkillSubCategory = classeAdapter.getCheckCancleItem().getOptionId();
                    L.e("tag", selectSkillSubCategory + "--classeAdapter--" + classeAdapter.getCheckCancleItem().getOptionName());
                } else {
                    selectSkillSubCategory = "";//无分类
                }
                //关闭下拉框
                mSkillManageStateDropDownMenu.closeMenu();

                mPresenter.setPageNum(1);
                //请求技能管理页面状态对应页码的数据
                mPresenter.requestSkillManageStateData(state, selectServiceType, selectSkillSubCategory, selectSex, selectLocation, selectStatus);
            }
        });
        return noInviteSrceenView;
    }

    /**
     * Wires the invited-state panel, which sits in the fragment layout and is not part of the
     * dropdown. Reset clears the check, confirm applies the status and reloads page 1, and the
     * close view only hides the panel. The listeners are rebound each time this runs.
     */
    private void setHasInvitedScreenData() {
        //设置"已邀约"- 状态筛选
        if (hasInvitedStateAdapter == null) {
            hasInvitedStateAdapter = new CityWide_BussinessModule_Adapter_SkillManage_NoInvite_Single_ScreenView(context, mPresenter.getHasInvitedStateList());
        }
        NoScrollGridView mSkillmanageHasInviteScreenStateGridview = rootView.findViewById(R.id.skillmanage_has_invite_screen_state_gridview);//状态
        mSkillmanageHasInviteScreenStateGridview.setAdapter(hasInvitedStateAdapter);
        mSkillmanageHasInviteScreenStateGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                hasInvitedStateAdapter.setCheckItem(i);
            }
        });
        TextView mSkillmanageHasInviteScreenResetBnt = rootView.findViewById(R.id.skillmanage_has_invite_screen_reset_bnt);//重置
        mSkillmanageHasInviteScreenResetBnt.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x56), 1, context.getResources().getColor(R.color.citywide_commonmodule_app_text_gray1), context.getResources().getColor(R.color.white)));
        mSkillmanageHasInviteScreenResetBnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the adapter's check is cleared; selectStatus keeps its old value until
                // confirm.
                hasInvitedStateAdapter.setCheckCancleItem(-1);
            }
        });
        TextView mSkillmanageHasInviteScreenSureBnt = rootView.findViewById(R.id.skillmanage_has_invite_screen_sure_bnt);//确认
        mSkillmanageHasInviteScreenSureBnt.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x56), 1, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.citywide_commonmodule_app_color)));
        mSkillmanageHasInviteScreenSureBnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasInvitedStateAdapter != null) {
                    // With no checked item the status filter becomes "", which replaces the
                    // initial null.
                    if (hasInvitedStateAdapter != null && hasInvitedStateAdapter.getCheckCancleItem() != null) {
                        selectStatus = hasInvitedStateAdapter.getCheckCancleItem().getOptionId();
                        L.e("tag", selectStatus + "--hasInvitedStateAdapter--" + hasInvitedStateAdapter.getCheckCancleItem().getOptionName());
                    } else {
                        selectStatus = "";
                    }
                    //切换LayoutVisibility
                    include_has_invite_screen_lay.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);


                    mPresenter.setPageNum(1);
                    //请求技能管理页面状态对应页码的数据
                    mPresenter.requestSkillManageStateData(state, selectServiceType, selectSkillSubCategory, selectSex, selectLocation, selectStatus);
                }
            }
        });
        // Closing hides the panel without changing selectStatus or sending a request.
        LinearLayout mSkillmanageHasInviteScreenCloseView = rootView.findViewById(R.id.skillmanage_has_invite_screen_close_view);//收缩控件
        mSkillmanageHasInviteScreenCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换LayoutVisibility
                include_has_invite_screen_lay.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    //支付保证金--余额不足，弹框处理
    private void payBondDialog() {
        // Builds the reminder dialog from an icon, a message and the cancel and confirm labels.
        CityWide_CommonModule_DialogFragment_Img dialogFragment_img = CityWide_CommonModule_DialogFragment_Img.getInstance(R.drawable.citywide_commonmodule_dialog_remind, "亲，您的砖石余额不足", "", "123", "取消", "去充值", true);
        dialogFragment_img.setOnCancelListener(new CityWide_CommonModule_DialogFragment_Img.OnCancelListener() {
            @Override
            public void OnCance(View view) {
                // Cancel only dismisses; the dialog reference is captured by both listeners.
                dialogFragment_img.dismiss();
            }
        });

        dialogFragment_img.setOnConfirmListener(new CityWide_CommonModule_DialogFragment_Img.OnConfirmListener() {
            @Override
            public void OnConfirm(View view) {
                // Confirm opens the recharge screen, then dismisses the dialog.
                getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/RechargeActivity");
                dialogFragment_img.dismiss();
            }
        });
        // Shown through this fragment's own FragmentManager under a fixed tag.
        dialogFragment_img.show(getFragmentManager(), "CityWide_CommonModule_DialogFragment_Img");
    }


    /*********************************************************************************************************************/
    /********************************************************已约(立即邀请)************************************************/
    /*********************************************************************************************************************/
    /**
     * 设置立即邀约详情
     *
     * @param immediatelyInvitedDetail 立即邀约详情
     */
    @Override
    public void setImmediatelyInvitedDetail(CityWide_BusinessModule_Bean_SkillImmediatelyInvited immediatelyInvitedDetail) {//立即邀约（申请）
        //弹出立即邀约-详情对话框
        Bundle bundle = new Bundle();
        // Called by the presenter after requestImmediatelyInvitedDetail. The confirm dialog reads
        // the detail from the key "immediatelyInvitedDetail", and context must be an Activity for
        // the cast.
        bundle.putParcelable("immediatelyInvitedDetail", immediatelyInvitedDetail);
        CityWide_BusinessModule_Dialog_SkillOrderConfirm.getInstance(bundle).show(((Activity) context).getFragmentManager(), null);
    }

    /*********************************************************TabLayout被点击消息***************************************************/
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void tabLayoutItemSelectedListener(CityWide_BusinessModule_Bean_TabLayoutItemSelected itemSelected) {
        //筛选-已邀约--筛选框显示与隐藏
        if (Textutils.checkStringNoNull(state) && state.equals("1") && itemSelected.getClickItemIndex() == 1) {
            // Only in state "1" does selecting tab index 1 toggle the invited-state panel; every
            // other event or state forces it hidden. With POSTING the handler runs on the thread
            // that posted the event, and because it changes views that thread must be the main
            // thread.
            include_has_invite_screen_lay.setVisibility(include_has_invite_screen_lay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // The list is hidden while the panel is open and shown again when it closes, so only
            // one of the two is visible at a time.
            if (include_has_invite_screen_lay.getVisibility() == View.VISIBLE) {
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other tab or state closes the panel and makes sure the list is visible.
            include_has_invite_screen_lay.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);


        }

    }

    /**
     * 邀约状态变化--刷新列表数据
     *
     * @param invitedStatueRefresh 刷新消息
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void invitedStatueChangeListener(CityWide_BusinessModule_Bean_InvitedStatueRefresh invitedStatueRefresh) {
        // A reload happens only when the event carries a true refresh flag. It reuses the current
        // filters and starts again from page 1.
        if (invitedStatueRefresh != null && invitedStatueRefresh.isRefresh()) {
            mPresenter.setPageNum(1);
            mPresenter.requestSkillManageStateData(state, selectServiceType, selectSkillSubCategory, selectSex, selectLocation, selectStatus);
        }
    }
}
