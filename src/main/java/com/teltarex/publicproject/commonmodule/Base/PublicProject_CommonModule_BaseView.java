package com.teltarex.publicproject.commonmodule.Base;

/**
 * MVP 视图基类接口：每个界面的 Contract.View 都继承它
 */
public interface PublicProject_CommonModule_BaseView {
}
