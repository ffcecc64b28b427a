/*
 * Lists the user's saved delivery addresses and lets them add, edit, delete or mark one as
 * default. The list adapter reports row actions through the three callback interfaces this
 * activity implements, and the activity forwards them to the presenter. The list is reloaded on
 * every resume and on pull-to-refresh. The add button is gated by the remaining quota held in
 * left, which setCount fills in. Editing opens the add-address screen with the address id in the
 * bundle.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_CustomDialogBuilder;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_AddressList;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_AddressManage_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_Address;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_AddressManage_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.ToastUtils;

import java.util.List;

/**
 * 描述：地址管理
 */
@Route(value = "TeltarexCityWideRoute://userInfo/AddressManageActivity",interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_UserInfoModule_Act_AddressManage_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_AddressManage_Contract.Presenter, CityWide_UserInfoModule_Act_AddressManage_Presenter> implements CityWide_UserInfoModule_Act_AddressManage_Contract.View, CityWide_UserInfoModule_Adapter_AddressList.deleteCallback, CityWide_UserInfoModule_Adapter_AddressList.isDefaultCallback, CityWide_UserInfoModule_Adapter_AddressList.OnEditCallBack {

    private SmartRefreshLayout refreshLayout;

    /**
     * 添加地址
     */
    private CardView add_address;
    private RecyclerView recyclerview;
    /**
     * Created from the first non-null list and then refilled with replaceAll, so the RecyclerView
     * keeps a single adapter.
     */
    private CityWide_UserInfoModule_Adapter_AddressList addressListAdapter;
    private LinearLayout top_hint_layout;
    private TextView top_hint_text;
    /**
     * Remaining number of addresses that may still be saved, kept as text; it stays null until
     * setCount runs.
     */
    private String left;
    private String nowCount;

    @Override
    protected void initMyView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        add_address = findViewById(R.id.add_address);
        top_hint_text = findViewById(R.id.top_hint_text);
        top_hint_layout = findViewById(R.id.top_hint_layout);
        recyclerview = findViewById(R.id.recyclerview);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_address_manage_layout);
    }

    @Override
    protected void init() {

        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setNestedScrollingEnabled(false);
        mPresenter.requestAddressList();
        mPresenter.requestCanAddCount(mPresenter.getCanAddCount_Params());

    }

    @Override
    public void onResume() {
        super.onResume();
        if (addressListAdapter!=null){
            // Resets the adapter's checked index to -1 and reloads, so returning from the add or
            // edit screen shows the current list.
            addressListAdapter.setCheckedIndex(-1);
        }

        mPresenter.requestAddressList();
    }

    @Override
    protected void setListeners() {
        add_address.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads both the list and the quota; onDeleteSuccess triggers
                // this same path through autoRefresh.
                mPresenter.requestAddressList();
                mPresenter.requestCanAddCount(mPresenter.getCanAddCount_Params());
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.add_address) {
          if (addressListAdapter != null) {
              addressListAdapter.getItemCount();
          }
          // A tap before the quota has arrived is ignored. A remaining count of 0 or less shows a
          // toast instead of opening the add screen.
          if (left == null) {
              return;
          }
          Log.e("剩余添加条数", left);
          if (Integer.parseInt(left)<=0){
              ToastUtils.TextToast(context,"不能再添加了",Toast.LENGTH_SHORT);
          } else {
              getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/AddAddressActivity");
          }


        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("我的收货地址", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {
    }

    @Override
    public void setAddressList(List<CityWide_UserInfoModule_Bean_Address> beans) {
        // A null list changes nothing, and in that case the refresh indicator is not finished.
        if (beans != null) {
            // Three or more addresses hide the quota hint and the add button; with zero to two
            // addresses both are shown.
            if(beans.size() > 2){
                top_hint_layout.setVisibility(View.GONE);
                add_address.setVisibility(View.GONE);
            }else {
                top_hint_layout.setVisibility(View.VISIBLE);
                add_address.setVisibility(View.VISIBLE);
            }
            refreshLayout.finishRefresh();

            if (addressListAdapter == null) {//如果之前的结果为null，就重新new一个，如果不为空，就替换结果
                addressListAdapter = new CityWide_UserInfoModule_Adapter_AddressList(context, beans, R.layout.citywide_userinfo_item_address_manage_layout, this, this, this);
                recyclerview.setAdapter(addressListAdapter);
            } else {
                addressListAdapter.replaceAll(beans);
            }
        }
    }

    @Override
    public void setCanAddCount(String canAddCount, String countAdded) {
        // Remaining slots are the allowed total minus the saved count, so 5 allowed and 2 saved
        // show 3. Both values must be integer strings, or parseInt throws.
        top_hint_text.setText("已保存" + countAdded + "条地址，还能保存" + (Integer.parseInt(canAddCount) - Integer.parseInt(countAdded)) + "条");
    }

    @Override
    public void setDefaultSuccess() {

    }

    @Override
    public void onDeleteSuccess() {
        refreshLayout.autoRefresh();

    }

    @Override
    public void setCount(String now, String left) {
        // Unlike setCanAddCount, this also stores the remaining count that the add button checks.
        nowCount = now;
        this.left = left;
        top_hint_text.setText("已保存" + now + "条地址，还能保存" + left + "条");
    }

    @Override
    public void clickDelete(View v, final String id) {
        final CityWide_CommonModule_CustomDialogBuilder customDialogBuilder = new CityWide_CommonModule_CustomDialogBuilder(context);
        // The second button confirms. Only its handler is set here, and it deletes by id and then
        // dismisses the dialog.
        final NiftyDialogBuilder dialogBuilder = customDialogBuilder.showDialog("提示", "确定删除？",
                R.color.citywide_commonmodule_app_text_gray1,
                true, "取消", R.color.account_text_gray,
                "确定", R.color.citywide_commonmodule_app_color);
        dialogBuilder.setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了删除", "id是：" + id);
                mPresenter.deleteAddressById(mPresenter.getDeleteAddress_Params(id));
                dialogBuilder.dismiss();
            }
        });


    }

    @Override
    public void clickDefault(View v, CityWide_UserInfoModule_Bean_Address item, int position) {
        // The adapter selection moves at once, before the request is sent. The id comes from the
        // clicked view's tag rather than from item.
        addressListAdapter.setSelection(position);
        String id = (String) v.getTag();
        mPresenter.updateAddressIsDefault(mPresenter.getAddressIsDefault_Params(id,item));


    }


    @Override
    public void onEditClick(View v, CityWide_UserInfoModule_Bean_Address item, int position) {

        Bundle bundle = new Bundle();
        // The key "id" is what the add-address screen reads to switch into update mode.
        bundle.putString("id", item.getId());
        getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/AddAddressActivity", bundle);
    }
}
