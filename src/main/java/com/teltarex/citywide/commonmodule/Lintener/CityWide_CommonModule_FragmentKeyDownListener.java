package com.teltarex.citywide.commonmodule.Lintener;

import com.teltarex.publicproject.commonmodule.Lintener.PublicProject_CommonModule_FragmentKeyDownListener;

/**
 * 回退监听器
 */
public interface CityWide_CommonModule_FragmentKeyDownListener extends PublicProject_CommonModule_FragmentKeyDownListener {
}
