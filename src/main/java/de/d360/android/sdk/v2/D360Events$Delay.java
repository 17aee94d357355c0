package de.d360.android.sdk.v2;

/**
 * Declares no members, so it serves only as a named type.
 */
public interface D360Events$Delay {}
