/*
 * Carries only a page name and arguments, unlike FlutterBoost's options, which also hold a request
 * code, unique id and opaque flag.
 */
package com.idlefish.flutterboost;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FlutterBoost's route options (no registry serves FlutterBoost): the page name and
 * its arguments, made by the Builder.
 */
public class FlutterBoostRouteOptions {
    private final String pageName;
    private final Map<String, Object> arguments;

    private FlutterBoostRouteOptions(String pageName, Map<String, Object> arguments) {
        this.pageName = pageName;
        this.arguments = arguments;
    }

    public String pageName() {
        return pageName;
    }

    public Map<String, Object> arguments() {
        return arguments;
    }

    public static class Builder {
        private String pageName;
        private Map<String, Object> arguments = new HashMap<>();

        public Builder pageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder arguments(Map<String, Object> arguments) {
            this.arguments = arguments;
            return this;
        }

        public FlutterBoostRouteOptions build() {
            return new FlutterBoostRouteOptions(pageName, arguments);
        }
    }
}
