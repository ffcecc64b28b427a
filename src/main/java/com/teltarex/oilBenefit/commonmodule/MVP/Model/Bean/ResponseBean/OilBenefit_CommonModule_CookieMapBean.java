/*
 * Module-local subclass of the shared cookie map bean, adding no fields or methods.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_CookieMapBean;

public class OilBenefit_CommonModule_CookieMapBean extends PublicProject_CommonModule_CookieMapBean {
}
