/*
 * Supplies an advisory screen with data built locally instead of fetched. initPresenter hands the
 * view a freshly constructed IssueNeeds bean. requestWarmPrompt picks prompt text by advisory type
 * and pushes the list to the view.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_AdvisoryVideoActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_IssueNeeds;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;

import java.util.ArrayList;
import java.util.List;

public class CityWide_BusinessModule_Act_AdvisoryVideoActivity_Presenter extends CityWide_BusinessModule_Act_AdvisoryVideoActivity_Contract.Presenter {
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    @Override
    public void onStart() {

    }

    @Override
    public void initPresenter() {
        // The bean is new and this code sets none of its fields, so the view gets whatever its
        // constructor leaves.
        CityWide_BusinessModule_Bean_IssueNeeds bean_issueNeeds = new CityWide_BusinessModule_Bean_IssueNeeds();
        mView.setUserInfo(bean_issueNeeds);
    }

    @Override
    public void requestStartAdvisory() {

    }

    @Override
    public void requestWarmPrompt(String advisoryType) {
     // A new list is built on each call, so earlier prompt lists given to the view are not
     // changed.
     List<String> warmPrompts = new ArrayList<>();
                // Type "1" gets the single video-call prompt, and any other value gets the three
                // phone-call prompts. advisoryType must not be null, since equals is called on
                // it.
                if(advisoryType.equals("1")){
                    warmPrompts.add("视频接通开始计费，并按照实际视频时长结算，咨询结束费用立即支付给服务者");
                }else{
                    warmPrompts.add("由同城电话连接双方通话，手机号互不可见");
                    warmPrompts.add("电话接通开始计费，并按照实际电话时长结算，咨询结束费用立即支付给服务者");
                    warmPrompts.add("开始咨询后您本同城账号注册手机号会受到同城来电，请注意接听");
                }
         // The view receives one item for type "1" and three items for any other type.
         mView.setWarmPrompt(warmPrompts);
    }

    @Override
    public void requestAccountInfo() {

    }

}
