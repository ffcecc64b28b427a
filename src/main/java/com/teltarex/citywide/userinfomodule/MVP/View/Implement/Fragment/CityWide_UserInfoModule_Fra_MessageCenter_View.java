/*
 * Lists plain strings in a vertical, divided list. init asks the presenter for the messages, and
 * the presenter answers through setMessageLists, which binds each string to one row's name text.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obtevo.lib.Common_RecyclerViewDecoration;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_MessageCenter_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment.CityWide_UserInfoModule_Fra_MessageCenter_Presenter;
import com.teltarex.citywide.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

@SuppressLint("ValidFragment")
public class CityWide_UserInfoModule_Fra_MessageCenter_View extends CityWide_UserInfoModule_BaseNoToolbarFragment<CityWide_UserInfoModule_Fra_MessageCenter_Contract.Presenter, CityWide_UserInfoModule_Fra_MessageCenter_Presenter> implements CityWide_UserInfoModule_Fra_MessageCenter_Contract.View {

    EmptyRecyclerView emptyRecyclerView;

    public static Fragment newInstance() {
        return new CityWide_UserInfoModule_Fra_MessageCenter_View();
    }

    @Override
    protected void initMyView() {
        emptyRecyclerView = (EmptyRecyclerView) public_view.findViewById(R.id.citywideUserInfoFrgMessageCenter_recyclerView);
        // The layout manager and divider are set up in initMyView, before init triggers the
        // request whose result fills the list.
        emptyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyRecyclerView.addItemDecoration(new Common_RecyclerViewDecoration(getActivity(), 1, R.drawable.common_recyclerview_divider));
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.citywide_userinfo_fra_message_center_layout,null);
    }

    @Override
    protected void init() {
        mPresenter.requestMessages();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setMessageLists(List<String> messageLists) {
        // Each call installs a new adapter, so the list shows only the strings from the most
        // recent call.
        emptyRecyclerView.setAdapter(new CityWide_CommonModule_BasicAdapter<String>(context, messageLists, R.layout.citywide_userinfo_item_message_center) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
                holder.setText(R.id.citywideUserInfoItemMessageCenter_name,item);
            }
        });
    }
}
