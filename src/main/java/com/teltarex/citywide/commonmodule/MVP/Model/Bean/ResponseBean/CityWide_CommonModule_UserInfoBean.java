package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserInfoBean;

/**
 * 用户信息
 */
public class CityWide_CommonModule_UserInfoBean extends PublicProject_CommonModule_UserInfoBean {


}
