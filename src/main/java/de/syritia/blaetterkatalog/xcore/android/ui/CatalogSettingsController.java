/*
 * Keeps the core configuration and the display configuration in step with four user settings
 * stored in a private SharedPreferences file: link activation, link highlighting, two-sided layout
 * and page curling. The constructor applies the stored values once and registers for changes.
 * After that, onSharedPreferenceChanged re-applies only the setting whose key changed. App-level
 * switches for two-sided layout and curling override the user's choice in both places, and dispose
 * ends the listening.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.ApplicationConfig;
import de.syritia.blaetterkatalog.xcore.android.CatalogDisplayConfiguration;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;

public class CatalogSettingsController implements SharedPreferences.OnSharedPreferenceChangeListener {

	private final ApplicationConfig xCoreConfiguration;
	private final SharedPreferences prefs;
	private final CatalogDisplayConfiguration displayConfiguration;

	/**
	 * Keys are resolved once from string resources and compared by value in
	 * onSharedPreferenceChanged.
	 */
	private final String prefKeyLinksActivated, prefKeyLinksHighlighted, prefKeyTwoSidedLayout, prefKeyPageCurling;

	private final Resources res;

	private final Context context;
	private final XCoreAppSettings xCoreAppSettings;

	public CatalogSettingsController(final Context context, final Application xCoreApplication, final CatalogDisplayConfiguration displayConfiguration, final XCoreAppSettings xCoreAppSettings) {
		this.xCoreConfiguration = Application.getConfig();
		this.displayConfiguration = displayConfiguration;
		this.context = context;
		this.xCoreAppSettings = xCoreAppSettings;

		this.res = context.getResources();

		this.prefKeyLinksActivated = res.getString(R.string.pref_links_activated);
		this.prefKeyLinksHighlighted = res.getString(R.string.pref_links_highlighted);
		this.prefKeyTwoSidedLayout = res.getString(R.string.pref_two_sided_layout);
		this.prefKeyPageCurling = res.getString(R.string.pref_curl_effect);

		this.prefs = context.getSharedPreferences(res.getString(R.string.shared_preferences_file_name_settings), Context.MODE_PRIVATE);
		// SharedPreferences keeps only a weak reference to registered listeners, so change
		// callbacks arrive only while this controller is still referenced elsewhere.
		this.prefs.registerOnSharedPreferenceChangeListener(this);

		// A preference that was never set counts as links enabled but not highlighted, and as
		// two-sided layout and curling on wherever the app allows them.
		xCoreConfiguration.setDrawLinks(this.prefs.getBoolean(prefKeyLinksHighlighted, false));
		xCoreConfiguration.setLinksEnabled(this.prefs.getBoolean(prefKeyLinksActivated, true));

		if (xCoreAppSettings.isTwoSidedLayoutEnabled())
			this.displayConfiguration.showTwoPages(this.prefs.getBoolean(prefKeyTwoSidedLayout, true), context);
		else
			this.displayConfiguration.showTwoPages(false, context);

		if (xCoreAppSettings.isCurlEffectEnabled())
			xCoreConfiguration.setPageCurlingEnabled(this.prefs.getBoolean(prefKeyPageCurling, true));
		else
			xCoreConfiguration.setPageCurlingEnabled(false);
	}

	public void dispose() {
		prefs.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Only one setting is re-applied per change; keys that match none of the four are ignored.
		if (key.equals(prefKeyLinksActivated)) {
			xCoreConfiguration.setLinksEnabled(sharedPreferences.getBoolean(prefKeyLinksActivated, false));

		} else if (key.equals(prefKeyLinksHighlighted)) {
			xCoreConfiguration.setDrawLinks(sharedPreferences.getBoolean(prefKeyLinksHighlighted, false));

		} else if (key.equals(prefKeyTwoSidedLayout)) {
			// As in the constructor, the app-level two-sided switch takes precedence.
			displayConfiguration.showTwoPages(xCoreAppSettings.isTwoSidedLayoutEnabled() && sharedPreferences.getBoolean(prefKeyTwoSidedLayout, true), context);

		} else if (key.equals(prefKeyPageCurling)) {
			xCoreConfiguration.setPageCurlingEnabled(xCoreAppSettings.isCurlEffectEnabled() && sharedPreferences.getBoolean(prefKeyPageCurling, true));

		}
	}
}
