/*
 * Supplies the contact-service screen with a fixed, locally built list of seven contacts and
 * pushes it to the view in one call, with no network request or refresh counting.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_ContactService_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_ContactService;

import java.util.ArrayList;
import java.util.List;

public class CityWide_UserInfoModule_Act_ContactService_Presenter extends CityWide_UserInfoModule_Act_ContactService_Contract.Presenter {
    @Override
    public void onStart() {

    }

    /**
     * 请求联系方式的数据的集合数据
     */
    @Override
    public void requestListData() {
        // Every entry shares the id "111", so the view cannot tell entries apart by id; each has
        // its own name and phone string.
        List<CityWide_UserInfoModule_Bean_ContactService> list = new ArrayList<>();

        list.add(new CityWide_UserInfoModule_Bean_ContactService("111", "同城", "400-000-0001"));
        list.add(new CityWide_UserInfoModule_Bean_ContactService("111", "同城1", "400-000-0002"));
        list.add(new CityWide_UserInfoModule_Bean_ContactService("111", "同城2", "400-000-0003"));
        list.add(new CityWide_UserInfoModule_Bean_ContactService("111", "同城3", "400-000-0004"));
        list.add(new CityWide_UserInfoModule_Bean_ContactService("111", "同城4", "400-000-0005"));
        list.add(new CityWide_UserInfoModule_Bean_ContactService("111", "同城5", "400-000-0006"));
        list.add(new CityWide_UserInfoModule_Bean_ContactService("111", "同城6", "400-000-0007"));

        // Called synchronously, so the view gets the list before requestListData returns.
        mView.setListViewData(list);
    }
}
