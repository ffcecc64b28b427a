package com.teltarex.publicproject.commonmodule.Public;

import android.os.Environment;

import java.io.File;

/**
 * 本地文件保存路径
 */
public class PublicProject_CommonModule_SD_FilePath {
    /**
     * 根目录
     */
    public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "TeltarexPublicProject";
    /**
     * 分享海报保存目录
     */
    public static String sharePagePath = rootPath + File.separator + "sharePage";
}
