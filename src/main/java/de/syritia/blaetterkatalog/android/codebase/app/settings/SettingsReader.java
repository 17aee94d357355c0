package de.syritia.blaetterkatalog.android.codebase.app.settings;

/**
 * BkAppSettings stops at the first reader whose hasKey is true.
 */
interface SettingsReader
{
	/**
	 * Returns true, if settings provide the given identifier.
	 */
	boolean hasKey(String identifier);

	/**
	 * Reads value for given key identifier.
	 */
	String getValue(final String identifier, final String defaultValue);

}
