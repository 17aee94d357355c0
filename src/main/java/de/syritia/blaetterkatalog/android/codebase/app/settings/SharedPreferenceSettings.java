/*
 * Reader and writer over a named private SharedPreferences file taken from the application
 * context. If no context is available, preferences stays null; writes then log an error and reads
 * report no key. One editor is created lazily and reused, and each put is applied at once through
 * commit.
 */
package de.syritia.blaetterkatalog.android.codebase.app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import timber.log.Timber;

class SharedPreferenceSettings
		implements SettingsReader, SettingsWriter
{
	public SharedPreferences preferences;

	public SharedPreferences.Editor editor;

	public SharedPreferenceSettings(Context context, String identifier)
	{
		context = context.getApplicationContext();

		if (context != null)
		{
			this.preferences = context.getSharedPreferences(
				identifier,
				Context.MODE_PRIVATE
			);
		}
		else
		{
			Timber.e(
				"Unable to load mutable preferences: 'App-Context can't be retrieved!'.",
				new Object[0]
			);
		}
	}

	@Override
	public void put(String identifier, String value)
	{
		if (preferences != null)
		{
			SharedPreferences.Editor editor = getEditor();

			if (editor != null)
			{
				editor.putString(identifier, value);
				// Each put triggers its own apply, so a value reaches the preferences without a
				// separate commit call.
				commit();
			}
			else
			{
				Timber.e(
					"Can't persist: '%s'. Editor can't be retrieved.",
					new Object[] {identifier}
				);
			}
		}
		else
		{
			Timber.e(
				"Can't persist: '%s'. Preference instance is null.",
				new Object[] {identifier}
			);
		}
	}

	public SharedPreferences.Editor getEditor()
	{
		if (preferences == null)
		{
			return null;
		}

		// The editor is cached, so every put and every apply go through the same instance.
		if (editor == null)
		{
			editor = preferences.edit();
		}

		return editor;
	}

	@Override
	public boolean hasKey(String identifier)
	{
		return preferences != null
			&& preferences.contains(identifier);
	}

	@Override
	public void commit()
	{
		SharedPreferences.Editor editor = getEditor();

		if (editor != null)
		{
			// apply updates the in-memory preferences at once and writes to disk in the
			// background.
			editor.apply();
		}
		else
		{
			Timber.e(
				"Can't execute commit on Preferences: Editor can't be retrieved.",
				new Object[0]
			);
		}
	}

	@Override
	public String getValue(String identifier, String defaultValue)
	{
		// A missing key returns null; the defaultValue parameter is never used.
		if (!hasKey(identifier))
		{
			return null;
		}

		// A value stored under another type makes getString throw ClassCastException, which
		// propagates to the caller.
		return preferences.getString(identifier, null);
	}
}
