/*
 * Presenter for the feedback screen. On init it hands the view a fixed list of three category
 * titles and makes no request.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_Feedback_Contract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 意见反馈
 */
public class CityWidt_BusinessModule_Act_Feedback_Presenter extends CityWide_BusinessModule_Act_Feedback_Contract.Presenter{
    @Override
    public void onStart() {

    }

    @Override
    public void initPresenter() {
        requestAllSys();
    }

    private String[] mTitles = {"全部", "油惠", "拼团"};

    /**
     * 全部项目
     */
    @Override
    public void requestAllSys(){
        List<String> allSys = new ArrayList<>();
        // Arrays.asList returns a fixed-size list backed by mTitles, so the view cannot add or
        // remove entries.
        List<String> list = Arrays.asList(mTitles);
        mView.setAllApply(list);
    }
}
