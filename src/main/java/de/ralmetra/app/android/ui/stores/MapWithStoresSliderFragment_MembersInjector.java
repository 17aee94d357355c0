/*
 * Assigns the injected fields of MapWithStoresSliderFragment from two providers. injectMembers
 * takes one value from each provider and passes it to a static setter that writes the fragment's
 * field directly. The static setters are public, so other injection code can set a single field
 * without a MembersInjector instance.
 */
package de.ralmetra.app.android.ui.stores;

import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.core.consent.ConsentController;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of MapWithStoresSliderFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MapWithStoresSliderFragment_MembersInjector implements MembersInjector<MapWithStoresSliderFragment> {
  private final Provider<World> worldProvider;
  private final Provider<ConsentController> consentControllerProvider;

  public MapWithStoresSliderFragment_MembersInjector(Provider<World> worldProvider, Provider<ConsentController> consentControllerProvider) {
    this.worldProvider = worldProvider;
    this.consentControllerProvider = consentControllerProvider;
  }

  public static MembersInjector<MapWithStoresSliderFragment> create(Provider<World> worldProvider, Provider<ConsentController> consentControllerProvider) {
    return new MapWithStoresSliderFragment_MembersInjector(worldProvider, consentControllerProvider);
  }

  // Asks each provider once per call, world before consentController. Whether the values are new
  // objects depends on how the providers are bound.
  @Override
  public void injectMembers(MapWithStoresSliderFragment instance) {
    injectWorld(instance, worldProvider.get());
    injectConsentController(instance, consentControllerProvider.get());
  }

  // Assigns the field directly, so world must stay non-private and visible from this package. The
  // same holds for consentController below.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.stores.MapWithStoresSliderFragment.world")
  public static void injectWorld(MapWithStoresSliderFragment instance, World world) {
    instance.world = world;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.stores.MapWithStoresSliderFragment.consentController")
  public static void injectConsentController(MapWithStoresSliderFragment instance, ConsentController consentController) {
    instance.consentController = consentController;
  }
}
