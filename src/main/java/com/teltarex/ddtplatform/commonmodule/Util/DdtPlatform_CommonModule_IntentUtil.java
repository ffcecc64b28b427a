package com.teltarex.ddtplatform.commonmodule.Util;

import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;

/*******************************************************************************
 * Description: 传参的时候需要根据路由文件来
 *******************************************************************************/

public class DdtPlatform_CommonModule_IntentUtil extends PublicProject_CommonModule_IntentUtil {

}
