package de.syritia.blaetterkatalog.android.codebase.app.migration;

/**
 * Maps and decrypts SharedPreferences entries of the HaXe version.
 */

public interface SettingsMigrator {

    /**
     * Translates a SharedPreferences key of the HaXe version to the current key.
     *
     * @return new Key
     */
    String mapKey(String key);

    /**
     * Decrypts the values of a known set of SharedPreferences keys
     * @param value value to decrypt
     * @param key known key to indicate if decryption is needed
     * @return decrypted or unmodified value
     */
    String decryptValue(String value, String key);
}
