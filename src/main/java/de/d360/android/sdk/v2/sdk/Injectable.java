/*
 * Factory that Container calls once to build a named service on its first lookup.
 */
package de.d360.android.sdk.v2.sdk;

public interface Injectable {
    Object create();
}
