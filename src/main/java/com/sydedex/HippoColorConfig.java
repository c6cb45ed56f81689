/*
 * Collects colour strings for the chat screens in one map. Each of the setters b to u stores its
 * argument under its own letter as the key, and a() wraps the map in a HippoColorConfig. A setter
 * called twice keeps the last value, and a colour that is never set has no key at all.
 */
package com.sydedex;

import java.util.HashMap;

/**
 * Colours of the chat screens as "#rrggbb" strings, one per builder setter.
 */
public class HippoColorConfig {

    private final HashMap<String, String> colors;

    private HippoColorConfig(Builder builder) {
        colors = builder.colors;
    }

    public static class Builder {
        /**
         * The built object holds this same map, not a copy, so setters called on the builder after
         * a() still change every config already built from it.
         */
        private final HashMap<String, String> colors = new HashMap<>();

        /**
         * Returns the builder so the public setters can be chained.
         */
        private Builder put(String key, String color) {
            colors.put(key, color);
            return this;
        }

        public Builder b(String color) { return put("b", color); }
        public Builder c(String color) { return put("c", color); }
        public Builder d(String color) { return put("d", color); }
        public Builder e(String color) { return put("e", color); }
        public Builder f(String color) { return put("f", color); }
        public Builder g(String color) { return put("g", color); }
        public Builder h(String color) { return put("h", color); }
        public Builder i(String color) { return put("i", color); }
        public Builder j(String color) { return put("j", color); }
        public Builder k(String color) { return put("k", color); }
        public Builder l(String color) { return put("l", color); }
        public Builder m(String color) { return put("m", color); }
        public Builder n(String color) { return put("n", color); }
        public Builder o(String color) { return put("o", color); }
        public Builder p(String color) { return put("p", color); }
        public Builder q(String color) { return put("q", color); }
        public Builder r(String color) { return put("r", color); }
        public Builder s(String color) { return put("s", color); }
        public Builder t(String color) { return put("t", color); }
        public Builder u(String color) { return put("u", color); }

        public HippoColorConfig a() {
            return new HippoColorConfig(this);
        }
    }
}
