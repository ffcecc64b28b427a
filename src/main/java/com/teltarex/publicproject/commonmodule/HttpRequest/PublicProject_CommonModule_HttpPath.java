package com.teltarex.publicproject.commonmodule.HttpRequest;

/**
 * 请求路径
 */
public class PublicProject_CommonModule_HttpPath {
    /**
     * 图片服务器地址：相对路径的图片以它为前缀（启动时由配置 key_oss_domain 改写）
     */
    public static String IMG_SERVICE_PATH = PublicProject_CommonModule_HostPath.HTTP + PublicProject_CommonModule_HostPath.HOSTS + "/";
    /**
     * 文件上传地址前缀
     */
    public static String UPLOAD_IMG_PATH = PublicProject_CommonModule_HostPath.HTTP + PublicProject_CommonModule_HostPath.HOSTS + "/upload/";

    /**
     * 模块修改公共请求路径的钩子（各模块按需重写）
     */
    protected void setPublicProjectHttpPath() {
    }
}
