package com.teltarex.oilBenefit.commonmodule.Public;

/**
 * 模块公共常量
 */
public class OilBenefit_CommonModule_PublicMsg {

    /**
     * Mutable static flag: a failed HttpDns lookup turns it off for every later request.
     */
    public static boolean OPENHTTPDNS = false;//是否启动httpDNS

    public static int PAGING_SIZE = 10;//分页每页数量
}
