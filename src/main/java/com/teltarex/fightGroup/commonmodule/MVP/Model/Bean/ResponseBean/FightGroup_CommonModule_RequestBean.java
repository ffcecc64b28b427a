/*
 * Empty subtype of the PublicProject request bean; instances of it are what the result data
 * listener passes back.
 */
package com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_RequestBean;

public class FightGroup_CommonModule_RequestBean extends PublicProject_CommonModule_RequestBean {

}
