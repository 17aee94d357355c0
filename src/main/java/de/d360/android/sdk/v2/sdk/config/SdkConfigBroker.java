package de.d360.android.sdk.v2.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;

import de.d360.android.sdk.v2.utils.D360Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Persists config sections, one SharedPreferences file per section. A singular section stores its
 * payload, transport source and id, and both timestamps under separate keys. A plural section
 * stores a single JSON string under the section name that maps entry keys to objects shaped like a
 * singular record.
 */
public class SdkConfigBroker {
    /**
     * Filled lazily by getPreferences, so each file is opened once per broker.
     */
    private HashMap<ConfigSection, SharedPreferences> preferencesCache;
    private HashMap<ConfigSection, String> preferenceNames;
    private HashMap<ConfigSection, ConfigStructureType> structureTypes;

    private Context context;

    public SdkConfigBroker(Context context) {
        super();
        preferencesCache = new HashMap<>();
        preferenceNames = new PreferenceNameMap();
        structureTypes = new StructureTypeMap();

        this.context = context;
    }

    /**
     * Retrieves current UTC time in seconds.
     *
     * @return {long} Amount of seconds
     */
    private long nowInSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Provides JSON object that holds previously saved (persisted) data.
     * This function is only usable for "non-plural" type of structures
     *
     * @param prefs   Android SharedPreferences file, which holds stored values
     * @return JSONObject instance that holds values from previously persisted session
     *
     * @see #structureTypes
     */
    private JSONObject readSingularConfig(SharedPreferences prefs) {
        JSONObject result = null;

        if ( prefs != null ) {
            String payload = prefs.getString(ConfigFileField.PAYLOAD, null);
            String transportSrc = prefs.getString(
                    LastUpdateTransportMechanism.SRC, null);
            String transportId = prefs.getString(
                    LastUpdateTransportMechanism.ID, null);
            // Missing timestamps read as 0.
            long createdAt = prefs.getLong(ConfigFileField.CREATED_AT, 0);
            long updatedAt = prefs.getLong(ConfigFileField.UPDATED_AT, 0);

            // A section without a stored payload reads as null, even when other keys exist.
            if ( payload != null ) {
                result = new JSONObject();
                // If the stored payload fails to parse, the result is an empty object rather than
                // null.
                try {
                    result.put(ConfigFileField.PAYLOAD, new JSONObject(payload));
                    result.put(LastUpdateTransportMechanism.SRC, transportSrc);
                    result.put(LastUpdateTransportMechanism.ID, transportId);
                    result.put(ConfigFileField.CREATED_AT, createdAt);
                    result.put(ConfigFileField.UPDATED_AT, updatedAt);
                } catch ( JSONException e ) {
                    D360Log.error("(SdkConfigBroker#populateSingularConfigValuesToJsonObject()) " +
                            "Unable to create proper JSON object from " +
                            "data persisted in file");
                }
            }
        }

        return result;
    }

    /**
     * Reads all values of a plural structure stored under the section key
     * of the given Android SharedPreferences file.
     *
     * @param prefs   Android SharedPreferences file to read values from
     * @param section indicates the key under which the values are stored
     * @return JSONObject with values read from given Android preferences file
     *
     * @see #structureTypes
     */
    private JSONObject readPluralConfig(SharedPreferences prefs, ConfigSection section) {
        JSONObject result = null;

        // Null when the file lacks the section key or the stored string isn't a JSON object.
        if ( prefs != null && prefs.contains(section.toString()) ) {
            String rawValues = prefs.getString(section.toString(), null);
            if ( rawValues != null ) {
                try {
                    result = new JSONObject(rawValues);
                } catch ( JSONException e ) {
                    D360Log.error("(SdkConfigBroker#populatePluralConfigValuesToJsonObject()) " +
                            "Can't parse JSON object stored " +
                            "in SharedPreferences!");
                }
            }
        }

        return result;
    }

    /**
     * Searches for the JSON object with particular keyName in
     * multiple-configurations (plural) Android preferences file
     *
     * @param prefs   shared preferences file with stored values
     * @param section indicates Android SharedPreferences file that holds stored values
     * @param keyName key of the entry within the plural structure
     * @return JSONObject stored under given keyName, or null
     */
    private JSONObject readPluralEntry(SharedPreferences prefs, ConfigSection section, String keyName) {
        JSONObject result = null;
        JSONObject pluralEntries = readPluralConfig(prefs, section);

        // Null when the section is empty, the key is absent, or its value isn't a JSON object.
        if ( pluralEntries != null && pluralEntries.has(keyName) ) {
            try {
                result = pluralEntries.getJSONObject(keyName);
            } catch ( JSONException e ) {
                D360Log.error("(SdkConfigBroker#populateSingleObjectFromPluralConfigToJsonObject()) " +
                        "Can't get JSON object for key: " + keyName + ". Message: " + e.getMessage());
            }
        }

        return result;
    }

