package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 省/市/区列表中的一项（无字段被读取）
 */
public class CityWide_CommonModule_AreaBean {
}
