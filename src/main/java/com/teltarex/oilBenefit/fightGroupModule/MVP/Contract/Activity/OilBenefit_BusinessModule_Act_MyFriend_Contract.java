package com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_MyFriend;

import java.util.List;

/**
 * 视图-主体协议
 **/


public interface OilBenefit_BusinessModule_Act_MyFriend_Contract {

    /**
     * setPeopleAndMoney carries two invite counts and the brokerage total. setBonus takes
     * doubles, unlike the string totals in the invite contract.
     */
    interface View extends OilBenefit_CommonModule_BaseView {

        //设置收益和人数
        void setPeopleAndMoney(String people, String peopleTwo, String money);
        //设置数据bean
        void setListData(List<OilBenefit_BusinessModule_Bean_MyFriend> listData);
        //设置总金额和累计收益
        void setBonus(double bonusSum1, double bonusSum2);
        //关闭刷新控件
        void closeRefresh();

    }

    abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<View> {

       /**
        * Page state lives in the presenter. initData takes the request count explicitly, while
        * requestListData takes no arguments.
        */
       public abstract int getPageNum();
       public abstract void setPageNum(int mPage);

        public abstract void initData(int countHttpMethod);

        public abstract void requestListData();
    }

}
