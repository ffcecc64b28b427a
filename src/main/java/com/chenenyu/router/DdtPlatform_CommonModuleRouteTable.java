/*
 * Adds two routes to the caller's map, one for a network error screen and one for a web view
 * screen. Map.put overwrites any class previously stored under either path.
 */
package com.chenenyu.router;

import java.util.Map;

public class DdtPlatform_CommonModuleRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routes) {
        routes.put("TeltarexPlatformRoute://TeltarexPlatformModule/networkError", com.teltarex.ddtplatform.commonmodule.MVP.View.Implement.Activity.DdtPlatform_CommonModule_Act_NetworkError_ImplementView.class);
        routes.put("TeltarexPlatformRoute://TeltarexPlatformModule/interactionWebView", com.teltarex.ddtplatform.commonmodule.MVP.View.Implement.Activity.DdtPlatform_CommonModule_Act_BaseAgentWebX5_View.class);
    }
}
