/*
 * Builds H5 page addresses from HOST_WX, which starts at the gateway host. setHOST_WX recomputes
 * the two derived fields. getAGREEMENT concatenates on each call, so it always follows the current
 * HOST_WX. WX_SHARE_URL is separate and is not changed by setHOST_WX.
 */
package com.teltarex.publicproject.commonmodule.HttpRequest;

/**
 * 功能描述  ：H5（微信端）页面地址类；HOST_WX（连同由它拼成的地址）、WX_SHARE_URL 启动时由配置改写
 */
public class PublicProject_CommonModule_WeiXinHttpPath {
    public static String HOST_WX = PublicProject_CommonModule_HostPath.HTTP + PublicProject_CommonModule_HostPath.HOSTS + "/wx/";
    /**
     * 分享海报接口（配置 key_tc_share_img）
     */
    public static String WX_SHARE_URL = PublicProject_CommonModule_HostPath.HTTP + PublicProject_CommonModule_HostPath.HOSTS + "/share";
    public static String GOLD_GRADE = HOST_WX + "wallet/goldGrade?mid=";//金币等级
    public static String IDCARD_AUTHENTICATION = HOST_WX + "tc/idCardAuthentication";//身份证认证失败说明

    /**
     * 改写 H5 域名，由它拼成的地址随之改写
     */
    public static void setHOST_WX(String hostWx) {
        HOST_WX = hostWx;
        GOLD_GRADE = HOST_WX + "wallet/goldGrade?mid=";
        IDCARD_AUTHENTICATION = HOST_WX + "tc/idCardAuthentication";
    }

    /**
     * 协议页面地址（后面接协议编码）
     */
    public static String getAGREEMENT() {
        return HOST_WX + "agreement?code=";
    }
}
