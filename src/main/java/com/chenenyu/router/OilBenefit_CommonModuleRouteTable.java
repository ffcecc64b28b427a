/*
 * Registers two common-module activity classes under route strings, one put per route, in the map
 * passed to handle.
 */
package com.chenenyu.router;

import com.teltarex.oilBenefit.commonmodule.MVP.View.Implement.Activity.OilBenefit_CommonModule_Act_Module_BaseActivity_BaseAgentWebX5_View;
import com.teltarex.oilBenefit.commonmodule.MVP.View.Implement.Activity.OilBenefit_CommonModule_Act_NetworkError_ImplementViewBaseActivity;

import java.util.Map;

/**
 * These routes use the TeltarexOilBenefitModule host, which keeps their keys apart from the business
 * module's TeltarexOilBenefit host.
 */
public class OilBenefit_CommonModuleRouteTable implements RouteTable{

    /**
     * Both keys share the scheme used by the other route tables, so a clash needs an identical
     * host and path as well; put would then keep whichever class was written last.
     */
    @Override
    public void handle(Map<String, Class<?>> table) {
        table.put("TeltarexOilBenefitRoute://TeltarexOilBenefitModule/interactionWebView", OilBenefit_CommonModule_Act_Module_BaseActivity_BaseAgentWebX5_View.class);
        table.put("TeltarexOilBenefitRoute://TeltarexOilBenefitModule/networkError", OilBenefit_CommonModule_Act_NetworkError_ImplementViewBaseActivity.class);
    }
}
