package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import android.widget.EditText;

import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_BankCardAbout;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_WithdrawAbout;

public interface CityWide_UserInfoModule_Act_WithdrawDeposit_Contract {

    interface View extends CityWide_CommonModule_BaseView {

            void setInterpretation(String interpretation);
            void setBankCardInfo(CityWide_UserinfoModule_Bean_BankCardAbout cityWide_userinfomodule_bean_bankCardAbout);
            void setWithdrawFeeFixedAmount(int fixedAmount);
            void setWithdrawFeeChangeAmount(int changeAmount);
            void setWithdrawAbout(CityWide_UserinfoModule_Bean_WithdrawAbout cityWide_userinfomodule_bean_withdrawAbout);//返回历史记录
            void setWithdrawLimit(int feeWithdrawLimit);
            void setPartnersState(boolean result);
            void withdrawFinish(String message);//提现成功后需要执行的
    }

    /**
     * The withdraw request takes the amount as a double and reads the amount text, password and
     * message code from widgets. Fees and the limit come back to the view as int values.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        //提现
        public abstract void requestWithdraw(ClearEditText money, double amount,EditText password,ClearEditText messageCode,String cardId,String type);
        public abstract void requestBankListData();//获取银行列表
        public abstract void requestWithdrawData(String cashWithdrawalType);//返回历史记录
        /**
         * A config key is passed as a String here; requestWithdraw takes a double amount.
         */
        public abstract void requestWithdrawFee(String value);//返回手续费
        public abstract void initP(String cashWithdrawalType);
        /**
         * The answer comes back as a boolean through setPartnersState.
         */
        public abstract void getPartnersState();
        public abstract void initCozyHintList();
    }

}
