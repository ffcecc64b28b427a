/*
 * Declares the MVP contract for a fuel card recharge fragment. The presenter requests setmeals by
 * type, a rich text by code, the default fuel card and minimum upgrade amounts, and builds the tab
 * adapter for a fragment manager the caller supplies. The View receives the setmeals, either a
 * card record or a no-card signal, and the minimum amounts.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Fragment;

import android.support.v4.app.FragmentManager;

import com.teltarex.oilBenefit.commonmodule.Adapter.OilBenefit_CommonModule_TabFragmentAdapter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_OilCardSetMeal;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_UpGradeMinamount;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;

import java.util.List;

public interface OilBenefit_BusinessModule_Fra_OilCardRecharge_Contract {

    interface View extends OilBenefit_CommonModule_BaseView{
        void setOilCardSetmealList(List<OilBenefit_BusinessModule_Bean_OilCardSetMeal> datas);
        void setOilcardInfo(PublicProject_UserInfoModule_Bean_ChooseFuelCard mFuelCardInfo);
        /**
         * Takes no argument, so the view shows its no-card state without any card data.
         */
        void setNoOilCard();
        void setUpGradeMinamount(List<OilBenefit_BusinessModule_Bean_UpGradeMinamount> mUpGradeMinamounts);
    }

    abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<View>{
        abstract public void requestOilCardSetmealList(String type);
        /**
         * The View in this contract declares no setter for rich text.
         */
        abstract public void requestRichText(String code);
        abstract public void reqeustDefaultOilcard();
        /**
         * The caller hands in the FragmentManager, so the adapter works with whichever manager the
         * fragment passes.
         */
        abstract public OilBenefit_CommonModule_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm);
        /**
         * Looks up minimum upgrade amounts for one goods code. The resulting list is delivered
         * through setUpGradeMinamount.
         */
        abstract public void requestUpGradeMinamount(String code);
    }
}
