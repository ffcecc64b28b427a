/*
 * Adds one route to the caller's map, linking the TeltarexPlatform mainActivity path string to the
 * business module's main activity class.
 */
package com.chenenyu.router;

import java.util.Map;

public class DdtPlatform_BusinessModuleRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routes) {
        routes.put("TeltarexPlatformRoute://TeltarexPlatform/mainActivity", com.teltarex.ddtplatform.ddtPlatformModule.MVP.View.Implement.Activity.DdtPlatform_BusinessModule_Act_MainActivity_View.class);
    }
}
