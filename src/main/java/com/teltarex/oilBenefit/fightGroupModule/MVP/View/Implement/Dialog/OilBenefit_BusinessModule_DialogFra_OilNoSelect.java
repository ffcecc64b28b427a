/*
 * Shows a bottom-anchored dialog for picking an oil grade, split into a gasoline section and a
 * diesel section. getInstance stores the result callback in a static field, and show records the
 * currently chosen grade. onCreateView sends one POST request for both dictionary lists; on
 * success, setGasoline inflates a titled four-column grid for each non-empty list into the parent
 * layout found in onViewCreated. Tapping any grid item clears the selection flags in both lists,
 * marks the tapped item, refreshes both grids, passes the item name to the callback and dismisses
 * the dialog.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.CustomView.OilBenefit_CommonModule_GridSpacingItemDecoration;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.fightGroupModule.Adapter.OilBenefit_BusinessModule_Adapter_OilNoSelect;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_DdtPlatform;
import com.utlis.lib.Textutils;
import com.utlis.lib.WindowUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.byteam.superadapter.OnItemClickListener;

public class OilBenefit_BusinessModule_DialogFra_OilNoSelect extends DialogFragment {
    /**
     * Grid view and adapter per section. Each pair stays null when its list arrives empty or null,
     * so the click handlers check the other section's adapter before refreshing it.
     */
    RecyclerView oilNoSelect_recyclerView_gas;
    RecyclerView oilNoSelect_recyclerView_die;
    OilBenefit_CommonModule_Base_HttpRequest_Interface oilBenefitCommonModuleBaseHttpRequestInterface;
    OilBenefit_BusinessModule_Adapter_OilNoSelect oilNoSelectAdapter_gas;
    OilBenefit_BusinessModule_Adapter_OilNoSelect oilNoSelectAdapter_die;


    private LinearLayout oilNoSelect_parent;
    /**
     * Handed to both adapters when they are built; it is assigned in show and read only later, in
     * setGasoline.
     */
    String oilNo;  //油号

    public interface OnItemOclickListener {
        void onItemOclickListener(String oilNo);
    }

    /**
     * Static, so it belongs to the class rather than one dialog: each getInstance call replaces it
     * for every instance, and it is not put in the arguments bundle.
     */
    private static OnItemOclickListener onItemOclickListener;

    /**
     * 获取实例
     */
    public static OilBenefit_BusinessModule_DialogFra_OilNoSelect getInstance(OnItemOclickListener itemOclickListener) {
        OilBenefit_BusinessModule_DialogFra_OilNoSelect customViewDialg = new OilBenefit_BusinessModule_DialogFra_OilNoSelect();
        onItemOclickListener = itemOclickListener;
        return customViewDialg;
    }

    /**
     * @param manager DialogFragment
     *                tag 标签
     */
    public void show(FragmentManager manager, String tag, String oilNo) {
        // The adapters read oilNo only in setGasoline, which runs after the request started in
        // onCreateView returns, so assigning it after super.show still reaches them.
        super.show(manager, tag);
        this.oilNo = oilNo;
    }


    @Override
    public void onStart() {
        super.onStart();

        //按Activity显示尺寸设置弹框大小
        Dialog dialog = getDialog();
        android.view.Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        //设置style 默认动画
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.OilBenefit_CommonModule_PopupAnimStyle;

        params.width = WindowUtils.getWindowWidth(getActivity());
        params.height = WindowUtils.getWindowHeight(getActivity()) / 2;

        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        //设置canelable和canceledOnTouchOutside
        dialog.setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // requestWindowFeature only works before the window content is set, which is why it runs
        // here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.oilbenefit_businessmodule_dialog_frg_oilno_select, container, false);
        // The request is sent before the view is returned. setGasoline adds sections to
        // oilNoSelect_parent, which is assigned only in onViewCreated, so the response must arrive
        // after that point.
        oilBenefitCommonModuleBaseHttpRequestInterface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();
        requestGasoline();
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Holds the sections in the order they are added; gasoline is added first, so it sits
        // above diesel when both exist.
        oilNoSelect_parent = (LinearLayout) view.findViewById(R.id.oilNoSelect_parent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 获取油号列表
     */
    public void requestGasoline() {
        Map<String, Object> params = new HashMap<>();
        // Both dictionary keys go in one comma-separated value, so a single request returns both
        // lists; the same two strings are the field names read from the response.
        params.put("keys", "GASOILQYLB,DIESELOILCYLB");  //汽油 "GASOILQYLB"   柴油  "DIESELOILCYLB"

        // 获取油号信息列表...
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(getContext(), "DDT_TC_COMMON_DICTIONARY_MULTIPLE_LIST#false", params, new OilBenefit_CommonModule_ResultDataListener() {

            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                // When the call fails or the data is missing or empty, nothing is added and the
                // dialog shows no sections.
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    // Expected shape: data is an object whose "list" field holds an object keyed
                    // by GASOILQYLB and DIESELOILCYLB, each an array of dictionary entries.
                    // Without "list", no section is built.
                    if (jsonObject.containsKey("list")) {
                        String list = jsonObject.getString("list");
                        JSONObject jsonObject2 = JSONObject.parseObject(list);
                        List<PublicProject_CommonModule_Bean_DdtPlatform> ddtPlatform_gas = JSONObject.parseArray(jsonObject2.getString("GASOILQYLB"), PublicProject_CommonModule_Bean_DdtPlatform.class);   //汽油
                        List<PublicProject_CommonModule_Bean_DdtPlatform> ddtPlatform_die = JSONObject.parseArray(jsonObject2.getString("DIESELOILCYLB"), PublicProject_CommonModule_Bean_DdtPlatform.class);   //柴油
                        setGasoline(ddtPlatform_gas, ddtPlatform_die);
                    }
                }
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    private void setGasoline(final List<PublicProject_CommonModule_Bean_DdtPlatform> ddtPlatform_gas, final List<PublicProject_CommonModule_Bean_DdtPlatform> ddtPlatform_die) {
        // Each block runs only for a non-empty list, so an empty list leaves no header or grid and
        // its adapter field stays null.
        if (ddtPlatform_gas != null && ddtPlatform_gas.size() > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.oilbenefit_businessmodule_dialog_frg_item_oilno_select, null);
            view.setLayoutParams(lp);
            TextView oil_type = (TextView) view.findViewById(R.id.oil_type);     // 汽油
            oilNoSelect_recyclerView_gas = (RecyclerView) view.findViewById(R.id.oilNoSelect_recyclerView);
            oil_type.setText("汽油");
            // Vertical scrolling is off, so the four-column grid lays out all its rows instead of
            // scrolling inside the section.
            RecyclerView.LayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            oilNoSelect_recyclerView_gas.setLayoutManager(linearLayoutManager);
            oilNoSelect_recyclerView_gas.addItemDecoration(new OilBenefit_CommonModule_GridSpacingItemDecoration(4, 20, false));//设置间隔
            // The adapter receives the list itself, so the selection flags changed in the click
            // handler are what it renders after notifyDataSetHasChanged.
            oilNoSelectAdapter_gas = new OilBenefit_BusinessModule_Adapter_OilNoSelect(getContext(), ddtPlatform_gas, R.layout.oilbenefit_businessmodule_item_oil_option_layout, oilNo);
            oilNoSelect_recyclerView_gas.setAdapter(oilNoSelectAdapter_gas);
            oilNoSelectAdapter_gas.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List mData) {
                    // Selection is single across both sections: all gasoline flags are cleared,
                    // only the tapped position is set, and every diesel flag is cleared. After a
                    // diesel pick, tapping a gasoline item leaves exactly one item marked.
                    for (int i = 0; i < ddtPlatform_gas.size(); i++) {
                        ddtPlatform_gas.get(i).setIdSelect(false);
                    }
                    ddtPlatform_gas.get(position).setIdSelect(true);
                    if (ddtPlatform_die != null) {
                        for (int i = 0; i < ddtPlatform_die.size(); i++) {
                            ddtPlatform_die.get(i).setIdSelect(false);
                        }
                    }
                    oilNoSelectAdapter_gas.notifyDataSetHasChanged();
                    // 柴油列表为空时不会创建对应适配器
                    if (oilNoSelectAdapter_die != null) {
                        oilNoSelectAdapter_die.notifyDataSetHasChanged();
                    }
                    // Reports the entry's name, not its position, then closes the dialog.
                    onItemOclickListener.onItemOclickListener(ddtPlatform_gas.get(position).getName());
                    dismiss();
                }
            });
            oilNoSelect_parent.addView(view);

        }
        // Builds the diesel section the same way, with its own header text, grid and adapter.
        if (ddtPlatform_die != null && ddtPlatform_die.size() > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.oilbenefit_businessmodule_dialog_frg_item_oilno_select, null);
            view.setLayoutParams(lp);
            TextView oil_type = (TextView) view.findViewById(R.id.oil_type);     // 柴油
            oilNoSelect_recyclerView_die = (RecyclerView) view.findViewById(R.id.oilNoSelect_recyclerView);
            oil_type.setText("柴油");
            RecyclerView.LayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            oilNoSelect_recyclerView_die.setLayoutManager(linearLayoutManager);
            oilNoSelect_recyclerView_die.addItemDecoration(new OilBenefit_CommonModule_GridSpacingItemDecoration(4, 20, false));//设置间隔
            oilNoSelectAdapter_die = new OilBenefit_BusinessModule_Adapter_OilNoSelect(getContext(), ddtPlatform_die, R.layout.oilbenefit_businessmodule_item_oil_option_layout, oilNo);
            oilNoSelect_recyclerView_die.setAdapter(oilNoSelectAdapter_die);
            oilNoSelectAdapter_die.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List mData) {
                    // Same single-selection rule as the gasoline handler with the lists swapped;
                    // the gasoline list is null-checked because it can be null when only diesel
                    // entries arrived.
                    if (ddtPlatform_gas != null) {
                        for (int i = 0; i < ddtPlatform_gas.size(); i++) {
                            ddtPlatform_gas.get(i).setIdSelect(false);
                        }
                    }
                    for (int i = 0; i < ddtPlatform_die.size(); i++) {
                        ddtPlatform_die.get(i).setIdSelect(false);
                    }
                    ddtPlatform_die.get(position).setIdSelect(true);
                    // 汽油列表为空时不会创建对应适配器
                    if (oilNoSelectAdapter_gas != null) {
                        oilNoSelectAdapter_gas.notifyDataSetHasChanged();
                    }
                    oilNoSelectAdapter_die.notifyDataSetHasChanged();
                    onItemOclickListener.onItemOclickListener(ddtPlatform_die.get(position).getName());
                    dismiss();
                }
            });
            oilNoSelect_parent.addView(view);

        }

    }
}
