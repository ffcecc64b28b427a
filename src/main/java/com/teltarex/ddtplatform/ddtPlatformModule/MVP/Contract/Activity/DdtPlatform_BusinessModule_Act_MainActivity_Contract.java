/*
 * Pairs the main screen's view, told through closeRequest when startup work finishes, with an
 * abstract presenter whose onStart does nothing and whose initP starts that work.
 */
package com.teltarex.ddtplatform.ddtPlatformModule.MVP.Contract.Activity;

import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_BasePresenter;
import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_BaseView;

public interface DdtPlatform_BusinessModule_Act_MainActivity_Contract {


    interface ViewDdtPlatform extends DdtPlatform_CommonModule_BaseView {

        void closeRequest();

    }

    abstract class PresenterDdtPlatform extends DdtPlatform_CommonModule_BasePresenter<ViewDdtPlatform> {

        @Override
        public void onStart() {

        }

        public abstract void initP();
    }
}
