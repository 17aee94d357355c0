package de.syritia.blaetterkatalog.android.codebase.app.settings;

/**
 * Target store for BkAppSettings.setValue, selected by PersistenceMode.
 */
interface SettingsWriter
{
	void put(String identifier, String value);

	void commit();
}
