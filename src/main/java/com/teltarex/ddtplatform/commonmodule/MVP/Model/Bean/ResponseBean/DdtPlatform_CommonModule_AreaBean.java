package com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 省/市/区列表中的一项（无字段被读取）
 */
public class DdtPlatform_CommonModule_AreaBean {
}
