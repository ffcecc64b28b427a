package com.teltarex.oilBenefit.commonmodule.Base;

import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BaseView;

/**
 * @Description: 基类VM
 * @ClassName: OilBenefit_CommonModule_BaseView
 */
public interface OilBenefit_CommonModule_BaseView extends PublicProject_CommonModule_BaseView {
    // TODO 共用流程可以统一写在VM
}
