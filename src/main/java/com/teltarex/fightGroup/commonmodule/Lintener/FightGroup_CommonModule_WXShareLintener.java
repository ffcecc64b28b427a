/*
 * Extends the PublicProject share listener without overriding or adding anything.
 */
package com.teltarex.fightGroup.commonmodule.Lintener;

import com.teltarex.publicproject.commonmodule.Lintener.PublicProject_CommonModule_WXShareLintener;

public class FightGroup_CommonModule_WXShareLintener extends PublicProject_CommonModule_WXShareLintener {

}
