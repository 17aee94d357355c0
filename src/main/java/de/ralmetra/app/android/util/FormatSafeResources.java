/*
 * Resources whose formatted getString recovers from an IllegalFormatConversionException: it logs
 * the error, reloads the raw template, rewrites the conversion that failed to %s and formats again
 * using the configuration's locale.
 */
package de.ralmetra.app.android.util;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import java.util.IllegalFormatConversionException;

import timber.log.Timber;

class FormatSafeResources extends Resources {
	FormatSafeResources(AssetManager assets, DisplayMetrics metrics, Configuration config) {
		super(assets, metrics, config);
	}

	@NonNull
	@Override
	public String getString(int id, Object... formatArgs) throws NotFoundException {
		try {
			return super.getString(id, formatArgs);
		} catch (IllegalFormatConversionException e) {
			Timber.e(e, "IllegalFormatConversionException Fixed! : %s", e.getMessage());
			String template = super.getString(id);
			// For example, if %d was given a String, each literal "%d" in the template becomes
			// "%s", so that argument is printed through its string form.
			template = template.replaceAll("%" + e.getConversion(), "%s");
			return String.format(getConfiguration().locale, template, formatArgs);
		}
	}
}
