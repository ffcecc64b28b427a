/*
 * Shows an installment recharge schedule as a centered dialog. getInstance stores the amount and
 * the period count in the fragment arguments, and onCreateView reads them back and builds one row
 * per period. Each row pairs "amount (i/total)" with a date; the first row has fixed text instead
 * of a date. Later rows use the current date moved forward by whole months through getStartDate,
 * which reuses the single calendar field. onStart sizes the window once the dialog exists.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_KeyValue;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.Adapter.PublicProject_CommonModule_BasicAdapter;
import com.utlis.lib.WindowUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class CityWide_CommonModule_DialogFra_RechargeDetail extends DialogFragment {
    /**
     * Shared by every getStartDate call; the loop in onCreateView holds the same object under a
     * local name, so each call overwrites the date the previous row read.
     */
    Calendar calendar;
    int periodNum;
    String money;

    /**
     * 获取实例
     */
    public static CityWide_CommonModule_DialogFra_RechargeDetail getInstance(String money, int periodNum) {
        // Values travel in the arguments bundle, which the system keeps when it recreates the
        // fragment; onCreateView reads them back with the same keys.
        CityWide_CommonModule_DialogFra_RechargeDetail customViewDialg = new CityWide_CommonModule_DialogFra_RechargeDetail();
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        bundle.putInt("periodNum", periodNum);
        customViewDialg.setArguments(bundle);
        return customViewDialg;
    }

    @Override
    public void onStart() {
        super.onStart();

        //按Activity显示尺寸设置弹框大小
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        //设置style 默认动画
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.OilBenefit_CommonModule_PopupAnimStyle;

        // Divides before multiplying, so integer rounding comes first: a 1080-pixel window gives
        // 1080 / 5 = 216, times 4 = 864 pixels wide.
        params.width = WindowUtils.getWindowWidth(getActivity()) / 5 * 4;
        params.height = WindowUtils.getWindowHeight(getActivity()) / 2;

        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        periodNum = getArguments().getInt("periodNum");
        money = getArguments().getString("money");

        // requestWindowFeature only takes effect before the window content is set, so the title
        // bar is removed here rather than in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.oilbenefit_businessmodule_dialog_frg_recharge_detail, container, false);

        // 关闭弹框
        view.findViewById(R.id.oilbenefitCommonModuleDialogFraPayPwd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.oilbenefitCommonModuleDialogFraPayPwd_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<OilBenefit_CommonModule_KeyValue<String, String>> keyValueList = new ArrayList<OilBenefit_CommonModule_KeyValue<String, String>>();
        // The first row ignores this date. Each pass then takes getStartDate(i), so row i + 1
        // shows today plus i months: with periodNum 3 on 15 March, row 1 is fixed text, row 2 is
        // 15 April and row 3 is 15 May. A periodNum of 0 or less leaves the list empty.
        Calendar calendar = getStartDate(0);
        for (int i = 1; i <= periodNum; i++) {
            keyValueList.add(new OilBenefit_CommonModule_KeyValue<String, String>(money + " (" + i + "/" + periodNum + ")",
                    i == 1 ? "绑定油卡后48小时内" : calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日"));
            calendar = getStartDate(i);
        }
        recyclerView.setAdapter(new PublicProject_CommonModule_BasicAdapter<OilBenefit_CommonModule_KeyValue<String, String>>(getActivity(), keyValueList, R.layout.oilbenefit_businessmodule_item_frg_recharge_detail) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OilBenefit_CommonModule_KeyValue<String, String> item) {
                // Stripes by adapter position: positions 0, 2, 4 get gray and odd positions white.
                if (layoutPosition % 2 == 0) {
                    holder.itemView.setBackgroundColor(CityWide_CommonModule_DialogFra_RechargeDetail.this.getResources().getColor(R.color.oilbenefit_commonmodule_app_line_gray));
                } else {
                    holder.itemView.setBackgroundColor(CityWide_CommonModule_DialogFra_RechargeDetail.this.getResources().getColor(R.color.white));
                }
                holder.setText(R.id.oilbenefitBusinessModuleItemRechargeDet_num, item.getKey());
                holder.setText(R.id.oilbenefitBusinessModuleItemRechargeDet_time, item.getValue());
            }
        });

        return view;
    }

    private Calendar getStartDate(int addCnt) {
        if (calendar == null) calendar = Calendar.getInstance();
        // Resets to now on every call, so offsets don't accumulate. Calendar.add clamps the day,
        // so 31 January plus one month gives the last day of February.
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, addCnt);
        return calendar;
    }
}
