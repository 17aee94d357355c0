/*
 * Translates settings keys from the HaXe layout to the current keys and decrypts stored passwords.
 * mapKey folds the old login, device id, target group and catalog language keys onto one new key
 * each and passes unknown keys through unchanged. decryptValue runs HxCompatCryption only for
 * password keys and returns every other value unchanged.
 */
package de.syritia.blaetterkatalog.android.codebase.app.migration;

import de.syritia.blaetterkatalog.android.codebase.app.util.HxCompatCryption;

import java.io.UnsupportedEncodingException;

import timber.log.Timber;

/**
 * Implementation {@link SettingsMigrator}
 */

public class SettingsMigratorImpl implements SettingsMigrator {

    private static final String OLD_UUID_KEY = "uuid";
    private static final String NEW_UUID_KEY = "bkudid";

    private static final String OLD_TARGET_GROUP_KEY = "targetgroup_selected";
    private static final String NEW_TARGET_GROUP_KEY = "bktargetgroup";

    private static final String OLD_CATALOG_LANGUAGE_KEY = "cataloglanguage_selected";
    private static final String OLD_CATALOG_LANGUAGE_KEY_FALLBACK = "country_selected";
    private static final String NEW_CATALOG_LANGUAGE_KEY = "bkcataloglanguage";

    public final HxCompatCryption cryptor = new HxCompatCryption();

    @Override
    public final String mapKey(String key) {
        // For example, "loginName" and "loginUser" both become "loginUsername"; the key must be
        // non-null because equals is called on it.
        if (key.equals("loginUsername") || key.equals("loginName") || key.equals("loginUser")) {
            return "loginUsername";
        }
        if (key.equals("loginPassword") || key.equals("loginPw")) {
            return "loginPassword";
        }
        if (key.equals(OLD_UUID_KEY) || key.equals(NEW_UUID_KEY) || key.equals("bkudid")) {
            return NEW_UUID_KEY;
        }
        if (key.equals(OLD_TARGET_GROUP_KEY) || key.equals(NEW_TARGET_GROUP_KEY)) {
            return NEW_TARGET_GROUP_KEY;
        }
        // The old catalog language key and the country key both become the new catalog language
        // key.
        if (key.equals(OLD_CATALOG_LANGUAGE_KEY) || key.equals(OLD_CATALOG_LANGUAGE_KEY_FALLBACK) || key.equals(NEW_CATALOG_LANGUAGE_KEY)) {
            return NEW_CATALOG_LANGUAGE_KEY;
        }
        else {
            return key;
        }
    }

    @Override
    public final String decryptValue(String stringToDecrypt, String newKey) {
        // A null value throws from getBytes; an encoding failure is logged and returns null, which
        // makes the migration task drop the entry.
        if (newKey.equals("loginPassword") || newKey.equals("loginPw")) {
            try {
                byte[] decryptedBytes = cryptor.decrypt(stringToDecrypt.getBytes("UTF-8"));
                return new String(decryptedBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Timber.Forest.d("Can't fetch '%s'-Bytes from Encrypted Bytes: '%s'.", "UTF-8", stringToDecrypt);
                return null;
            }
        }
        else {
            return stringToDecrypt;
        }
    }
}
