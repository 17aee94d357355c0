/*
 * Read-only view of a named private SharedPreferences file that returns string values. It also
 * turns stored booleans into "true" or "false".
 */
package de.syritia.blaetterkatalog.android.codebase.app.settings;

import android.content.Context;
import android.content.SharedPreferences;

class SharedPreferencesSettingsReader
	implements SettingsReader
{
	public final SharedPreferences preferences;

	public SharedPreferencesSettingsReader(Context context, String identifier)
	{
		final Context appContext = context.getApplicationContext();
		this.preferences = appContext.getSharedPreferences(identifier, Context.MODE_PRIVATE);
	}

	@Override
	public boolean hasKey(String identifier)
	{
		return preferences != null
			&& preferences.contains(identifier);
	}

	@Override
	public String getValue(String identifier, String defaultValue)
	{
		if (!hasKey(identifier))
		{
			// Absent keys give null regardless of defaultValue.
			return null;
		}

		String result = null;
		try
		{
			result = preferences.getString(identifier, null);
		}
		catch (ClassCastException e)
		{
			// Second attempt for values not stored as strings: a stored boolean true returns
			// "true". Other types, such as ints, leave the result null.
			try
			{
				result = Boolean.valueOf(preferences.getBoolean(identifier, false)).toString();
			}
			catch (ClassCastException ignored) {}
		}

		return result;

	}
}