    /**
     * Creates main content for shared preferences configuration file - consisting of all
     * data needed for SDK runtime and/or debug proposes
     *
     * @param oldState               previous state of configuration singular structure, which will be complete with new payload.
     * @param transportMechanismSrc  indicates origin of transport, usually in form of transport heading
     * @param transportMechanismId   can (not have to be though) be unique
     * @param newPayload             actual object created from received data encapsulated in transport
     *                               structure determined by transportMechanismSrc parameter
     * @return new configuration section ready to be stored
     */
    private JSONObject createSingularConfig(JSONObject oldState, String transportMechanismSrc,
                                            String transportMechanismId, JSONObject newPayload) {
        // One timestamp serves updatedAt and, on a first save, createdAt. A first save at 500 sets
        // both to 500. A later save at 900 keeps createdAt at 500 and sets updatedAt to 900.
        long now = nowInSeconds();

        JSONObject newConfig = new JSONObject();
        try {
            newConfig.put(ConfigFileField.PAYLOAD, newPayload);
            newConfig.put(LastUpdateTransportMechanism.SRC, transportMechanismSrc);
            newConfig.put(LastUpdateTransportMechanism.ID, transportMechanismId);
            newConfig.put(ConfigFileField.UPDATED_AT, now);
        } catch ( JSONException jEx ) {
            D360Log.error("(SdkConfigBroker#createNewSingularConfig()) " +
                    "Incorrectly constructed JSON structure for persisting");
        }

        // createdAt is carried over from the old state, so it keeps the time of the first save. It
        // falls back to now only when there is no readable earlier value.
        try {
            if ( oldState != null && oldState.has(ConfigFileField.CREATED_AT) ) {
                long prevCreatedAt = oldState.getLong(ConfigFileField.CREATED_AT);
                newConfig.put(ConfigFileField.CREATED_AT, prevCreatedAt);
            }
        } catch ( JSONException e ) {
            D360Log.debug("(SdkConfigBroker#createNewSingularConfig()) " +
                    "Incorrect JSON object discovered when " +
                    "trying to get last config");
        }

        if ( !newConfig.has(ConfigFileField.CREATED_AT) ) {
            try {
                newConfig.put(ConfigFileField.CREATED_AT, now);
            } catch ( JSONException e ) {
                D360Log.error("(SdkConfigBroker#createNewSingularConfig()) " +
                        "Can't save CREATED_AT value");
            }
        }

        return newConfig;
    }


