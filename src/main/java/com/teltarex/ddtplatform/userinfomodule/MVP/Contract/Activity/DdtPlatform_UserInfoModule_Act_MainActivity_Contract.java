/*
 * Declares the main screen's MVP pair: an abstract presenter bound to the view interface, and a
 * view interface that adds nothing to the common base view.
 */
package com.teltarex.ddtplatform.userinfomodule.MVP.Contract.Activity;

import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_BasePresenter;
import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_BaseView;

/**
 *
 * 文件描述：主页面的view、presenter的协议接口
 *
 */
public interface DdtPlatform_UserInfoModule_Act_MainActivity_Contract {


    /**
     * 主页面的presenter
     * */
    public abstract class PresenterDdtPlatform extends DdtPlatform_CommonModule_BasePresenter<ViewDdtPlatform> {

        /**
         * Empty start hook, so subclasses need not override it.
         */
        @Override
        public void onStart() {

        }
    }


    /**
     * 主页面的view
     * */
    public interface ViewDdtPlatform extends DdtPlatform_CommonModule_BaseView {

    }

}
