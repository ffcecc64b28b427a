package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserLocationInfo;

/**
 *
 *      用户地点
 */

public class CityWide_CommonModule_UserLocationInfo extends PublicProject_CommonModule_UserLocationInfo {
}
