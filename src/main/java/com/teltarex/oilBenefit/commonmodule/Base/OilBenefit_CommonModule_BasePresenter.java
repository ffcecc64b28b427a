package com.teltarex.oilBenefit.commonmodule.Base;

import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BasePresenter;

/**
 * @Description: 基类P
 * @ClassName: OilBenefit_CommonModule_BasePresenter
 */
public abstract  class  OilBenefit_CommonModule_BasePresenter<T>  extends PublicProject_CommonModule_BasePresenter<T>{
    // TODO 共用流程可以统一写在P
}
