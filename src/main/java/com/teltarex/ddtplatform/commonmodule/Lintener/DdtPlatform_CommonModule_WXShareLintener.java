/*
 * Declares no constructor, so the implicit one needs an accessible no-argument constructor in the
 * shared share listener.
 */
package com.teltarex.ddtplatform.commonmodule.Lintener;

import com.teltarex.publicproject.commonmodule.Lintener.PublicProject_CommonModule_WXShareLintener;

public class DdtPlatform_CommonModule_WXShareLintener extends PublicProject_CommonModule_WXShareLintener {
}
