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
            void setWithdrawLimit(int amount);
            void setPartnersState(boolean result);
            void withdrawFinish(String message);//提现成功后需要执行的
    }

    /**
     * The withdraw request takes the amount as a double and reads the phone, remark and pay
     * password from widgets. Fees and the limit come back to the view as int values.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        //提现
        public abstract void requestWithdraw(ClearEditText phoneNum, double amount,EditText etRemark,ClearEditText payPwd,String bankCardId,String role);
        public abstract void requestBankListData();//获取银行列表
        public abstract void requestWithdrawData(String msg);//返回历史记录
        /**
         * The amount is passed as a String here but as a double to requestWithdraw.
         */
        public abstract void requestWithdrawFee(String amount);//返回手续费
        public abstract void initP(String bankCardId);
        /**
         * The answer comes back as a boolean through setPartnersState.
         */
        public abstract void getPartnersState();
        public abstract void initCozyHintList();
    }

}
