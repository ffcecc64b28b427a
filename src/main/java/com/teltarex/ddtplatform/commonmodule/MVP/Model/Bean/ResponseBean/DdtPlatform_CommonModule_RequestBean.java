package com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_RequestBean;

/**
 * 基础的请求
 */

public class DdtPlatform_CommonModule_RequestBean extends PublicProject_CommonModule_RequestBean {
}
