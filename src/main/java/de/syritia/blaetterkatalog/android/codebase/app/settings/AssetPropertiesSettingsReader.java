/*
 * Properties reader that loads its file from the app's bundled assets through AssetManager instead
 * of the file system.
 */
package de.syritia.blaetterkatalog.android.codebase.app.settings;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

class AssetPropertiesSettingsReader
	extends PropertiesSettingsReader
{
	public final AssetManager assetManager;

	public AssetPropertiesSettingsReader(AssetManager assetManager, String propsFileName)
	{
		super(propsFileName);
		this.assetManager = assetManager;
	}

	@Override
	public InputStream openStream()
		throws IOException
	{
		// Only the last path segment is used, so a configured name of config/bk.properties opens
		// the asset bk.properties.
		final String fileName = file.getName();

		return assetManager.open(fileName);
	}
}
