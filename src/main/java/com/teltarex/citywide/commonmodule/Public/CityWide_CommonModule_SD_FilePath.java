/*
 * Builds fixed file paths under an app folder at the root of external storage.
 */
package com.teltarex.citywide.commonmodule.Public;

import android.os.Environment;

import java.io.File;

/**
 * SD卡上的文件路径
 */
public class CityWide_CommonModule_SD_FilePath {

    /**
     * This is computed once, when the class loads.
     */
    public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "TeltarexCityWide";

    /**
     * 首页导航栏背景图
     */
    public static String homeNavigationBjPath = rootPath + File.separator + "home_navigation_bj.png";
}
