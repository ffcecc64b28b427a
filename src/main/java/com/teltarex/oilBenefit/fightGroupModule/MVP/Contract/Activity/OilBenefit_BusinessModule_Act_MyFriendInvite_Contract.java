/*
 * Declares the invite list screen. The presenter loads pages, and the view receives the count and
 * bonus as strings, the friend beans, and a call to stop refreshing.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_MyFriend;

import java.util.List;

/**
 * 视图-主体协议
 **/


public interface OilBenefit_BusinessModule_Act_MyFriendInvite_Contract {

    interface View extends OilBenefit_CommonModule_BaseView {

        //设置收益和人数
        void setNumAndBonus(String num, String bonus);
        //设置数据bean
        void setListData(List<OilBenefit_BusinessModule_Bean_MyFriend> listData);

        //关闭刷新控件
        void closeRefresh();

    }

    /**
     * Page number state sits behind getPageNum and setPageNum, so callers can read or reset the
     * page before asking for more data.
     */
    abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<View> {

        //获取当前的请求的页数
        public abstract int getPageNum();
        //设置当前的请求的页数
        public abstract void setPageNum(int mPage);
        //初始化
        public abstract void initData(int countHttpMethod);

        /**
         * Unlike initData, this takes the inviter's mid string rather than a request count.
         */
        public abstract void requestListData(String mid);
    }

}
