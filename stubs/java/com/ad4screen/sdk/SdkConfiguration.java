package com.ad4screen.sdk;

/** Stand-in: options read by the SDK's manifest check. */
public class SdkConfiguration {

    /** One on/off option of the configuration. */
    public static class Option {
        private final boolean enabled;

        public Option(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public Option getFirebaseOption() { return new Option(true); }

    public Option getGcmOption() { return new Option(false); }

    public Option getSkipPushCheckOption() { return new Option(true); }
}