    private void saveSingularConfig(ConfigSection section, JSONObject config) {
        SharedPreferences prefs = getPreferences(section);

        // Absent keys keep these defaults. A read error stops at the failing key and keeps the
        // values read before it.
        JSONObject payload = null;
        String lastUpdateSrc = null;
        String lastUpdateId = null;
        long createdAt = 0;
        long updatedAt = 0;
        try {
            if ( config.has(ConfigFileField.PAYLOAD) )
                payload = config.getJSONObject(ConfigFileField.PAYLOAD);
            if ( config.has(LastUpdateTransportMechanism.SRC) )
                lastUpdateSrc = config.getString(LastUpdateTransportMechanism.SRC);
            if ( config.has(LastUpdateTransportMechanism.ID) )
                lastUpdateId = config.getString(LastUpdateTransportMechanism.ID);
            if ( config.has(ConfigFileField.CREATED_AT) )
                createdAt = config.getLong(ConfigFileField.CREATED_AT);
            if ( config.has(ConfigFileField.UPDATED_AT) )
                updatedAt = config.getLong(ConfigFileField.UPDATED_AT);

        } catch ( JSONException e ) {
            D360Log.error("(SdkConfigBroker#extractAndSaveSingularConfig()) " +
                    "Can't create proper values from given JSON object");
        }

        // Nothing is written without a file and a payload. All five keys go into one apply(),
        // which updates memory at once and writes to disk in the background.
        if ( prefs != null && payload != null ) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(ConfigFileField.PAYLOAD, payload.toString());
            editor.putString(LastUpdateTransportMechanism.SRC, lastUpdateSrc);
            editor.putString(LastUpdateTransportMechanism.ID, lastUpdateId);

            editor.putLong(ConfigFileField.CREATED_AT, createdAt);
            editor.putLong(ConfigFileField.UPDATED_AT, updatedAt);
            editor.apply();
        }
    }

    /**
     * Retrieves instance of SharedPreferences for given configuration section.
     *
     * The SharedPreferences file is named after the value registered for the section
     * in {@link #preferenceNames}; instances are cached once opened.
     *
     * @param section which Android preferences file will be returned
     *
     * @return SharedPreferences instance of Android preferences file storing configuration
     * for given section. Or null if no file is registered for the section.
     */
    private SharedPreferences getPreferences(ConfigSection section) {
        SharedPreferences prefs = null;

        // Sections without a registered file name give null. Reads then return null and singular
        // saves write nothing.
        if ( preferenceNames.containsKey(section) ) {
            if ( preferencesCache.containsKey(section) ) {
                prefs = preferencesCache.get(section);
            } else {
                prefs = context
                        .getSharedPreferences(preferenceNames.get(section), Context.MODE_PRIVATE);
                preferencesCache.put(section, prefs);
            }
        }
        return prefs;
    }

    private ConfigStructureType getStructureType(ConfigSection section) {
        // Sections missing from structureTypes are UNKNOWN, and getConfig returns null for them.
        ConfigStructureType result = ConfigStructureType.UNKNOWN;

        if ( structureTypes.containsKey(section) ) {
            result = structureTypes.get(section);
        }

        return result;
    }

    /**
     * Reads the whole section in the shape its structure type defines.
     */
    public JSONObject getConfig(ConfigSection section) {
        JSONObject result = null;

        SharedPreferences pref = getPreferences(section);
        ConfigStructureType type = getStructureType(section);
        switch ( type ) {
            case SINGULAR:
                result = readSingularConfig(pref);
                break;
            case PLURAL:
                result = readPluralConfig(pref, section);
                break;
            case UNKNOWN:
            default:
        }

        return result;
    }

    /**
     * Does not check the structure type. A singular file has no key named after the section, so
     * this returns null for it.
     */
    public JSONObject getConfigEntry(ConfigSection section, String keyName) {
        SharedPreferences pref = getPreferences(section);
        JSONObject result = readPluralEntry(pref, section, keyName);
        return result;
    }

    /**
     * Read-modify-write of the whole plural JSON. An existing entry under keyName is replaced. If
     * the stored string fails to parse, nothing is written and it stays as it was. Only PLURAL
     * sections with a registered file name reach here, so prefs is non-null.
     */
    private void savePluralConfig2(ConfigSection section, JSONObject newJsonAsSingular,
                                  String keyName) {
        SharedPreferences prefs = getPreferences(section);
        JSONObject payloads = null;
        boolean successfully = true;
        String rawPlural = prefs.getString(section.toString(), null);
        if ( rawPlural != null ) {

            try {
                payloads = new JSONObject(rawPlural);
            } catch ( JSONException e ) {
                successfully = false;
                D360Log.error("(SdkConfigBroker#savePluralConfig()) " +
                        "Can't create JSON Object with config value payload. " +
                        "Message: " + e.getMessage());
            }
        } else
            payloads = new JSONObject();

        if ( payloads != null ) {
            try {
                payloads.put(keyName, newJsonAsSingular);
            } catch ( JSONException e ) {
                successfully = false;
                D360Log.error("(SdkConfigBroker#savePluralConfig()) " +
                        "Can't put key-value pair to JSO Object. " +
                        "Key: " + keyName + ", value: " + newJsonAsSingular + ". " +
                        "Message: " + e.getMessage());
            }
        } else
            successfully = false;

        if ( successfully ) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(section.toString(), payloads.toString());
            editor.apply();
        }
    }

    /**
     * Stores newPayload as the keyName entry of a plural section, stamped with the transport
     * source and id and both timestamps.
     */
    public void persistPluralConfig(ConfigSection section,
                                    String transportMechanismSrc,
                                    String transportMechanismId,
                                    String keyName,
                                    JSONObject newPayload) {
        // Old state is read per entry, so createdAt is kept separately for each key.
        JSONObject oldState = getConfigEntry(section, keyName);
        JSONObject dataToStore = createSingularConfig(oldState, transportMechanismSrc,
                transportMechanismId, newPayload);
        // Only PLURAL sections are saved; any other type just logs an error.
        if ( dataToStore.length() > 0
                && getStructureType(section) == ConfigStructureType.PLURAL ) {

            savePluralConfig2(section, dataToStore, keyName);
        } else {
            D360Log.error("(SdkConfigBroker#persistConfiguration()) " +
                    "This method is not considered to saving singular structures");
        }
    }

    /**
     * Replaces a singular section's record with newPayload, keeping the earlier createdAt.
     */
    public void persistSingularConfig(ConfigSection section,
                                      String transportMechanismSrc,
                                      String transportMechanismId,
                                      JSONObject newPayload) {
        JSONObject oldState = getConfig(section);
        JSONObject dataToStore = createSingularConfig(oldState, transportMechanismSrc,
                transportMechanismId, newPayload);
        // Only SINGULAR sections are saved; any other type just logs an error.
        if ( dataToStore.length() > 0
                && getStructureType(section) == ConfigStructureType.SINGULAR ) {

            saveSingularConfig(section, dataToStore);
        } else {
            D360Log.error("(SdkConfigBroker#persistConfiguration()) " +
                    "This method is not considered to saving plural structures");
        }
    }
}
