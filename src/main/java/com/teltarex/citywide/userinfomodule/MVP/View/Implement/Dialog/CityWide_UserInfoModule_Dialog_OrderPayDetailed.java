/*
 * Shows a frameless full-screen dialog that lists the payment details of an order in a
 * RecyclerView, with a close button. getInstance stores a title flag and the list of detail beans
 * in the arguments, and onCreate reads them back. onViewCreated finds the views and
 * onActivityCreated wires them, so it depends on the framework calling those two in that order.
 * Rows alternate background colours and show the amount with a count in brackets, plus a time.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Dialog;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_RechargePayDetailed;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;
import com.utlis.lib.WindowUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 订单支付明细Dialog
 *
 */

public class CityWide_UserInfoModule_Dialog_OrderPayDetailed extends DialogFragment implements View.OnClickListener {

    PublicProject_CommonModule_IntentUtil mProjectCommonModuleIntentUtil;

    /**
     * When true, onResume tints the system bar with systemBarTintManagerColor each time the dialog
     * resumes.
     */
    private boolean isShowSystemBarTintManager = true;
    private int systemBarTintManagerColor = R.color.colorPrimaryDark;

    private static final String NO_TITLE = "no_title";
    private static final String DETAILED_LIST = "rechargePayDetailedList";

    private ImageView close_btn;
    private RecyclerView detailed_recyclerview;

    private boolean mNoTitle;
    private List<CityWide_UserInfoModule_Bean_RechargePayDetailed> rechargePayDetailedList;


    /**
     * The list is cast to ArrayList to fit into the Bundle, so callers must pass an ArrayList; any
     * other List implementation fails the cast with a ClassCastException.
     */
    public static CityWide_UserInfoModule_Dialog_OrderPayDetailed getInstance(boolean noTitle,
                                                                              List<CityWide_UserInfoModule_Bean_RechargePayDetailed> rechargePayDetailedList) {
        CityWide_UserInfoModule_Dialog_OrderPayDetailed customViewDialg = new CityWide_UserInfoModule_Dialog_OrderPayDetailed();
        Bundle bundle = new Bundle();
        bundle.putBoolean(NO_TITLE, noTitle);
        bundle.putParcelableArrayList(DETAILED_LIST, (ArrayList<? extends Parcelable>) rechargePayDetailedList);
        customViewDialg.setArguments(bundle);
        return customViewDialg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNoTitle = getArguments().getBoolean(NO_TITLE);
        rechargePayDetailedList = getArguments().getParcelableArrayList(DETAILED_LIST);
        // STYLE_NO_FRAME with the full-screen style removes the default dialog frame, so the
        // layout sets all of the dialog's look.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_FullScreenPayDetail);

        mProjectCommonModuleIntentUtil = PublicProject_CommonModule_IntentUtil.getInstance();
    }

    @Override
    @TargetApi(21)
    public void onResume() {
        if (isShowSystemBarTintManager) {
            // Runs before super.onResume(); getColor turns the colour resource into an ARGB value
            // for the tint call.
            WindowUtils.setSystemBarTintManager(getActivity(), getResources().getColor(systemBarTintManagerColor));
        }
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Must be requested before the view is returned, while the dialog window content is not
        // yet set.
        if (mNoTitle)
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.citywide_userinfo_dialog_order_pay_detailed_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        close_btn = (ImageView) view.findViewById(R.id.close_btn);
        detailed_recyclerview = (RecyclerView) view.findViewById(R.id.detailed_recyclerview);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        close_btn.setOnClickListener(this);
        // The layout manager is set even when the list is null, so the RecyclerView just stays
        // empty.
        detailed_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (rechargePayDetailedList != null) {
            detailed_recyclerview.setAdapter(new CityWide_CommonModule_BasicAdapter<CityWide_UserInfoModule_Bean_RechargePayDetailed>(getContext(),
                    rechargePayDetailedList, R.layout.citywide_userinfo_dialog_item_order_pay_detailed) {
                @Override
                public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserInfoModule_Bean_RechargePayDetailed item) {
                    LinearLayout parentLayout = holder.getView(R.id.parentLayout);
                    TextView money_text = holder.getView(R.id.money_text);
                    TextView time_text = holder.getView(R.id.time_text);

                    // Zebra striping by position: position 0 gets light grey (#f5f5f5), position 1
                    // white, position 2 grey again, and so on.
                    if (layoutPosition % 2 == 1) {
                        parentLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                    } else {
                        parentLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    }

                    // Shows the amount followed by the number in brackets, for example an amount
                    // 50 with number 2 shows as "50(2)".
                    money_text.setText(item.getMoney() + "(" + item.getNumber() + ")");
                    time_text.setText(item.getTime());
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close button is registered with this listener, so only that id dismisses the
        // dialog.
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            default:
                break;
        }
    }

}
