/*
 * Static, non-final address parts, each computed once when the class loads. Reassigning HOSTS
 * later does not update PASSPORT_HOSTS or HTTP_HOST_PROJECT, which copied its value at that time.
 */
package com.teltarex.publicproject.commonmodule.HttpRequest;

/**
 * 功能描述 ：服务器地址存放类
 * <p>
 * 所有接口都发到一个网关：HTTP_HOST_PROJECT = http://127.0.0.1:&lt;端口&gt;/gateway，
 * 端口取系统属性 gateway.port（默认 18080）。
 */
public class PublicProject_CommonModule_HostPath {
    public static String HTTP = "http://";
    /**
     * 后台公共接口地址（主机:端口）
     */
    public static String HOSTS = "127.0.0.1:" + System.getProperty("gateway.port", "18080");
    public static String PASSPORT_HOSTS = HOSTS;
    /**
     * 后台基础URL（网关）
     */
    public static String HTTP_HOST_PROJECT = HTTP + HOSTS + "/gateway";
}
