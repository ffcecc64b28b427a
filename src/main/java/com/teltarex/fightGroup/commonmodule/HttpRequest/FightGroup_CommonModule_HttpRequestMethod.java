/*
 * Two HTTP verbs, POST and GET, that select how a request is sent.
 */
package com.teltarex.fightGroup.commonmodule.HttpRequest;

/**
 * 功能描述：请求方式
 */

public enum  FightGroup_CommonModule_HttpRequestMethod {
    POST,
    GET,
}
