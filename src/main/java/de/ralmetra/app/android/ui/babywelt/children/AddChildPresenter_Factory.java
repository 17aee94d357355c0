/*
 * Dagger factory that builds an AddChildPresenter with its no-argument constructor and then sets
 * profileManager as a field, rather than passing it through the constructor.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import de.ralmetra.app.android.business.account.ProfileManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddChildPresenter_Factory implements Factory<AddChildPresenter> {
    /**
     * Returns a presenter whose profileManager is left unset; get uses the other overload.
     */
    public static AddChildPresenter newInstance() {
        return new AddChildPresenter();
    }

    public static AddChildPresenter newInstance(ProfileManager profileManager) {
        AddChildPresenter addChildPresenter = new AddChildPresenter();
        addChildPresenter.profileManager = profileManager;
        return addChildPresenter;
    }

    private final Provider<ProfileManager> profileManagerProvider;

    public AddChildPresenter_Factory(Provider<ProfileManager> profileManagerProvider) {
      this.profileManagerProvider = profileManagerProvider;
    }

    /**
     * Resolves the provider and builds a new presenter on every call.
     */
    @Override
    public AddChildPresenter get() {
      return newInstance(profileManagerProvider.get());
    }

    public static AddChildPresenter_Factory create(Provider<ProfileManager> profileManagerProvider) {
      return new AddChildPresenter_Factory(profileManagerProvider);
    }
}
