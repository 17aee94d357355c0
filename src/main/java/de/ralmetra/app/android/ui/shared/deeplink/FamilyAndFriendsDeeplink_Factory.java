/*
 * Supplies FamilyAndFriendsDeeplink instances for Dagger from an RsmFamilyAndFriendsRepository and
 * a Tracking dependency, both held as providers. Each get() resolves the repository and then
 * tracking and builds a new deeplink through newInstance; nothing is cached between calls.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import de.ralmetra.tracking.Tracking;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a FamilyAndFriendsDeeplink from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FamilyAndFriendsDeeplink_Factory implements Factory<FamilyAndFriendsDeeplink> {
  /**
   * This provider is typed to RsmFamilyAndFriendsRepository from the remoteconfig.impl package, so
   * the binding graph must supply exactly that type.
   */
  private final Provider<RsmFamilyAndFriendsRepository> repositoryProvider;
  private final Provider<Tracking> trackingProvider;

  public FamilyAndFriendsDeeplink_Factory(Provider<RsmFamilyAndFriendsRepository> repositoryProvider, Provider<Tracking> trackingProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public FamilyAndFriendsDeeplink get() {
    return newInstance(repositoryProvider.get(), trackingProvider.get());
  }

  public static FamilyAndFriendsDeeplink_Factory create(Provider<RsmFamilyAndFriendsRepository> repositoryProvider, Provider<Tracking> trackingProvider) {
    return new FamilyAndFriendsDeeplink_Factory(repositoryProvider, trackingProvider);
  }

  /**
   * Direct construction path; the argument order, repository then tracking, matches the
   * constructor.
   */
  public static FamilyAndFriendsDeeplink newInstance(RsmFamilyAndFriendsRepository repository, Tracking tracking) {
    return new FamilyAndFriendsDeeplink(repository, tracking);
  }
}
