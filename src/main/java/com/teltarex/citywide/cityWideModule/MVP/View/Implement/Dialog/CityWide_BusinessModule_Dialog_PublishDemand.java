/*
 * Shows a frameless full-screen dialog with a two-column grid of six demand categories, where
 * tapping one opens a routed page and closes the dialog. getInstance stores the no-title flag in
 * the arguments, and onCreate reads it back and sets the full-screen style. onCreateView inflates
 * the layout, onViewCreated binds the grid and close button, and onActivityCreated, which runs
 * after both, wires the close click and fills the grid. The grid items come from three parallel
 * arrays that share one index.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_PublishDemandList;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_PublishDemand;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;
import com.utlis.lib.WindowUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 发布需求Dialog
 */
public class CityWide_BusinessModule_Dialog_PublishDemand extends DialogFragment implements View.OnClickListener {
    /**
     * Key under which getInstance stores, and onCreate reads, the no-title flag in the fragment
     * arguments.
     */
    private static final String NO_TITLE = "no_title";
    private boolean mNoTitle;
    private RecyclerView recyclerView;
    private CityWide_BusinessModule_Adapter_PublishDemandList publishDemandListAdapter;
    private ImageView imgBtnClose; //关闭Dialog

    //发需求布局中的分类图标
    private int[] demanIcons = {R.drawable.citywide_commonmodule_icon_wallet_recharge_gasoline, R.drawable.citywide_commonmodule_icon_wallet_recharge_phone, R.drawable.citywide_commonmodule_icon_wallet_recharge, R.drawable.citywide_commonmodule_icon_wallet_dynamic, R.drawable.citywide_commonmodule_icon_wallet_forhelp, R.drawable.citywide_commonmodule_icon_wallet_receiving
    };
    //发布需求布局中的分类名称
    private String[] demandName = {"充值油卡", "油卡拼团", "我要充值", "发布动态", "找人帮忙", "接单赚钱"};
    //发布需求布局每个分类对应的描述
    private String[] demandDescribe = {"实时到账低至7.5折", "拼的越多 省的越多", "充值越多返券越多" ,"展示真实的自己","一键3分钟约10人","技能换钱很简单"};

    /**
     * When true, onResume tints the system bar with systemBarTintManagerColor each time the dialog
     * resumes.
     */
    private boolean isShowSystemBarTintManager = true; //是否开启沉浸式
    private int systemBarTintManagerColor = R.color.colorPrimaryDark; //沉浸式背景颜色
    PublicProject_CommonModule_IntentUtil mProjectCommonModuleIntentUtil;

    /**
     * The framework rebuilds fragments through this public no-argument constructor, so state is
     * passed through arguments rather than constructor parameters.
     */
    public CityWide_BusinessModule_Dialog_PublishDemand(){}
    /**
     * Puts the flag in the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static CityWide_BusinessModule_Dialog_PublishDemand getInstance(boolean noTitle) {
        CityWide_BusinessModule_Dialog_PublishDemand customViewDialg = new CityWide_BusinessModule_Dialog_PublishDemand();
        Bundle bundle = new Bundle();
        bundle.putBoolean(NO_TITLE, noTitle);
        customViewDialg.setArguments(bundle);
        return customViewDialg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments from getInstance; a dialog built with the bare constructor has none
        // here.
        mNoTitle = getArguments().getBoolean(NO_TITLE);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_FullScreen);
        mProjectCommonModuleIntentUtil = PublicProject_CommonModule_IntentUtil.getInstance();
    }



    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResume() {
        if (isShowSystemBarTintManager) {
            // The color is looked up from its resource id on each resume, before super.onResume
            // runs.
            WindowUtils.setSystemBarTintManager(getActivity(), getResources().getColor(systemBarTintManagerColor));
        }
        super.onResume();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (mNoTitle) {
            // Requested here because the dialog's content view is not yet set when onCreateView
            // runs.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.citywide_businessmodule_dialog_publish_demand_layout, container, false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These views are stored here and used later in onActivityCreated.
        recyclerView = view.findViewById(R.id.recyclerView);
        imgBtnClose = view.findViewById(R.id.imgBtnClose);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imgBtnClose.setOnClickListener(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Two columns, so the six categories form three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        List<CityWide_BusinessModule_Bean_PublishDemand> publishDemandList = new ArrayList<>();
        // demandName sets the item count; demandDescribe and demanIcons are read at the same
        // index, so all three arrays must stay the same length and order.
        for (int i = 0; i < demandName.length; i++) {
            CityWide_BusinessModule_Bean_PublishDemand publishDemand = new CityWide_BusinessModule_Bean_PublishDemand();
            publishDemand.setClassificationName(demandName[i]);
            publishDemand.setClassificationDescribe(demandDescribe[i]);
            publishDemand.setClassificationIcon(demanIcons[i]);
            publishDemandList.add(publishDemand);
        }
        // If the adapter survives a view rebuild, it gets the new list through replaceAll and is
        // attached to the new RecyclerView.
        if (publishDemandListAdapter == null) {
            publishDemandListAdapter = new CityWide_BusinessModule_Adapter_PublishDemandList(getActivity(),
                    publishDemandList, R.layout.citywide_businessmodule_dialog_item_publish_demand_list_layout);
            recyclerView.setAdapter(publishDemandListAdapter);
        } else {
            publishDemandListAdapter.replaceAll(publishDemandList);
            recyclerView.setAdapter(publishDemandListAdapter);
        }
        // Registered again on each call, so the new listener replaces the old one.
        publishDemandListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position, List mData) {
                // Positions follow the array order: 0 is "充值油卡" and 1 is "油卡拼团". Both go through
                // urlIntentJudge with a platform route and an empty last argument.
                if (position == 0) { //油惠
                    CityWide_CommonModule_ProjectUtil_Implement.getInstance().urlIntentJudge(getActivity(), "TeltarexPlatformRoute://moduleName=油惠", "");
                } else if (position == 1) { //拼团
                    CityWide_CommonModule_ProjectUtil_Implement.getInstance().urlIntentJudge(getActivity(), "TeltarexPlatformRoute://moduleName=拼团", "");
                }  else if (position == 2) { //充值
                    // Positions 2 to 5 use the intent utility from onCreate with city-wide routes.
                    // Positions 4 and 5 open the same page and differ only in the pageType query
                    // value.
                    mProjectCommonModuleIntentUtil.intent_RouterTo(getActivity(), "TeltarexCityWideRoute://userInfo/RechargeActivity");
                }  else if (position == 3) { //动态
                    mProjectCommonModuleIntentUtil.intent_RouterTo(getActivity(), "TeltarexCityWideRoute://TeltarexCityWide/addDynamicActivity");
                }  else if (position == 4) { //帮忙
                    mProjectCommonModuleIntentUtil.intent_RouterTo(getActivity(), "TeltarexCityWideRoute://TeltarexCityWide/serviceTypeActivity?pageType=publishDemand");
                }  else if (position == 5) { //赚钱
                    mProjectCommonModuleIntentUtil.intent_RouterTo(getActivity(), "TeltarexCityWideRoute://TeltarexCityWide/serviceTypeActivity?pageType=serviceType");
                }
                // Dismisses after any tap, including a position with no matching branch.
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the close button is registered with this listener, so other ids do nothing.
        if (view.getId() == R.id.imgBtnClose) {
            getDialog().dismiss();
        }
    }

}
