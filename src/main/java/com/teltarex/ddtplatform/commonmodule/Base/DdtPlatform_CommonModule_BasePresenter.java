package com.teltarex.ddtplatform.commonmodule.Base;

import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BasePresenter;

/**
 * @Description: 自己的项目需要，重新定义presenter的父类
 */

public abstract class DdtPlatform_CommonModule_BasePresenter<T> extends PublicProject_CommonModule_BasePresenter<T> {
}
