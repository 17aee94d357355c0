/*
 * Fills the injected fields of PlacesActivity from two providers, taking a fresh value from each
 * provider on every injectMembers call. Static setters each write one field. Setters are also
 * offered for fields of StoreSearchActivity, StoreDetailsActivity and StoresActivity so that other
 * injectors can call them. StoreDetailsActivity_MembersInjector uses one of these setters.
 */
package de.ralmetra.app.android.profile.store;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.core.NetworkMonitor;

@DaggerGenerated
public final class PlacesActivity_MembersInjector
    implements MembersInjector<PlacesActivity> {
    private final Provider<StoreManager> storeManagerProvider;
    private final Provider<NetworkMonitor> networkMonitorProvider;

    public PlacesActivity_MembersInjector(Provider<StoreManager> storeManagerProvider,
            Provider<NetworkMonitor> networkMonitorProvider) {
        this.storeManagerProvider = storeManagerProvider;
        this.networkMonitorProvider = networkMonitorProvider;
    }

    /**
     * Static factory, equivalent to calling the constructor.
     */
    public static MembersInjector<PlacesActivity> create(Provider<StoreManager> storeManagerProvider,
            Provider<NetworkMonitor> networkMonitorProvider) {
        return new PlacesActivity_MembersInjector(storeManagerProvider, networkMonitorProvider);
    }

    @Override
    public void injectMembers(PlacesActivity instance) {
        // storeManager is set before networkMonitor, and each provider is queried once per call.
        injectPlacesStoreManager(instance, storeManagerProvider.get());
        injectPlacesNetworkMonitor(instance, networkMonitorProvider.get());
    }

    @InjectedFieldSignature("de.ralmetra.app.android.profile.store.PlacesActivity.storeManager")
    public static void injectPlacesStoreManager(PlacesActivity instance, StoreManager storeManager) {
        instance.storeManager = storeManager;
    }

    @InjectedFieldSignature("de.ralmetra.app.android.profile.store.PlacesActivity.networkMonitor")
    public static void injectPlacesNetworkMonitor(PlacesActivity instance, NetworkMonitor networkMonitor) {
        instance.networkMonitor = networkMonitor;
    }

    /**
     * Setters for other activities' fields assign directly, so those fields must be accessible
     * from this package.
     */
    @InjectedFieldSignature("de.ralmetra.app.android.profile.store.StoreSearchActivity.networkMonitor")
    public static void injectStoreSearchNetworkMonitor(StoreSearchActivity instance, NetworkMonitor networkMonitor) {
        instance.networkMonitor = networkMonitor;
    }

    @InjectedFieldSignature("de.ralmetra.app.android.profile.store.StoreDetailsActivity.profileManager")
    public static void injectStoreDetailsProfileManager(StoreDetailsActivity instance, ProfileManager profileManager) {
        instance.profileManager = profileManager;
    }

    @InjectedFieldSignature("de.ralmetra.app.android.profile.store.StoresActivity.storeManager")
    public static void injectStoresStoreManager(StoresActivity instance, StoreManager storeManager) {
        instance.storeManager = storeManager;
    }
}
