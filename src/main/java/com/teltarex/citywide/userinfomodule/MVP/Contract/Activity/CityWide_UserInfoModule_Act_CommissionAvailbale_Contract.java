package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_CommissionAvailbale;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_CommissionDetails;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter;
import com.homemenuviewpager.HomeMenuBean;

import java.util.List;

public interface CityWide_UserInfoModule_Act_CommissionAvailbale_Contract {
  interface View extends CityWide_CommonModule_BaseView {

    void setFilterData(List<CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter> filter_data);

    void setCommissionDetailsData(List<CityWide_UserinfoModule_Bean_CommissionDetails> dataList);

    void setCommissionData(CityWide_UserinfoModule_Bean_CommissionAvailbale info);

    void closeRefresh();

    void setCommissionAdvertisingListData(List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> dataList);

    /**
     * The view receives the per-page and per-row item counts together with the menu list.
     */
    void setMenuViewPagerData(List<HomeMenuBean> homeMenuBeanList, int menu_showNum_eachPpage, int menu_showNum_eachRow);
  }

  /**
   * Keeps its own page number, exposed through getPageNum and setPageNum. initData takes a request
   * count as an argument.
   */
  abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_CommissionAvailbale_Contract.View> {

    public abstract void requestData();

    /**
     * Empty body: starting this presenter does nothing unless a subclass overrides onStart again.
     */
    @Override
    public void onStart() {

    }

    public abstract void initData(int countHttpMethod);

    /**
     * The parameter is a bizType string. requestData and requstFreezeInterpretation take
     * no arguments.
     */
    public abstract void requstCommissionDetailsData(String bizType);

    public abstract void requstFreezeInterpretation();

    public abstract int getPageNum();

    public abstract void setPageNum(int page);
  }

}
