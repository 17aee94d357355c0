package de.ralmetra.app.android.ui.stores;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.core.consent.ConsentController;

/**
 * Members injector for MapWithStoresSliderFragment. The static helpers each set one field.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapWithStoresSliderFragment_MembersInjector implements MembersInjector<MapWithStoresSliderFragment> {
  @Override
  public void injectMembers(MapWithStoresSliderFragment instance) {
    throw null;
  }

  // Writes the field directly, so consentController must stay visible to this package and must not
  // be final.
  public static void injectConsentController(MapWithStoresSliderFragment instance,
      ConsentController consentController) {
    instance.consentController = consentController;
  }

  // Writes the field directly, so world must stay visible to this package and must not be final.
  public static void injectWorld(MapWithStoresSliderFragment instance, World world) {
    instance.world = world;
  }
}
