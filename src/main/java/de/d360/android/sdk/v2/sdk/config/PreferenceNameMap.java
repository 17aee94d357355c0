/*
 * Maps each of the four sections to the SharedPreferences file name that SdkConfigBroker opens for
 * it. A section missing from this map gets no file, and getPreferences returns null for it.
 */
package de.d360.android.sdk.v2.sdk.config;

import java.util.HashMap;

class PreferenceNameMap extends HashMap<ConfigSection, String> {

    PreferenceNameMap() {
        super();

        this.put(
                ConfigSection.INDIRECT_OPEN,
                "_360dialog_indirectOpen"
        );
        this.put(
                ConfigSection.BUSINESS_SESSION,
                "_360dialog_businessSession"
        );
        this.put(
                ConfigSection.EVENTS_PACK,
                "_360dialog_eventsPack"
        );
        this.put(
                ConfigSection.BANNER_CONFIG,
                "_360dialog_bannerConfig"
        );
    }

}
