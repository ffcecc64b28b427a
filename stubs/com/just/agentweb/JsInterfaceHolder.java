/*
 * Small working replacement for AgentWeb's JsInterfaceHolder: registers Java objects with the
 * WebView under a name that the page's JavaScript uses.
 */
package com.just.agentweb;

import java.util.Map;

public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);

    JsInterfaceHolder addJavaObjects(Map<String, Object> objects);
}
