package de.syritia.blaetterkatalog.android.codebase.app.settings;

/**
 * Contract for app settings: string values are read by key, written under a persistence mode, and
 * then committed.
 */
public interface AppSettings
{

	enum PersistenceMode
	{
		SHARED_PREFS
	}

	void commit();

	void setValue(String identifier, String value, PersistenceMode persistenceMode);

	String getValue(String identifier);
}
