/*
 * Declares the guide screen's view and presenter pair, where starting the presenter does nothing
 * and each subclass must supply the guide pages as an int array.
 */
package com.teltarex.ddtplatform.app.MVP.Contract.Activity;

import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_BasePresenter;
import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_BaseView;

public interface Main_Act_Guide_Contract {
    interface ViewDdtPlatform extends DdtPlatform_CommonModule_BaseView {

    }

    abstract class PresenterDdtPlatform extends DdtPlatform_CommonModule_BasePresenter<ViewDdtPlatform> {
        /**
         * Empty body, so starting this presenter runs no work of its own.
         */
        @Override
        public void onStart() {

        }

        //得到引导页
        public abstract int[] getDefaultGuidPage();
    }
}
