package com.teltarex.publicproject.commonmodule.Lintener;

/**
 * 回退监听器（各模块的回退监听器继承它）
 */
public interface PublicProject_CommonModule_FragmentKeyDownListener {
}
