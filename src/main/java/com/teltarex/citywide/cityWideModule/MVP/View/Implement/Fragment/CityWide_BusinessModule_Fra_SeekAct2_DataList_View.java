/*
 * Shows a paged list of service providers found for a search keyword, with a three-tab drop-down
 * filter above it: sort order, a panel of five radio-button conditions, and service type. Filter
 * choices live in fields: two selected option beans and five condition strings. The contract
 * getters expose the beans, and getDataList sends the keyword and strings. Each filter change
 * closes the menu and calls autoRefresh, whose listener resets the page index to 1 and requests
 * data; setServiceList then replaces or appends rows. setAdditionals builds the menu and issues
 * the first request. The remind button leads to a fee dialog whose confirm enables the online
 * reminder and marks the bean.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_HomeService;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_ServicePicture;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BussinessModule_Adapter_SkillManage_NoInvite_AllService;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseFragment;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment.CityWide_BusinessModule_Fra_SeekAct2_DataList_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOption;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SearchSkillList;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Fragment.CityWide_BusinessModule_Fra_SeekAct2_DataList_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CityHomeServiceBean;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Dialog.CityWide_CommonModule_Dialog_PictureBrowser;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment.CityWide_CommonModule_DialogFragment_Img;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * Implements the view side of the search contract; mPresenter, public_view, inflater, context and
 * intentTool are not declared here and come from the base fragment.
 */
public class CityWide_BusinessModule_Fra_SeekAct2_DataList_View extends CityWide_BusinessModule_BaseFragment<CityWide_BusinessModule_Fra_SeekAct2_DataList_Contract.Presenter, CityWide_BusinessModule_Fra_SeekAct2_DataList_Presenter> implements CityWide_BusinessModule_Fra_SeekAct2_DataList_Contract.View {
    private DropDownMenu mDropDownMenu;
    SmartRefreshLayout smartRefreshLayout;
    EmptyRecyclerView recyclerView;
    /**
     * Order matters: the menu pairs these views with the header list by index, so sort list,
     * condition panel and service list must match the header order.
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * Stays null until a sort row is tapped, which makes getSelectSortord return an empty string.
     */
    CityWide_BusinessModule_Bean_DemandOption selectSortBean;
    /**
     * Both option lists use the same adapter class; each adapter is built once in setAdditionals
     * and then reused.
     */
    CityWide_BussinessModule_Adapter_SkillManage_NoInvite_AllService allSortsAdapter;
    CityWide_BussinessModule_Adapter_SkillManage_NoInvite_AllService allServiceAdapter;
    /**
     * Created by the first setServiceList call; later results go through replaceAll or addAll
     * instead of a new adapter.
     */
    CityWide_BusinessModule_Adapter_HomeService homeServiceAdapter;
    CityWide_BusinessModule_Bean_DemandOption selectServiceBean;
    /**
     * Assigned in initPopview; confirm reads the tag of the checked button in each group.
     */
    RadioGroup sexGroup;
    RadioGroup ageGroup;
    RadioGroup distGroup;
    RadioGroup authGroup;
    RadioGroup mediaGroup;
    /**
     * An empty string means no condition; values change only on reset (back to empty) or on
     * confirm (copied from radio tags).
     */
    String sexStrType = "";
    String ageStrType = "";
    String distStrType = "";
    String authStrType = "";
    String mediaStrType = "";
    /**
     * Set from the arguments in setContentView and replaced by setKeywordNew.
     */
    private String keyword;
    /**
     * Content view handed to the drop-down menu, made transparent and half opaque in
     * setAdditionals.
     */
    private LinearLayout dropDownMenuLayout;
    /**
     * Built lazily on the first dialog confirm and kept for later login checks.
     */
    private CityWide_CommonModule_ProjectUtil_Interface commonProjectUtilInterface;

    /**
     * Stores the keyword in the fragment arguments under "keyword", the key setContentView reads
     * back, so it survives the platform recreating the fragment.
     */
    public static Fragment newInstance(String keyword) {
        CityWide_BusinessModule_Fra_SeekAct2_DataList_View fragment = new CityWide_BusinessModule_Fra_SeekAct2_DataList_View();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initMyView() {
        // Looks up the menu, refresh layout and list inside public_view, the root the base
        // fragment keeps for this layout.
        mDropDownMenu = (DropDownMenu) public_view.findViewById(R.id.dropDownMenu);
        smartRefreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.citywideBusinessModuleFraSeekAct_smartRefreshLayout);
        recyclerView = (EmptyRecyclerView) public_view.findViewById(R.id.citywideBusinessModuleFraSeekAct_dataRecyclerView);
        // Inflated without a parent, so it carries no layout params; the next line gives it
        // full-size params before it becomes the list's empty view.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.citywide_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        recyclerView.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected View setContentView() {
        // Reads the keyword before the layout is inflated, so it is set before any request is
        // built.
        keyword = getArguments().getString("keyword");
        L.e("keyword", keyword);
        return inflater.inflate(R.layout.citywide_businessmodule_fragment_seekact_datalist_layout, null);
    }

