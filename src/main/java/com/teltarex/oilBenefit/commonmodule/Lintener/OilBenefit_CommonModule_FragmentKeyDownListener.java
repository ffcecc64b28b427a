/*
 * Module-local subtype of the shared key-down listener, adding no methods of its own.
 */
package com.teltarex.oilBenefit.commonmodule.Lintener;

import com.teltarex.publicproject.commonmodule.Lintener.PublicProject_CommonModule_FragmentKeyDownListener;

public interface OilBenefit_CommonModule_FragmentKeyDownListener extends PublicProject_CommonModule_FragmentKeyDownListener {
}
