/*
 * Settings reader over a java.util.Properties set tied to a file. openStream returns a stream or
 * null, and the caller must load the result into properties. Until that happens hasKey is false
 * and getValue returns the default.
 */
package de.syritia.blaetterkatalog.android.codebase.app.settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import timber.log.Timber;

class PropertiesSettingsReader
		implements SettingsReader
{
	public final File file;
	public Properties properties;

	public PropertiesSettingsReader(String propertiesFileName)
	{
		this.file = new File(propertiesFileName);
	}

	public PropertiesSettingsReader(File propertiesFile)
	{
		this.file = propertiesFile;
	}

	public InputStream openStream()
			throws IOException
	{
		// A missing file is not an error: it is logged at debug level and null is returned.
		if (file != null && file.exists())
		{
			return new FileInputStream(file);
		}
		else
		{
			Timber.d("Can't load properties file '%s'.", new Object[] {file.getPath()});
		}

		return null;
	}

	@Override
	public boolean hasKey(String identifier)
	{
		// A null properties set counts as having no keys.
		return properties != null && properties.containsKey(identifier);
	}

	@Override
	public String getValue(String identifier, String defaultValue)
	{
		String result = defaultValue;

		if (hasKey(identifier))
		{
			// hasKey was checked first, so the default is used only when the stored value is not a
			// string.
			result = properties.getProperty(identifier, defaultValue);
		}

		return result;
	}
}
