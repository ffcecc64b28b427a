/*
 * Lists the two HTTP verbs, POST and GET, as enum constants.
 */
package com.teltarex.citywide.commonmodule.HttpRequest;

public enum CityWide_CommonModule_HttpRequestMethod {
    POST,GET
}
