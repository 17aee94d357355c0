/*
 * Injects the profile manager into a StoreDetailsActivity, taking a fresh value from the provider
 * on each call. The field write is delegated to a static setter in PlacesActivity_MembersInjector.
 */
package de.ralmetra.app.android.profile.store;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

import de.ralmetra.app.android.account.ProfileManager;

@DaggerGenerated
public final class StoreDetailsActivity_MembersInjector
    implements MembersInjector<StoreDetailsActivity> {
    private final Provider<ProfileManager> profileManagerProvider;

    public StoreDetailsActivity_MembersInjector(Provider<ProfileManager> profileManagerProvider) {
        this.profileManagerProvider = profileManagerProvider;
    }

    public static MembersInjector<StoreDetailsActivity> create(Provider<ProfileManager> profileManagerProvider) {
        return new StoreDetailsActivity_MembersInjector(profileManagerProvider);
    }

    @Override
    public void injectMembers(StoreDetailsActivity instance) {
        // This setter assigns StoreDetailsActivity.profileManager directly.
        PlacesActivity_MembersInjector.injectStoreDetailsProfileManager(instance, profileManagerProvider.get());
    }
}
