/*
 * Shows a dialog anchored to the bottom of the screen, with a title and a three-column grid of
 * reward items, and reports the chosen item's position to an OnMyClickListener. The list, title
 * and Context come in through the three-argument constructor and are kept in plain fields, not in
 * the fragment arguments. Tapping an item only records its position in CheckitemMun. Confirm sends
 * that position on, and the close text calls OnClickRecharge. Both button handlers call the
 * listener directly, so it must be set through setOmMyClickListener before the dialog is shown.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_Adapter_DialogFra_Reward;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_DialogFra_item;
import com.teltarex.citywide.commonmodule.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CityWide_CommonModule_DialogFragment extends DialogFragment {
    /**
     * Position of the last tapped grid item, or -1 while nothing has been chosen; confirm does
     * nothing while it is -1.
     */
    private int CheckitemMun = -1;
    private RecyclerView recyclerView;
    private TextView text_cancle, text_title, text_reward, text_ok;
    private CityWide_CommonModule_Adapter_DialogFra_Reward dialogAdapter;
    /**
     * Used only to build the grid's layout manager in onCreateView.
     */
    private Context context;
    private List<CityWide_CommonModule_Bean_DialogFra_item> item_beanList;
    private String title;
    private OnMyClickListener onMyClickListener;

    public CityWide_CommonModule_DialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public CityWide_CommonModule_DialogFragment(String title, List<CityWide_CommonModule_Bean_DialogFra_item> list, Context context) {
        this.item_beanList = list;
        this.title = title;
        this.context = context;
    }

    public void setOmMyClickListener(OnMyClickListener onMyClickListener) {
        this.onMyClickListener = onMyClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (item_beanList == null) {
            // Recreated by the system without its data; close instead of showing an empty dialog.
            item_beanList = new ArrayList<>();
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Pinned to the bottom edge at full screen width, with the height following the content.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.windowAnimations = R.style.bottomSheet_animation;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.citywide_commonmodule_dialog_bottom_reward, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rec);
        text_cancle = (TextView) view.findViewById(R.id.text_cancle);//关闭
        text_title = (TextView) view.findViewById(R.id.text_title);
        text_reward = (TextView) view.findViewById(R.id.tv_reward);
        text_ok = (TextView) view.findViewById(R.id.tv_ok);
        text_title.setText(title);
        text_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the close text does not dismiss the dialog here; closing and any other
                // response are left to the listener's OnClickRecharge.
                onMyClickListener.OnClickRecharge();
            }
        });
        text_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A confirm tap before any item is chosen is ignored; after the second item is
                // tapped, OnClickConfirm receives 1.
                if (CheckitemMun != -1) {
                    onMyClickListener.OnClickConfirm(CheckitemMun);
                }
            }
        });
        dialogAdapter = new CityWide_CommonModule_Adapter_DialogFra_Reward(item_beanList);
        // Three items per row, so a list of seven items fills rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(dialogAdapter);
        dialogAdapter.setOnitemClickListener(new CityWide_CommonModule_Adapter_DialogFra_Reward.MyAdapterOnitemClickListener() {
            @Override
            public void itemClickListener(int positions) {
                // Only the most recent tap is kept, and the position comes straight from the
                // adapter callback.
                CheckitemMun = positions;
            }
        });
        return view;
    }

    public interface OnMyClickListener {
        public void OnClickConfirm(int p);

        public void OnClickRecharge();

    }

}
