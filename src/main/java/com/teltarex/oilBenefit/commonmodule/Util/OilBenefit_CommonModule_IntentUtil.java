/*
 * Exposes the shared intent utilities under this module's package without adding members.
 */
package com.teltarex.oilBenefit.commonmodule.Util;

import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;

public class OilBenefit_CommonModule_IntentUtil extends PublicProject_CommonModule_IntentUtil {

}
