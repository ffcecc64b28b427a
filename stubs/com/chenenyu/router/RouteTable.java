/*
 * Small working replacement for the router's RouteTable: a generated table that puts
 * route string -> target class into the router's map.
 */
package com.chenenyu.router;

import java.util.Map;

public interface RouteTable {
    void handle(Map<String, Class<?>> routes);
}
