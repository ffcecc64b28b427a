/*
 * Declares the main screen's view and presenter pair; neither adds any method, and the presenter's
 * start step is left empty.
 */
package com.teltarex.ddtplatform.app.MVP.Contract.Activity;

import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_BasePresenter;
import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_BaseView;

public interface Main_Act_MainActivity_Contract {
    interface ViewDdtPlatform extends DdtPlatform_CommonModule_BaseView {

    }

    abstract class PresenterDdtPlatform extends DdtPlatform_CommonModule_BasePresenter<ViewDdtPlatform> {
        @Override
        public void onStart() {

        }
    }
}
