package com.idlefish.flutterboost;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FlutterBoost's route options (FlutterBoostRouteOptions; no registry serves
 * FlutterBoost), under the shrunk names its callers use: b is the builder, i the page name,
 * f the arguments, g builds.
 */
public class i0 {
    private final String pageName;
    private final Map<String, Object> arguments;

    private i0(String pageName, Map<String, Object> arguments) {
        this.pageName = pageName;
        this.arguments = arguments;
    }

    public String pageName() {
        return pageName;
    }

    public Map<String, Object> arguments() {
        return arguments;
    }

    public static class b {
        private String pageName;
        private Map<String, Object> arguments = new HashMap<>();

        public b i(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public b f(Map<String, Object> arguments) {
            this.arguments = arguments;
            return this;
        }

        public i0 g() {
            return new i0(pageName, arguments);
        }
    }
}
