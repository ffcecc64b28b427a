package com.teltarex.ddtplatform.commonmodule.HttpRequest;

import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HostPath;

/**
 * 功能描述 ：服务器地址存放类
 */

public class DdtPlatform_CommonModule_HostPath extends PublicProject_CommonModule_HostPath {
}
