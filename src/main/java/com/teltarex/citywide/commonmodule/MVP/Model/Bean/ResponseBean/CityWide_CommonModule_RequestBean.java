package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_RequestBean;

/**
 * 通用请求体
 */
public class CityWide_CommonModule_RequestBean extends PublicProject_CommonModule_RequestBean {
}
