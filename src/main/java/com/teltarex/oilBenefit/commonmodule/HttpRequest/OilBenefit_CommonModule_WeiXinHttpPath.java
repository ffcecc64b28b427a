/*
 * Builds the rule page addresses by appending each page name to the inherited HOST_WX base. All
 * three addresses share that one host and are fixed once, when the class is initialised.
 */
package com.teltarex.oilBenefit.commonmodule.HttpRequest;

import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_WeiXinHttpPath;

public class OilBenefit_CommonModule_WeiXinHttpPath extends PublicProject_CommonModule_WeiXinHttpPath {
//--------------------------------微信api，金币券规则路径-----------------------------------------

    /**
     * 规则地址
     */
    public final static String PARTNERRULE = HOST_WX +
            "partnerRule";

    /**
     * 粉丝规则
     */
    public final static String PARTNERINVITERULE = HOST_WX +
            "partnerInviteRule";

    /**
     * 加油金券规则
     */
    public final static String OILRULE = HOST_WX +
            "oilRule";

}
