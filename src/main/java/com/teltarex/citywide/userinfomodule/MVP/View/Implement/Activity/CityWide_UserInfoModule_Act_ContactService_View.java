/*
 * Contact-service screen: it asks its presenter for a list of entries once at startup and shows
 * whatever list comes back in a vertical RecyclerView.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_ContactService;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_ContactService_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_ContactService;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_ContactService_Presenter;
import com.teltarex.citywide.userinfomodule.R;

import java.util.List;

/**
 * 通用 联系客服
 */

@Route("TeltarexCityWideRoute://userInfo/ContactServiceActivity")
public class CityWide_UserInfoModule_Act_ContactService_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_ContactService_Contract.Presenter, CityWide_UserInfoModule_Act_ContactService_Presenter> implements CityWide_UserInfoModule_Act_ContactService_Contract.View {
    private RecyclerView rvcontactservice;
    private CityWide_UserInfoModule_Adapter_ContactService adapter;
    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_contact_service_layout);
        // The list view is looked up here rather than in the empty initMyView, and init needs it
        // to be non-null when it sets the layout manager.
        rvcontactservice= (RecyclerView) findViewById(R.id.rv_contact_service);
    }

    @Override
    protected void initMyView() {

    }
    @Override
    protected void init() {
        rvcontactservice.setLayoutManager(new LinearLayoutManager(context));
        // The request is sent only here, and its result arrives through setListViewData.
        mPresenter.requestListData();
    }
    @Override
    protected void setListeners() {

    }
    @Override
    protected void setTitleBar() {
        setActionbarBar("联系客服", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setListViewData(List<CityWide_UserInfoModule_Bean_ContactService> list) {
        // A null list is ignored and the current rows stay. The first non-null list creates and
        // attaches the adapter, and later lists replace its rows through replaceAll.
        if (list != null) {
            if (adapter == null) {
                adapter = new CityWide_UserInfoModule_Adapter_ContactService(this,this,list);
                rvcontactservice.setAdapter(adapter);
            }
            else {
                adapter.replaceAll(list);
            }

        }
     }
}