    @Override
    protected void init() {
    }

    /**
     * Replaces the search term and triggers autoRefresh, whose listener resets to page 1, so old
     * results are replaced rather than appended; the view must already be created.
     */
    public void setKeywordNew(String keywordNew) {
        this.keyword = keywordNew;
        smartRefreshLayout.autoRefresh();
    }

    /**
     * The page index is kept by the presenter, and sort and service type are not passed here but
     * read through the contract getters. For example, after confirming a sex condition, sexStrType
     * holds that button's tag while the other four stay as they were.
     */
    public void getDataList() {
        mPresenter.requestService(mPresenter.getRequestServiceParams(keyword, sexStrType, ageStrType, distStrType, authStrType, mediaStrType, ""));
    }

    @Override
    protected void setListeners() {
        // Setting page 1 before requesting makes setServiceList treat the reply as a first page,
        // finishing the refresh and replacing rows.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.setCurrentPageIndex(1);
                getDataList();
            }
        });
        // The page index is raised before the request; from page 2 it becomes 3, so setServiceList
        // appends rows and finishes load-more.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.setCurrentPageIndex(mPresenter.getCurrentPageIndex() + 1);
                getDataList();
            }
        });
    }

    @Override
    protected void setTitleBar() {
    }

    /**
     * Builds the three popups in header order, installs them in the drop-down menu and then fires
     * the first data request with the current filter fields.
     */
    @Override
    public void setAdditionals(List<String> headers, final List<CityWide_BusinessModule_Bean_DemandOption> sorts, final List<CityWide_BusinessModule_Bean_DemandOption> servesType) {
        final ListView sortsView = new ListView(getContext());
        // Created only on the first call; a later call keeps the existing adapter.
        if (allSortsAdapter == null)
            allSortsAdapter = new CityWide_BussinessModule_Adapter_SkillManage_NoInvite_AllService(context, sorts);
        sortsView.setBackgroundColor(Color.WHITE);
        sortsView.setDividerHeight(0);
        sortsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the tapped option for getSelectSortord, marks the row checked, closes the
                // menu and reloads from page 1 through autoRefresh.
                selectSortBean=sorts.get(position);
                allSortsAdapter.setCheckItem(position);
                mDropDownMenu.closeMenu();
                smartRefreshLayout.autoRefresh();
            }
        });
        sortsView.setAdapter(allSortsAdapter);
        // The condition panel is inflated without a parent and wired by initPopview, which also
        // checks every "No" button first.
        final View constellationView = getLayoutInflater().inflate(R.layout.citywide_businessmodule_dropdewnmenu_seek_condition_layout, null);
        initPopview(constellationView);
        final ListView serviceView = new ListView(getContext());
        if (allServiceAdapter == null)
            allServiceAdapter = new CityWide_BussinessModule_Adapter_SkillManage_NoInvite_AllService(context, servesType);
        serviceView.setDividerHeight(0);
        serviceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the tapped option, whose tag getSelectServiceType returns, then closes the
                // menu and reloads from page 1.
                selectServiceBean=servesType.get(position);
                allServiceAdapter.setCheckItem(position);
                mDropDownMenu.closeMenu();
                smartRefreshLayout.autoRefresh();
            }
        });
        serviceView.setBackgroundColor(Color.WHITE);
        serviceView.setAdapter(allServiceAdapter);
        popupViews.add(sortsView);
        popupViews.add(constellationView);
        popupViews.add(serviceView);
        // An empty container; only its transparent background and 0.5 alpha are set before it goes
        // to the menu.
        dropDownMenuLayout = new LinearLayout(context);
        dropDownMenuLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dropDownMenuLayout.setBackgroundResource(R.color.transparent);
        dropDownMenuLayout.setAlpha(0.5f);
        // The tab listener swaps the arrow icon: the down icon when a tab is unselected, and the
        // up icon tinted in the app colour when selected.
        mDropDownMenu.setDropDownMenu(headers, popupViews, dropDownMenuLayout, new DropDownMenu.ConfigTabListener() {
            @Override
            public void setOnConfigTabUnSelectListener(int position, TextView tab) {
                Drawable drawable = ViewUtils.getDrawableSvg(context, R.drawable.citywide_commonmodule_drawable_svg_icon_down);
                tab.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }

            @Override
            public void setOnConfigTabSelectedListener(int position, TextView tab) {
                Drawable drawable = ViewUtils.changeSVGColor(context, R.drawable.citywide_commonmodule_drawable_svg_icon_up, getResources().getColor(R.color.citywide_commonmodule_app_color));
                tab.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        });
        // The first request uses empty condition strings and no sort or service selection.
        getDataList();
    }

    @Override
    public String getSelectSortord() {
        // Returns the option id of the chosen sort, or an empty string before any choice.
        return selectSortBean != null ? selectSortBean.getOptionId() : "";

    }

    @Override
    public String getSelectServiceType() {
        // Returns the tag of the chosen service type, or an empty string before any choice.
        return selectServiceBean != null ? selectServiceBean.getTag() : "";

    }

    /**
     * Ends whichever gesture started the request, judged by the page index: 1 ends a refresh and
     * any other value ends a load-more.
     */
    @Override
    public void setServiceList(CityWide_BusinessModule_Bean_SearchSkillList cityHomeServiceList) {
        if (mPresenter.getCurrentPageIndex() == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        // The first reply builds the adapter and wires the click handlers; the end-of-data check
        // below runs only for replies after that.
        if (homeServiceAdapter == null) {
            homeServiceAdapter = new CityWide_BusinessModule_Adapter_HomeService(getActivity(), cityHomeServiceList.getList(), R.layout.citywide_businessmodule_item_home_recycler,
                    new CityWide_BusinessModule_Adapter_ServicePicture.onPictureClickListener() {
                        @Override
                        public void onPictureClick(ArrayList<String> picurls, int currentPageNumber) {
                            //图集
                            CityWide_CommonModule_Dialog_PictureBrowser.getInstance(false, picurls, currentPageNumber).show(getActivity().getSupportFragmentManager(), null);
                        }
                    });
            homeServiceAdapter.setOnItemClickListener(new OnItemClickListener<CityWide_CommonModule_CityHomeServiceBean>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<CityWide_CommonModule_CityHomeServiceBean> mData) {
                    //点击整个item的触发事件
                    //跳转到用户主页
                    Bundle bundle=new Bundle();
                    // The provider's mid is turned into a string by concatenation and passed as
                    // the serverMid extra to the routed profile page.
                    bundle.putString("serverMid",""+mData.get(position).getMid());
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/personalDataActivity",bundle);
                }
            });
            homeServiceAdapter.setOnHomeServiceItemClickListener(new CityWide_BusinessModule_Adapter_HomeService.OnHomeServiceItemClickListener() {
                @Override
                public void OnClick(View view, CityWide_CommonModule_CityHomeServiceBean serviceBean) {
                    // Dispatches by the id of the clicked button. Appointment routing puts the
                    // bean's mid and skill subcategory in the route query. Remind asks the
                    // presenter for a fee; setOnlineNoticeMoney takes a fee and a bean and shows
                    // the confirm dialog.
                    if (view.getId() == R.id.cashback_btn) {
                        //跳转充值
                        intentTool.intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/RechargeActivity");
                    } else if (view.getId() == R.id.appointment_btn) {
                        //邀约
                        intentTool.intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/IssueActivity?mid=" + serviceBean.getMid() + "&skillId=" + serviceBean.getSkillSubCategory());
                    } else if (view.getId() == R.id.remind_btn) {
                        //提醒
                        mPresenter.requestOnlineNoticeMoney(serviceBean);
                    }
                }
            });
            recyclerView.setAdapter(homeServiceAdapter);
        } else {
            if (mPresenter.getCurrentPageIndex() == 1) {
                homeServiceAdapter.replaceAll(cityHomeServiceList.getList());
            } else {
                homeServiceAdapter.addAll(cityHomeServiceList.getList());
            }
            // Once the returned page reaches the total, for example page 3 of 3, load-more is
            // closed with no more data; page 2 of 3 leaves it open.
            if (cityHomeServiceList.getPage() >= cityHomeServiceList.getTotalPage()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
    /**
     * Resets the radios to their "No" buttons, caches the five groups, and wires reset (clear
     * only, menu stays open) and confirm (copy tags, close, reload).
     */
    private void initPopview(final View popView) {
        resetConstellationView(popView);
        sexGroup = popView.findViewById(R.id.seekConditionLayout_sexGroup);
        ageGroup = popView.findViewById(R.id.seekConditionLayout_AgeGroup);
        distGroup = popView.findViewById(R.id.seekConditionLayout_DistGroup);
        authGroup = popView.findViewById(R.id.seekConditionLayout_authGroup);
        mediaGroup = popView.findViewById(R.id.seekConditionLayout_mediaGroup);
        TextView resetTxt = popView.findViewById(R.id.seekConditionLayout_reset);
        TextView confirmTxt = popView.findViewById(R.id.seekConditionLayout_confirm);
        resetTxt.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x20), 0, 0, Color.parseColor("#ffffff")));
        confirmTxt.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x20), 0, 0, getResources().getColor(R.color.citywide_commonmodule_app_color)));
        resetTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetConstellationView(popView);
            }
        });
        confirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value is the tag of the checked button in its group. A confirm on the
                // defaults stores the tags of the "No" buttons, not the empty strings that reset
                // sets.
                sexStrType = ((RadioButton) popView.findViewById(sexGroup.getCheckedRadioButtonId())).getTag().toString();
                ageStrType = ((RadioButton) popView.findViewById(ageGroup.getCheckedRadioButtonId())).getTag().toString();
                distStrType = ((RadioButton) popView.findViewById(distGroup.getCheckedRadioButtonId())).getTag().toString();
                authStrType = ((RadioButton) popView.findViewById(authGroup.getCheckedRadioButtonId())).getTag().toString();
                mediaStrType = ((RadioButton) popView.findViewById(mediaGroup.getCheckedRadioButtonId())).getTag().toString();
                mDropDownMenu.closeMenu();
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Checks the five "No" buttons and clears the strings without reloading, so the list keeps its
     * old rows until the next request uses the cleared values.
     */
    private void resetConstellationView(View popView) {
        ((RadioButton) popView.findViewById(R.id.seekConditionLayout_sexNo)).setChecked(true);
        ((RadioButton) popView.findViewById(R.id.seekConditionLayout_AgeNo)).setChecked(true);
        ((RadioButton) popView.findViewById(R.id.seekConditionLayout_DistNo)).setChecked(true);
        ((RadioButton) popView.findViewById(R.id.seekConditionLayout_authNo)).setChecked(true);
        ((RadioButton) popView.findViewById(R.id.seekConditionLayout_mediaNo)).setChecked(true);
        //初始化选项值
        sexStrType = "";
        ageStrType = "";
        distStrType = "";
        authStrType = "";
        mediaStrType = "";
    }

    /**
     * Shows the toast, sets the online-notice flag to "Y" on the bean passed back for this
     * reminder, and redraws the list so the row reflects the change.
     */
    @Override
    public void onlineNoticeSuccess(CityWide_CommonModule_CityHomeServiceBean serviceBean) {
        ToastUtils.ErrorImageToast(context, "上线提醒设置成功");
        //刷新数据
        serviceBean.setOnlineNotice("Y");
        homeServiceAdapter.notifyDataSetHasChanged();
    }

    /**
     * Shows the fee in the dialog text. Cancel only dismisses; confirm checks login first, then
     * requests the reminder.
     */
    @Override
    public void setOnlineNoticeMoney(String money, final CityWide_CommonModule_CityHomeServiceBean serviceBean) {
        //弹窗显示上线提醒费用
        final CityWide_CommonModule_DialogFragment_Img dialogFragment_img = CityWide_CommonModule_DialogFragment_Img.getInstance(R.drawable.citywide_commonmodule_dialog_remind,
                "开启TA的上线提醒，随时掌控TA的最新动态（" + money + "元/月）", "", "", "取消", "开启", true);
        dialogFragment_img.setOnCancelListener(new CityWide_CommonModule_DialogFragment_Img.OnCancelListener() {
            @Override
            public void OnCance(View view) {
                //取消
                dialogFragment_img.dismiss();
            }
        });
        //确认开启上线提醒
        dialogFragment_img.setOnConfirmListener(new CityWide_CommonModule_DialogFragment_Img.OnConfirmListener() {
            @Override
            public void OnConfirm(View view) {
                // Created once on first use and reused for later confirms.
                if(commonProjectUtilInterface==null){
                    commonProjectUtilInterface=new CityWide_CommonModule_ProjectUtil_Implement();
                }
                // When not logged in, it routes to the login page and leaves the dialog open;
                // dismiss happens only in the logged-in branch.
                if (!commonProjectUtilInterface.logingStatus()) {
                    //未登录，跳转到登录界面
                    getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
                } else {
                    L.e("aaaaaa","aaaaaa"+serviceBean.getOnlineNotice());
                    // The reminder is requested only while the flag is "N"; any other value just
                    // closes the dialog.
                    if (serviceBean.getOnlineNotice().equals("N")) {
                        mPresenter.requestOnlineNotice("" + serviceBean.getMid(), serviceBean);
                    }
                    dialogFragment_img.dismiss();
                }
            }
        });
        // Shown through the child fragment manager, so the dialog belongs to this fragment rather
        // than the activity.
        dialogFragment_img.show(getChildFragmentManager(), "CityWide_CommonModule_DialogFragment_Img");
    }
}
