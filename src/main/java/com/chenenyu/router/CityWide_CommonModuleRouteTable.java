/*
 * Adds two route strings to a caller-supplied map, each pointing at an activity class; a later put
 * of the same string replaces the earlier class, so each route string needs to stay unique.
 */
package com.chenenyu.router;

import com.teltarex.citywide.commonmodule.MVP.View.Implement.Activity.CityWide_CommonModule_Act_Module_BaseActivity_BaseAgentWebX5_View;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Activity.CityWide_CommonModule_Act_NetworkError_ImplementViewBaseActivity;

import java.util.Map;

public class CityWide_CommonModuleRouteTable implements RouteTable {
  @Override
  public void handle(Map<String, Class<?>> routes) {
    routes.put("TeltarexCityWideRoute://TeltarexCityWideModule/networkError", CityWide_CommonModule_Act_NetworkError_ImplementViewBaseActivity.class);
    routes.put("TeltarexCityWideRoute://TeltarexCityWideModule/interactionWebView", CityWide_CommonModule_Act_Module_BaseActivity_BaseAgentWebX5_View.class);
  }
}
