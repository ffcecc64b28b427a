/*
 * Fragment that lists system messages as plain strings under a title. The title comes in through
 * getInstance, is read back from the arguments in onCreate, and is handed to the presenter, which
 * replies through setMsgList. initRecyclerView attaches an empty-state view to the list, and each
 * setMsgList call installs a fresh adapter that binds one string per row.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_SysNotifiMsgList_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment.CityWide_UserInfoModule_Fra_SysNotifiMsgList_Presenter;
import com.teltarex.citywide.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 系统消息列表
 */
@SuppressLint("ValidFragment")
public class CityWide_UserInfoModule_Fra_SysNotifiMsgList_View extends CityWide_UserInfoModule_BaseNoToolbarFragment<CityWide_UserInfoModule_Fra_SysNotifiMsgList_Contract.Presenter,CityWide_UserInfoModule_Fra_SysNotifiMsgList_Presenter> implements CityWide_UserInfoModule_Fra_SysNotifiMsgList_Contract.View {

   
    /**
     * Set directly in getInstance and again from the arguments in onCreate; the arguments copy is
     * what survives when the system recreates the fragment through the no-arg constructor.
     */
    private String mTitle;

   
    EmptyRecyclerView emptyRecyclerView;

    private RelativeLayout lyPullRecy;

    /**
     * @param title 标题
     */
    public static CityWide_UserInfoModule_Fra_SysNotifiMsgList_View getInstance(String title){

        CityWide_UserInfoModule_Fra_SysNotifiMsgList_View sf = new CityWide_UserInfoModule_Fra_SysNotifiMsgList_View();
        sf.mTitle = title;
        Bundle args = new Bundle();
        // Stored under the key "title", which onCreate reads back.
        args.putString("title", title);
        sf.setArguments(args);
        return sf;

    }

    /************************************************
     * 华丽分割线以上用来声明变量

     **************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
        }

    }

    @Override
    protected void initMyView() {

    emptyRecyclerView = (EmptyRecyclerView) public_view.findViewById(R.id.citywideUserInfoFraNotifiMsgList_recycler);
        lyPullRecy = (RelativeLayout) public_view.findViewById(R.id.lyPullRecy);

        emptyRecyclerView.setLayoutManager(new LinearLayoutManager(context));

    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.citywide_userinfo_fra_sysnotifi_msglist, null);
    }

    @Override
    protected void init() {

        // The title is the only value passed to the presenter for loading messages.
        mPresenter.requestMsgs(mTitle);

        initRecyclerView();

    }

    private void initRecyclerView(){

        // Inflated without a parent, so full-size layout params are set by hand before the view is
        // added to lyPullRecy and registered with setEmptyView.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_include_emptylist,null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lyPullRecy.addView(emptyView);

        emptyRecyclerView.setEmptyView(emptyView);
        emptyRecyclerView.setNestedScrollingEnabled(false);
        emptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    protected void setListeners() {


    }

    @Override
    public void setMsgList(List<String> msgs) {

        // Every call builds a new adapter over the given list rather than updating the old one;
        // each row shows its string in the title text view.
        emptyRecyclerView.setAdapter(new CityWide_CommonModule_BasicAdapter<String>(context, msgs, R.layout.citywide_userinfo_item_sys_notifi_msglist) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {

                holder.setText(R.id.citywideUserInfoItemSysNotifiMsgList_title, item);

            }

        });

    }

}
