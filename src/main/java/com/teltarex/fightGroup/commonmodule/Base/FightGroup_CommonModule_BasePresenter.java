package com.teltarex.fightGroup.commonmodule.Base;

import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BasePresenter;

/**
 * 添加了基类的presenter封装，便于扩展统一方法
 * <p>
 * 说明: T 表示相应的view接口
 */
public abstract class FightGroup_CommonModule_BasePresenter<T> extends PublicProject_CommonModule_BasePresenter<T> {


}
