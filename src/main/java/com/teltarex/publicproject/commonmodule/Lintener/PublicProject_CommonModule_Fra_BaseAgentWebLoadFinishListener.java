/*
 * Callback that receives the AgentWeb instance once its page has finished loading.
 */
package com.teltarex.publicproject.commonmodule.Lintener;

import com.just.agentweb.AgentWeb;

/**
 * Fra_BaseAgentWeb 页面加载完成 监听器
 */
public interface PublicProject_CommonModule_Fra_BaseAgentWebLoadFinishListener {
    void onLoadFinishListener(AgentWeb mAgentWebs);
}
