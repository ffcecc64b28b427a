/*
 * Pairs a view and presenter for adding a fuel card. The presenter looks up a card by id, requests
 * an SMS code for the TextView it is given, submits the form from the edit fields and checkbox it
 * is handed, and sets up hint text. The view has a callback for each of these results and returns
 * the card id when asked.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment;

import android.widget.CheckBox;
import android.widget.TextView;

import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;

/**
 * Description:油卡添加
 */
public interface CityWide_UserInfoModule_Fra_FuelCardAdd_Contract {
    interface View extends CityWide_CommonModule_BaseView{

        //查询油卡信息成功
        void setOilcardInfo(PublicProject_UserInfoModule_Bean_ChooseFuelCard data);

        //发短信发送成功,开启倒计时
        void setMsgCodeSendSucceed();

        //添加油卡成功
        void setAddOilCardSucceed();

        String getOilCardId();

        void setCozyHintList(String cozyHint);
    }

    /**
     * Does not override onStart, so whatever the base presenter does there applies unchanged.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View>{

        //请求查询油卡
        public abstract void requestOilcardInfo(String cardId);

        //获取验证码
        public abstract void getCode(TextView tvGetCode);

        //请求添加油卡
        public abstract  void requestAddFuelCard(ClearEditText editTextOilCardId, ClearEditText editTextOilCardName, ClearEditText editTextPhone, ClearEditText editTextPhoneCode, CheckBox checkBox,String type);

        //初始化温馨提示
        public abstract void initCozyHintList();
    }

}
