package com.teltarex.fightGroup.commonmodule.Base;

import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BaseView;

/**
 * 说明: view添加基类接口方便扩展公共方法使用
 */
public interface FightGroup_CommonModule_BaseView extends PublicProject_CommonModule_BaseView {



}
