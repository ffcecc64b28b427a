/*
 * Marker interface that adds no members to the shared web-load-finish listener it extends, giving
 * it a type in this module.
 */
package com.teltarex.ddtplatform.commonmodule.Lintener;

import com.teltarex.publicproject.commonmodule.Lintener.PublicProject_CommonModule_Fra_BaseAgentWebLoadFinishListener;

public interface DdtPlatform_CommonModule_Fra_BaseAgentWebLoadFinishListener extends PublicProject_CommonModule_Fra_BaseAgentWebLoadFinishListener {
}
