/*
 * Fills the three injected fields of a SearchForStoreFragment from providers held by this
 * injector, which is built through the constructor or create. Each injectMembers call asks each
 * provider for a value once, in a fixed order (world, consent controller, place text query), and
 * passes it to a static setter. The setters assign the fields directly, so those fields cannot be
 * private in the fragment. A setter can also be called on its own to set one field.
 */
package de.ralmetra.app.android.ui.stores;

import de.ralmetra.app.android.domain.store.GetPlacesByTextQuery;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.core.consent.ConsentController;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of SearchForStoreFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SearchForStoreFragment_MembersInjector implements MembersInjector<SearchForStoreFragment> {
  // The providers are only read inside injectMembers, so no dependency is obtained when the
  // injector is built.
  private final Provider<World> worldProvider;
  private final Provider<ConsentController> consentControllerProvider;
  private final Provider<GetPlacesByTextQuery> getPlacesByTextQueryProvider;

  public SearchForStoreFragment_MembersInjector(Provider<World> worldProvider, Provider<ConsentController> consentControllerProvider, Provider<GetPlacesByTextQuery> getPlacesByTextQueryProvider) {
    this.worldProvider = worldProvider;
    this.consentControllerProvider = consentControllerProvider;
    this.getPlacesByTextQueryProvider = getPlacesByTextQueryProvider;
  }

  // Static factory that does the same as calling the constructor with the same three providers.
  public static MembersInjector<SearchForStoreFragment> create(Provider<World> worldProvider, Provider<ConsentController> consentControllerProvider, Provider<GetPlacesByTextQuery> getPlacesByTextQueryProvider) {
    return new SearchForStoreFragment_MembersInjector(worldProvider, consentControllerProvider, getPlacesByTextQueryProvider);
  }

  @Override
  public void injectMembers(SearchForStoreFragment instance) {
    injectWorld(instance, worldProvider.get());
    injectConsentController(instance, consentControllerProvider.get());
    injectGetPlacesByTextQuery(instance, getPlacesByTextQueryProvider.get());
  }

  // The annotation records the fully qualified field this setter writes; the other two setters
  // follow the same pattern.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.stores.SearchForStoreFragment.world")
  public static void injectWorld(SearchForStoreFragment instance, World world) {
    instance.world = world;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.stores.SearchForStoreFragment.consentController")
  public static void injectConsentController(SearchForStoreFragment instance, ConsentController consentController) {
    instance.consentController = consentController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.stores.SearchForStoreFragment.getPlacesByTextQuery")
  public static void injectGetPlacesByTextQuery(SearchForStoreFragment instance, GetPlacesByTextQuery getPlacesByTextQuery) {
    instance.getPlacesByTextQuery = getPlacesByTextQuery;
  }
}
