package com.teltarex.citywide.commonmodule.Lintener;

import com.teltarex.publicproject.commonmodule.Lintener.PublicProject_CommonModule_WXShareLintener;

/**
 * <p/>
 * 微信分享 监听
 */
public class CityWide_CommonModule_WXShareLintener extends PublicProject_CommonModule_WXShareLintener {

}
