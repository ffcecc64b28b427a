package com.teltarex.fightGroup.commonmodule.HttpRequest;

import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HostPath;

/**
 * 功能描述 ：服务器地址存放类
 */

public class FightGroup_CommonModule_HostPath extends PublicProject_CommonModule_HostPath {
}
