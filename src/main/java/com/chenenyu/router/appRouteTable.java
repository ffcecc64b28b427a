package com.chenenyu.router;

import java.util.Map;

public class appRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routes) {
        routes.put("TeltarexPlatformRoute://TeltarexPlatformModule/welcomePage", com.teltarex.ddtplatform.app.MVP.View.Implement.Activity.Main_Act_WelcomePage_View.class);
        routes.put("TeltarexPlatformRoute://TeltarexPlatformModule/guide", com.teltarex.ddtplatform.app.MVP.View.Implement.Activity.Main_Act_Guide_View.class);
    }
}
