package com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserInfoBean;

/**
 * 用户信息模型
 */

public class OilBenefit_CommonModule_UserInfoBean extends PublicProject_CommonModule_UserInfoBean {


}
