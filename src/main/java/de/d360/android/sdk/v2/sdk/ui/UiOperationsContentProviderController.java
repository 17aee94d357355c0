/*
 * Picks the UI content provider for an activity's launch intent by asking the registered
 * providers, in order, whether they can handle it.
 */
package de.d360.android.sdk.v2.sdk.ui;

import android.app.Activity;
import android.content.Intent;

import de.d360.android.sdk.v2.banner.BannerUiContentProvider;
import de.d360.android.sdk.v2.sdk.overlay.OverlayUiContentProvider;

import java.util.ArrayList;

public class UiOperationsContentProviderController {
    private Activity activity;
    /**
     * Read once at construction, so a later setIntent on the activity is not seen here.
     */
    private Intent intent;
    private ArrayList<UiContentProvider> providers = new ArrayList<UiContentProvider>();

    public UiOperationsContentProviderController(Activity activity) {
        this.activity = activity;
        this.intent = activity.getIntent();
    }

    private void registerDefaultProviders() {
        addProvider(new BannerUiContentProvider(activity));
        addProvider(new OverlayUiContentProvider(activity));
    }

    public UiContentProvider resolveProvider() {
        // Banner and overlay providers are appended on each call, after any providers added
        // earlier, so those earlier ones are asked first; the first match wins and null means no
        // provider matched.
        registerDefaultProviders();
        UiContentProvider resolvedProvider = null;

        for(UiContentProvider provider: providers) {
            if(provider.canHandleIntent(intent)) {
                resolvedProvider = provider;
                break;
            }
        }

        return resolvedProvider;
    }

    public void addProvider(UiContentProvider provider) {
        providers.add(provider);
    }
}
