/*
 * Layered settings store. Reads check asset settings first and, if they give nothing, walk an
 * ordered reader list: properties file, mutable preferences, NME preferences, runtime preferences,
 * then bundled settings. The first reader holding the key wins. Writes go through a map from
 * PersistenceMode to writer. Both the readers and the writers are built lazily on first use, and
 * they share one mutableSettings instance.
 */
package de.syritia.blaetterkatalog.android.codebase.app.settings;

import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class BkAppSettings
	implements AppSettings
{
	/**
	 * readValue dereferences this on every call, so it must be set before any getValue, setValue
	 * or commit.
	 */
	public AssetPropertiesSettingsReader assetSettings;

	public SharedPreferenceSettings mutableSettings;

	public SharedPreferencesSettingsReader nmeSettings;

	public SharedPreferencesSettingsReader runtimeSettings;

	/**
	 * Added as given to the end of the reader list, giving it the lowest priority; it is never
	 * created here.
	 */
	public AssetPropertiesSettingsReader bundledSettings;

	public PropertiesSettingsReader fileSettings;

	public HashMap<PersistenceMode, SettingsWriter> writers;

	public ArrayList<SettingsReader> readers;

	@Override
	public void commit()
	{
		initWriters();

		for (SettingsWriter writer : this.writers.values())
		{
			writer.commit();
		}
	}

	@Override
	public void setValue(String identifier, String value, PersistenceMode persistenceMode)
	{
		initWriters();

		// A mode with no registered writer is ignored without any error.
		if (writers.get(persistenceMode) != null)
		{
			writers.get(persistenceMode).put(identifier, value);
		}
	}

	@Override
	public String getValue(final String identifier)
	{
		// Asset settings override every other layer: a non-null value here ends the lookup before
		// the reader list is touched.
		String value = readValue(identifier, null);

		if (value != null)
		{
			return value;
		}

		// The list is built only once; readers assigned to the fields after the first lookup are
		// not picked up.
		if (readers == null)
		{
			readers = new ArrayList<>();

			if (fileSettings == null)
			{
				// The file name itself comes from asset settings, with bk.properties when the key
				// is absent.
				String effectiveFile =
					readValue("localization.settingsprovider.filename", "bk.properties");

				fileSettings = new PropertiesSettingsReader(
					new File((File) null, effectiveFile)
				);

				// load the properties file right away; on failure keep an empty set
				fileSettings.properties = new Properties();

				InputStream stream = null;
				InputStreamReader streamReader = null;
				try
				{
					stream = fileSettings.openStream();

					// openStream returns null for a missing file, which leaves the empty set in
					// place without logging an error.
					if (stream != null)
					{
						streamReader = new InputStreamReader(stream, "UTF-8");
						fileSettings.properties.load(streamReader);
					}
				}
				catch (IOException fnf)
				{
					Timber.e(
						fnf,
						"Can't load properties file '%s'.",
						new Object[] {fileSettings.file.getPath()}
					);
					// Replacing the set discards any entries that were loaded before the failure.
					fileSettings.properties = new Properties();
				}
				finally
				{
					IOUtil.closeQuietly(stream);
					IOUtil.closeQuietly(streamReader);
				}
			}
			// The file layer comes first, so it outranks all preference layers.
			readers.add(fileSettings);

			// mutable settings
			if (mutableSettings == null)
			{
				// Reuses an instance that initWriters may already have made, so reads see the same
				// preferences that writes go to.
				String preferenceIdentifier =
					readValue("settings.provider.mutable.prefidentifier", "bkAppMutablePrefs");

				mutableSettings = new SharedPreferenceSettings(
					null,
					preferenceIdentifier
				);
			}
			readers.add(mutableSettings);

			// NME settings
			if (nmeSettings == null)
			{
				String preferenceIdentifier =
					readValue("settings.provider.nme.prefidentifier", "nmeAppPrefs");

				nmeSettings = new SharedPreferencesSettingsReader(
					null,
					preferenceIdentifier
				);
			}
			readers.add(nmeSettings);

			// runtime settings
			if (runtimeSettings == null)
			{
				String preferenceIdentifier =
					readValue("settings.provider.runtime.prefidentifier", "BkSharedPreferences");

				runtimeSettings = new SharedPreferencesSettingsReader(
					null,
					preferenceIdentifier
				);
			}
			readers.add(runtimeSettings);

			// static bundled settings
			readers.add(bundledSettings);
		}

		String resultValue = null;

		// The first reader that reports the key ends the search, even if its value is null; a key
		// held by both mutable and runtime preferences returns the mutable one.
		for (final SettingsReader settingsProvider : readers)
		{
			if (settingsProvider.hasKey(identifier))
			{
				resultValue = settingsProvider.getValue(identifier, null);
				if (resultValue != null)
				{
					// Every double quote is removed, not just the outer ones: a stored value of
					// "de" becomes de.
					resultValue = resultValue.replace("\"", "");
				}
				break;
			}
		}

		return resultValue;
	}

	/**
	 * Reads only the asset layer and strips quotes the same way; a null default with a missing key
	 * stays null.
	 */
	public String readValue(final String identifier, final String defaultValue)
	{
		final String value = assetSettings.getValue(identifier, defaultValue);
		return value != null ? value.replace("\"", "") : value;
	}

	public void initWriters()
	{
		// The map is built only once, and SHARED_PREFS is its only entry.
		if (writers == null)
		{
			writers = new HashMap<>();

			// mutable settings
			if (mutableSettings == null)
			{
				String preferenceIdentifier =
					readValue("settings.provider.mutable.prefidentifier", "bkAppMutablePrefs");

				mutableSettings = new SharedPreferenceSettings(
					null,
					preferenceIdentifier
				);
			}
			writers.put(PersistenceMode.SHARED_PREFS, mutableSettings);
		}
	}
}
