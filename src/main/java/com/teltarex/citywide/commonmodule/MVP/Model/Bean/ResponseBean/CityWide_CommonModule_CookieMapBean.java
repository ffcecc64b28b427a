package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_CookieMapBean;

/**
 * WebView Cookie 设置
 */
public class CityWide_CommonModule_CookieMapBean extends PublicProject_CommonModule_CookieMapBean {
}
