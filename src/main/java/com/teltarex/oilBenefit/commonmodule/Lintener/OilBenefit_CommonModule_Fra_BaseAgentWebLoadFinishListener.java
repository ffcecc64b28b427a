/*
 * Module-local alias of the shared load-finish listener. It declares nothing, so only the
 * inherited contract applies.
 */
package com.teltarex.oilBenefit.commonmodule.Lintener;

import com.teltarex.publicproject.commonmodule.Lintener.PublicProject_CommonModule_Fra_BaseAgentWebLoadFinishListener;

public interface OilBenefit_CommonModule_Fra_BaseAgentWebLoadFinishListener extends PublicProject_CommonModule_Fra_BaseAgentWebLoadFinishListener {

}
