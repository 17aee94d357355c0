package de.d360.android.sdk.v2.crm;

import java.util.HashMap;

/**
 * This class implements the base for the updater
 */
public abstract class AbstractUpdater {

    /**
     * Storage for parameters and their values
     */
    protected HashMap<String, String> params = new HashMap<>();

}
