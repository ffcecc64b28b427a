package com.teltarex.citywide.commonmodule.Util;

import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;

/**
 * Description:页面跳转工具
 */
public class CityWide_CommonModule_IntentUtil extends PublicProject_CommonModule_IntentUtil {

}
