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
     * setPeopleAndMoney carries profile fields: image URL, nickname and mobile. setBonus takes
     * doubles, unlike the string totals in the invite contract.
     */
    interface View extends OilBenefit_CommonModule_BaseView {

        //设置收益和人数
        void setPeopleAndMoney(String imgUrl, String nickName, String mobile);
        //设置数据bean
        void setListData(List<OilBenefit_BusinessModule_Bean_MyFriend> listData);
        //设置总金额和累计收益
        void setBonus(double bonus, double total);
        //关闭刷新控件
        void closeRefresh();

    }

    abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<View> {

       /**
        * Page state lives in the presenter. initData takes the page explicitly, while
        * requestListData takes no arguments.
        */
       public abstract int getPageNum();
       public abstract void setPageNum(int mPage);

        public abstract void initData(int mPage);

        public abstract void requestListData();
    }

}
