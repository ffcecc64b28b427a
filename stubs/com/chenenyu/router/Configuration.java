/*
 * Small working replacement for the router's Configuration: which modules' generated tables
 * (com.chenenyu.router.<name>RouteTable, <name>InterceptorTable, <name>TargetInterceptors) the
 * router loads, and whether it logs what it does.
 */
package com.chenenyu.router;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Configuration {
    private final boolean debuggable;
    private final List<String> modules;

    private Configuration(Builder builder) {
        this.debuggable = builder.debuggable;
        this.modules = Collections.unmodifiableList(new ArrayList<>(builder.modules));
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public List<String> getModules() {
        return modules;
    }

    public static class Builder {
        private boolean debuggable;
        private final List<String> modules = new ArrayList<>();

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Builder registerModules(String... names) {
            if (names != null) {
                for (String name : names) {
                    if (name != null && !name.isEmpty() && !modules.contains(name)) {
                        modules.add(name);
                    }
                }
            }
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
