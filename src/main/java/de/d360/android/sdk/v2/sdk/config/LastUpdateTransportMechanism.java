/*
 * Preference keys that record the source and id of the transport behind the last configuration
 * update.
 */
package de.d360.android.sdk.v2.sdk.config;

public interface LastUpdateTransportMechanism {
    String SRC = "lastUpdate:transportMechanism:src";
    String ID = "lastUpdate:transportMechanism:id";
}
