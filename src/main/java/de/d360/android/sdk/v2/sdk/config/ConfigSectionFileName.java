/*
 * Marker interface with no members.
 */
package de.d360.android.sdk.v2.sdk.config;

public interface ConfigSectionFileName {
}
