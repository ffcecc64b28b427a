/*
 * Shows a list of text options anchored to the bottom of the screen, with a cancel button, and
 * reports the index of the tapped option to a listener. The labels come from the "menus" argument
 * set by newInstance when it is present. Otherwise they come from the menus field, which starts
 * with two photo-source entries and can be replaced through setMenus. onCreateView copies the
 * chosen array into a separate list for the adapter, so later changes to menus do not reach the
 * rows already on screen. Choosing an option or tapping cancel closes the dialog.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment;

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
import android.widget.TextView;

import com.obtevo.lib.Common_RecyclerViewDecoration;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.R;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 按钮图集合
 */

public class CityWide_CommonModule_DialogFragment_BottomBut extends DialogFragment {
    RecyclerView mRecyclerView;
    TextView cancelTxt;
    OnButtonButDialogFragItemClickListener onButtonButDialogFragItemClickListener;
    /**
     * Default labels, used only when the arguments hold no "menus" array.
     */
    String[] menus = {"拍照", "从手机相册选择"};

    /**
     * Menus passed here are stored in the arguments, where they take priority over the field and
     * are restored if the system recreates the fragment.
     */
    public static CityWide_CommonModule_DialogFragment_BottomBut newInstance(String[] menus) {
        CityWide_CommonModule_DialogFragment_BottomBut fragment = new CityWide_CommonModule_DialogFragment_BottomBut();
        Bundle args = new Bundle();
        args.putStringArray("menus", menus);

        fragment.setArguments(args);
        return fragment;
    }

    public String[] getMenus() {
        return menus;
    }

    /**
     * Takes effect only if called before onCreateView, and only for a fragment whose arguments
     * hold no "menus" array.
     */
    public void setMenus(String[] menus) {
        this.menus = menus;
    }

    public void setOnButtonButDialogFragItemClickListener(OnButtonButDialogFragItemClickListener onButtonButDialogFragItemClickListener) {
        this.onButtonButDialogFragItemClickListener = onButtonButDialogFragItemClickListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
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
        View view = inflater.inflate(R.layout.citywide_commonmodule_dialog_bottom_but, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.citywideCommonModuleDialogFragment_bottomButList);
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<String> menuLists = new ArrayList<>();
        // A fragment built with the plain constructor has no arguments, so this falls back to the
        // field instead of failing.
        String[] argMenus = getArguments() != null ? getArguments().getStringArray("menus") : null;
        if (argMenus != null) {
            menus = argMenus;
        }
        // Copies the labels in order, so row i shows menus[i] and a tap on it reports index i to
        // the listener.
        for (String str :
                menus) {
            menuLists.add(str);
        }
        // Draws a divider between rows using the shared divider drawable.
        mRecyclerView.addItemDecoration(new Common_RecyclerViewDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.common_recyclerview_divider));
        CityWide_CommonModule_BasicAdapter<String> basicAdapter = new CityWide_CommonModule_BasicAdapter<String>(getActivity(), menuLists, R.layout.citywide_commonmodule_item_bottombut_text_layout) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
                holder.setText(R.id.citywideItemBottomButDialogFra_name, item);
            }
        };
        basicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position, List mData) {
                // The dialog is asked to close before the listener is called; with the default
                // menus, tapping the second row reports position 1.
                dismiss();
                // Without a listener, a tap on an option only closes the dialog.
                if (onButtonButDialogFragItemClickListener != null) {
                    onButtonButDialogFragItemClickListener.onButtonButDialogFragItemClickListener(position);
                }
            }
        });
        mRecyclerView.setAdapter(basicAdapter);
        //取消
        cancelTxt = (TextView) view.findViewById(R.id.citywideCommonModuleDialogFragment_bottomButCancel);
        // Cancel closes the dialog without calling the listener, so the caller gets no callback
        // for it.
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    public interface OnButtonButDialogFragItemClickListener {
        void onButtonButDialogFragItemClickListener(int position);
    }
}
