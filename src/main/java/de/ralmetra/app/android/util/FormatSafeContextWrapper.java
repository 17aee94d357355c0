/*
 * Wraps a context so that getResources hands out a single FormatSafeResources, built lazily on
 * first call from the base resources' assets, display metrics and configuration.
 */
package de.ralmetra.app.android.util;

import android.content.ContextWrapper;
import android.content.res.Resources;

class FormatSafeContextWrapper extends ContextWrapper {
	private Resources cachedResources;

	protected FormatSafeContextWrapper() {
		super(null);
	}

	@Override
	public Resources getResources() {
		Resources resources = super.getResources();
		if (cachedResources == null) {
			cachedResources = new FormatSafeResources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
		}
		return cachedResources;
	}
}
