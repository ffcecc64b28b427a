/*
 * Names the two request methods available here, POST and GET.
 */
package com.teltarex.oilBenefit.commonmodule.HttpRequest;

public enum OilBenefit_CommonModule_HttpRequestMethod {
    POST,
    GET
}
