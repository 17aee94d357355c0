/*
 * Configuration sections. Each toString gives the short name that SdkConfigBroker uses as the key
 * of a plural structure inside the section's preferences file.
 */
package de.d360.android.sdk.v2.sdk.config;

public enum ConfigSection {
    INDIRECT_OPEN("indirectOpen"),
    BUSINESS_SESSION("businessSession"),
    EVENTS_PACK("eventsPack"),
    BANNER_CONFIG("bannerConfig");

    private final String sectionName;

    ConfigSection(String name) {
            sectionName = name;
    }

    @Override
    public String toString() { return sectionName; }
}
