/*
 * Small working replacement for AgentWeb's PreAgentWeb: the AgentWeb built by createAgentWeb(),
 * before its first url. go(url) loads the url (nothing for an empty one) and answers the AgentWeb.
 */
package com.just.agentweb;

import android.text.TextUtils;

public class PreAgentWeb {
    private final AgentWeb mAgentWeb;
    private boolean mReady;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        mReady = true;
        return this;
    }

    public AgentWeb get() {
        ready();
        return mAgentWeb;
    }

    public AgentWeb go(String url) {
        if (!mReady) {
            ready();
        }
        if (!TextUtils.isEmpty(url)) {
            mAgentWeb.getUrlLoader().loadUrl(url);
        }
        return mAgentWeb;
    }
}
