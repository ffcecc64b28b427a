/*
 * Adds no members to the PublicProject listener it extends, so implementing it means implementing
 * exactly that parent contract.
 */
package com.teltarex.fightGroup.commonmodule.Lintener;

import com.teltarex.publicproject.commonmodule.Lintener.PublicProject_CommonModule_Fra_BaseAgentWebLoadFinishListener;

public interface FightGroup_CommonModule_Fra_BaseAgentWebLoadFinishListener extends PublicProject_CommonModule_Fra_BaseAgentWebLoadFinishListener {
}
