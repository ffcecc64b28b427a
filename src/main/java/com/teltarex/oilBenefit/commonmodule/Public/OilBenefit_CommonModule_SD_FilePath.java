package com.teltarex.oilBenefit.commonmodule.Public;

import android.os.Environment;

import java.io.File;

/**
 * 本地文件保存路径
 */
public class OilBenefit_CommonModule_SD_FilePath {

    /**
     * 根目录
     */
    public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "TeltarexOilBenefit";

    /**
     * 首页导航栏背景图（下载后存在时作为导航栏背景）
     */
    public static String homeNavigationBjPath = rootPath + File.separator + "home_navigation_bj.png";
}
