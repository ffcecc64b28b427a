package com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 省/市/区列表中的一项（无字段被读取）
 */
public class OilBenefit_CommonModule_AreaBean {
}
