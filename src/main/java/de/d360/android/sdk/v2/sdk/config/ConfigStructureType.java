/*
 * How a section is stored: as a single record, as a keyed map of records, or not mapped.
 */
package de.d360.android.sdk.v2.sdk.config;

enum ConfigStructureType {
    UNKNOWN, SINGULAR, PLURAL
}
