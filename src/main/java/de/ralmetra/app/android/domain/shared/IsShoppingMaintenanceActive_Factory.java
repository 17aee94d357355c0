/*
 * Creates IsShoppingMaintenanceActive objects from an RsmFamilyAndFriendsRepository obtained on
 * every get(). The same repository type is also injected straight into SearchForProducts_Factory,
 * so a SearchForProducts built there holds two routes to that data. Whether both routes see one
 * repository instance rests on the providers. The binding is unscoped, so each get() returns a new
 * object.
 */
package de.ralmetra.app.android.domain.shared;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsShoppingMaintenanceActive_Factory implements Factory<IsShoppingMaintenanceActive> {
  private final Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider;

  public IsShoppingMaintenanceActive_Factory(Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider) {
    this.familyAndFriendsRepositoryProvider = familyAndFriendsRepositoryProvider;
  }

  @Override
  public IsShoppingMaintenanceActive get() {
    return newInstance(familyAndFriendsRepositoryProvider.get());
  }

  public static IsShoppingMaintenanceActive_Factory create(Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider) {
    return new IsShoppingMaintenanceActive_Factory(familyAndFriendsRepositoryProvider);
  }

  public static IsShoppingMaintenanceActive newInstance(RsmFamilyAndFriendsRepository familyAndFriendsRepository) {
    return new IsShoppingMaintenanceActive(familyAndFriendsRepository);
  }
}
