/*
 * Defines a search contract: the Presenter takes a keyword through seedAction_act or
 * seedAction_fra, and the View shows results for a keyword through showSeekResultView.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_BusinessModule_Act_SeekActivity_Contact {
    interface View extends CityWide_CommonModule_BaseView{
        void showSeekResultView(String seekKeyword);

    }



    abstract class Presenter  extends CityWide_CommonModule_BasePresenter<View>{

        /**
         * 搜索请求
         *
         * @param seekKeyword 搜索关键字
         */
         public abstract void seedAction_act(String seekKeyword);

         /**
          * Same shape as seedAction_act, with one keyword in and nothing returned.
          */
         public abstract void seedAction_fra(String seedKeyword);



    }
}
