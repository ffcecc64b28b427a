/*
 * Stand-in for the Aliyun HTTP DNS SDK (com.alibaba.sdk.android.httpdns), a service that cannot
 * be reached here: the resolver of host names over HTTP.
 */
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

public interface HttpDnsService {
    /** The IP of a host from the HTTP DNS service, or null when it has none. */
    String getIpByHostAsync(String host);

    /** All IPs of a host, empty when it has none. */
    String[] getIpsByHostAsync(String host);

    /** Hosts to resolve ahead of use. */
    void setPreResolveHosts(ArrayList<String> hosts);

    /** Whether an expired IP may still be returned. */
    void setExpiredIPEnabled(boolean enabled);
}
