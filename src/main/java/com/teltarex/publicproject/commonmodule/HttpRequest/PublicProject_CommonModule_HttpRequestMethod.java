/*
 * The two request methods, POST and GET, as enum constants.
 */
package com.teltarex.publicproject.commonmodule.HttpRequest;

/**
 * 功能描述：请求方式
 */
public enum PublicProject_CommonModule_HttpRequestMethod {
    POST,
    GET,
}
