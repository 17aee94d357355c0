package de.d360.android.sdk.v2.banner.campaign;

/**
 * Marker interface with no members.
 */
public interface Dispatcher$Extra {}
