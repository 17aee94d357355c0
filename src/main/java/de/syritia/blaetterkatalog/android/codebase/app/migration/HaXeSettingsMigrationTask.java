/*
 * Rewrites the default SharedPreferences from the HaXe key layout to the current one. It reads
 * every entry, renames each key through the SettingsMigrator and passes string values through the
 * migrator's decryptValue. It then clears the store, sets HAXE_MIGRATION_DONE and writes the
 * converted entries back. Non-string values are copied unchanged with their type kept, and an
 * empty store only receives the done flag.
 */
package de.syritia.blaetterkatalog.android.codebase.app.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HaXeSettingsMigrationTask implements MigrationTask {

    private final Context embeddedContext;
    private final SettingsMigrator migrator;

    public HaXeSettingsMigrationTask(Context context, SettingsMigrator migrator) {
        this.embeddedContext = context;
        this.migrator = migrator;
    }

    @Override
    public final void run() {
        Map<String, ?> preferences = PreferenceManager.getDefaultSharedPreferences(embeddedContext).getAll();

        if (preferences != null && !preferences.isEmpty()) {
            Map<String, Object> newPrefs = new HashMap<>();
            for (String key : preferences.keySet()) {
                // Several old keys can map to the same new key; the later entry in iteration order
                // then overwrites the earlier one in newPrefs.
                String newKey = migrator.mapKey(key);

                Object preference = preferences.get(key);
                if (preference == null) {
                    continue;
                }

                if (preference instanceof String) {
                    // The migrator receives the mapped key, not the old one, to decide whether to
                    // decrypt; a null result drops the entry.
                    String value = migrator.decryptValue((String) preference, newKey);

                    if (value != null) {
                        newPrefs.put(newKey, value);
                    }
                } else {
                    newPrefs.put(newKey, preference);
                }
            }

            // Clearing first removes every old key; the converted values are then written by a
            // second editor that is applied after this one.
            PreferenceManager.getDefaultSharedPreferences(embeddedContext)
                    .edit()
                    .clear()
                    .putBoolean(HAXE_MIGRATION_DONE, true)
                    .apply();

            if (!newPrefs.isEmpty()) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(embeddedContext)
                        .edit();
                for (Map.Entry<String, Object> entry : newPrefs.entrySet()) {
                    putPreference(editor, entry.getKey(), entry.getValue());
                }
                editor.apply();
            }
        } else {
            PreferenceManager.getDefaultSharedPreferences(embeddedContext)
                    .edit()
                    .putBoolean(HAXE_MIGRATION_DONE, true)
                    .apply();
        }
    }

    // the editor has no generic put, so each stored type is written with its own setter
    @SuppressWarnings("unchecked")
    private static void putPreference(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            // Values of any other type are skipped without being written.
            editor.putStringSet(key, (Set<String>) value);
        }
    }
}
