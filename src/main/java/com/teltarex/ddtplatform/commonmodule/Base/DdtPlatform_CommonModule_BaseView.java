package com.teltarex.ddtplatform.commonmodule.Base;

import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BaseView;

/**
 * @Description: MVP中View的父接口
 */

public interface DdtPlatform_CommonModule_BaseView extends PublicProject_CommonModule_BaseView {
}
