package de.d360.android.sdk.v2.banner;

/**
 * Declares no methods or constants, so implementing it adds no obligations.
 */
public interface Banner$Provider {
    }
