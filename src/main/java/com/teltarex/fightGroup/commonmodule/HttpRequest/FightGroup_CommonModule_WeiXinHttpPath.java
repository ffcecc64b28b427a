package com.teltarex.fightGroup.commonmodule.HttpRequest;

import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_WeiXinHttpPath;

/**
 * 功能描述  ：微信请求接口的接口地址类
 */

public class FightGroup_CommonModule_WeiXinHttpPath extends PublicProject_CommonModule_WeiXinHttpPath {


}
