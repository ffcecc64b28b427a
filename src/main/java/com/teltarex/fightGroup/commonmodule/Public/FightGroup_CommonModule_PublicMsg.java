package com.teltarex.fightGroup.commonmodule.Public;

/**
 * 模块公共常量
 */
public class FightGroup_CommonModule_PublicMsg {

    /**
     * Mutable static flag: a failed HttpDns lookup turns it off for every later request.
     */
    public static boolean OPENHTTPDNS = false;//是否启动httpDNS
}
