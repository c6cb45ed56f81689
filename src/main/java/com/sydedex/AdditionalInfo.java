/*
 * Holds three boolean switches built through a fluent builder. b, c and d each set one flag and
 * return the same builder, and a() copies the three flags into final fields of a new
 * AdditionalInfo. A flag that is never set stays false, the Java default.
 */
package com.sydedex;

/**
 * Display switches handed to HippoConfig; the callers set three flags and build.
 */
public class AdditionalInfo {

    private final boolean flagB;
    private final boolean flagC;
    private final boolean flagD;

    private AdditionalInfo(Builder builder) {
        flagB = builder.flagB;
        flagC = builder.flagC;
        flagD = builder.flagD;
    }

    public static class Builder {
        private boolean flagB;
        private boolean flagC;
        private boolean flagD;

        public Builder b(boolean value) {
            flagB = value;
            return this;
        }

        public Builder c(boolean value) {
            flagC = value;
            return this;
        }

        public Builder d(boolean value) {
            flagD = value;
            return this;
        }

        public AdditionalInfo a() {
            return new AdditionalInfo(this);
        }
    }
}
