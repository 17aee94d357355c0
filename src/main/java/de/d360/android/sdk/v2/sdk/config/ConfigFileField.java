package de.d360.android.sdk.v2.sdk.config;

/**
 * This class represents universal fields names used as keys
 * in every stored configuration structure.
 */
public interface ConfigFileField { // keys to value payload
    String PAYLOAD = "payload";
    /**
     * Both timestamps hold seconds, taken from nowInSeconds().
     */
    String CREATED_AT = "createdAt:timestamp:seconds";
    String UPDATED_AT = "updatedAt:timestamp:seconds";
}
