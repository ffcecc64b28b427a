package com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_RequestBean;

/**
 * 通用接口返回的数据模型
 */

public class OilBenefit_CommonModule_RequestBean extends PublicProject_CommonModule_RequestBean {
}
