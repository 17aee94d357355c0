package de.d360.android.sdk.v2;

/**
 * Declares no constants or methods, so it adds no behaviour to implementers.
 */
public interface D360ConfigContext$RawValueKey {
}
