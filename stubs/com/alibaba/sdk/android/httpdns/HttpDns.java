/*
 * Stand-in for the Aliyun HTTP DNS SDK (com.alibaba.sdk.android.httpdns), a service that cannot
 * be reached here. The service it returns resolves nothing (null / empty), so the app keeps using
 * the host names it has, resolved by the system.
 */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.util.ArrayList;

public class HttpDns {
    private static HttpDnsService service;

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        if (service == null) {
            service = new UnreachableHttpDns();
        }
        return service;
    }

    public static HttpDnsService getService(Context context, String accountId, String secretKey) {
        return getService(context, accountId);
    }

    private static class UnreachableHttpDns implements HttpDnsService {
        private final ArrayList<String> preResolveHosts = new ArrayList<>();
        private boolean expiredIPEnabled;

        @Override
        public String getIpByHostAsync(String host) {
            return null;
        }

        @Override
        public String[] getIpsByHostAsync(String host) {
            return new String[0];
        }

        @Override
        public void setPreResolveHosts(ArrayList<String> hosts) {
            preResolveHosts.clear();
            if (hosts != null) {
                preResolveHosts.addAll(hosts);
            }
        }

        @Override
        public void setExpiredIPEnabled(boolean enabled) {
            expiredIPEnabled = enabled;
        }
    }
}
