package de.ralmetra.app.android.ui.stores;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.domain.store.GetPlacesByTextQuery;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.core.consent.ConsentController;

/**
 * Dagger member injector. Each static method writes one field directly, so those fields on
 * SearchForStoreFragment must stay assignable from this package.
 */
@DaggerGenerated
@QualifierMetadata
public final class SearchForStoreFragment_MembersInjector implements MembersInjector<SearchForStoreFragment> {
  public static void injectGetPlacesByTextQuery(SearchForStoreFragment instance,
      GetPlacesByTextQuery getPlacesByTextQuery) {
    instance.getPlacesByTextQuery = getPlacesByTextQuery;
  }

  public static void injectWorld(SearchForStoreFragment instance, World world) {
    instance.world = world;
  }

  public static void injectConsentController(SearchForStoreFragment instance,
      ConsentController consentController) {
    instance.consentController = consentController;
  }
}
