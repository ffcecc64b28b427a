package com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_CookieMapBean;

/**
 * 用于保存cookie的一些数据
 */

public class DdtPlatform_CommonModule_CookieMapBean extends PublicProject_CommonModule_CookieMapBean {
}
