package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;
import java.util.Map;

/**
 * The presenter pulls the selected images and the order number from the View. imgsUpload takes the
 * arbitration reason explicitly, and the result arrives as a boolean.
 */
public interface CityWide_BusinessModule_Act_AlppyArbitrate_Contract {
    interface View extends CityWide_CommonModule_BaseView {

        List<String> getSelectImgs();

        String getOrderSn();

        void issueResult(boolean success);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        public abstract void reqiestIssueDynamic(Map<String, Object> params);

        public abstract void imgsUpload(List<String> files, String content);
    }
}
