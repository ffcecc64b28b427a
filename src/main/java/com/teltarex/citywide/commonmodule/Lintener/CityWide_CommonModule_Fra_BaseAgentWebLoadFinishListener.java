package com.teltarex.citywide.commonmodule.Lintener;

import com.teltarex.publicproject.commonmodule.Lintener.PublicProject_CommonModule_Fra_BaseAgentWebLoadFinishListener;

/**
 * Fra_BaseAgentWeb 页面加载完成 监听器
 */

public interface CityWide_CommonModule_Fra_BaseAgentWebLoadFinishListener extends PublicProject_CommonModule_Fra_BaseAgentWebLoadFinishListener {
}
