/*
 * Registers three public-project activity classes under route strings in the map passed to handle.
 * Two of them use the TeltarexPublicProjectRoute scheme. The pay-library activity is filed under
 * the TeltarexOilBenefitRoute scheme and the TeltarexOilBenefit host, the same key space that the
 * oil-benefit business route table writes into.
 */
package com.chenenyu.router;

import com.teltarex.publicproject.commonmodule.MVP.View.Implement.Activity.PayLibrary_Activity;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.Activity.PublicProject_CommonModule_Act_BaseAgentWebX5_View;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.Activity.PublicProject_CommonModule_Act_NetworkError_View;

import java.util.Map;

public class PublicProject_CommonModuleRouteTable implements RouteTable{

    @Override
    public void handle(Map<String, Class<?>> table) {
        table.put("TeltarexPublicProjectRoute://PublicProjectCommonModule/interactionWebView", PublicProject_CommonModule_Act_BaseAgentWebX5_View.class);
        table.put("TeltarexPublicProjectRoute://PublicProjectCommonModule/networkErrorActivity", PublicProject_CommonModule_Act_NetworkError_View.class);
        table.put("TeltarexOilBenefitRoute://TeltarexOilBenefit/mainPayLibraryRouterUrl", PayLibrary_Activity.class);
    }
}
