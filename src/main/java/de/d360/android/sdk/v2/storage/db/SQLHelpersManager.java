package de.d360.android.sdk.v2.storage.db;

import de.d360.android.sdk.v2.storage.SQLHelper;

import java.util.HashMap;

/**
 * Holds the SDK's SQL helpers by name; the SDK core puts the "defaultSQLHelper" at start and the
 * data sources read it.
 */
public class SQLHelpersManager {

    private final HashMap<String, SQLHelper> helpers = new HashMap<String, SQLHelper>();

    public static SQLHelpersManager getInstance() {
        return InstanceHolder.instance;
    }

    public synchronized void putHelper(SQLHelper helper, String name) {
        helpers.put(name, helper);
    }

    public synchronized SQLHelper getHelper(String name) {
        return helpers.get(name);
    }

    static class InstanceHolder {
        static final SQLHelpersManager instance = new SQLHelpersManager();

        private InstanceHolder() {}
    }
}
