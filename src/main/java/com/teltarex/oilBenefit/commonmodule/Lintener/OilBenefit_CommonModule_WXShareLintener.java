/*
 * Empty subclass of the shared share listener; every behaviour comes from the parent class.
 */
package com.teltarex.oilBenefit.commonmodule.Lintener;

import com.teltarex.publicproject.commonmodule.Lintener.PublicProject_CommonModule_WXShareLintener;

public class OilBenefit_CommonModule_WXShareLintener extends PublicProject_CommonModule_WXShareLintener {

}
