/*
 * Methods a caller passes to requestData to choose between POST and GET.
 */
package com.teltarex.ddtplatform.commonmodule.HttpRequest;

/**
 * 功能描述：请求方式
 */

public enum DdtPlatform_CommonModule_HttpRequestMethod {
    POST,
    GET,
}
