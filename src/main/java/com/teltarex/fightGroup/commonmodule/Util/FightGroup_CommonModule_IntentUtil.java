/*
 * Gives this module its own name for the shared intent utility and adds nothing.
 */
package com.teltarex.fightGroup.commonmodule.Util;

import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;

public class FightGroup_CommonModule_IntentUtil extends PublicProject_CommonModule_IntentUtil {

}
