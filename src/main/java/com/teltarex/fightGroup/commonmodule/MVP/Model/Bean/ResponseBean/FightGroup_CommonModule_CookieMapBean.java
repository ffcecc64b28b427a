/*
 * Empty subtype of the PublicProject cookie map bean, giving this module its own type name.
 */
package com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_CookieMapBean;

public class FightGroup_CommonModule_CookieMapBean extends PublicProject_CommonModule_CookieMapBean {
}
