package de.syritia.blaetterkatalog.android.codebase.app.settings;

/**
 * Declares no members.
 */
public interface SharedPreference
{
}
