/*
 * Declares how SdkConfigBroker stores each section: the banner configuration as a plural map of
 * keyed entries and the other three as singular records. persistPluralConfig and
 * persistSingularConfig each refuse sections of the other type, and a section left out of this map
 * reads as UNKNOWN, so getConfig returns null for it.
 */
package de.d360.android.sdk.v2.sdk.config;

import java.util.HashMap;

class StructureTypeMap extends HashMap<ConfigSection, ConfigStructureType> {

    StructureTypeMap() {
        super();

        this.put(
                ConfigSection.BANNER_CONFIG,
                ConfigStructureType.PLURAL
        );

        this.put(
                ConfigSection.BUSINESS_SESSION,
                ConfigStructureType.SINGULAR
        );

        this.put(
                ConfigSection.EVENTS_PACK,
                ConfigStructureType.SINGULAR
        );

        this.put(
                ConfigSection.INDIRECT_OPEN,
                ConfigStructureType.SINGULAR
        );
    }
}
