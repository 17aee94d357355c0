package de.ralmetra.app.android.ui.babywelt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the singleton controller; newInstance calls the package-private no-arg constructor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BabyweltDisplayController_Factory implements Factory<BabyweltDisplayController> {
  @Override
  public BabyweltDisplayController get() {
    throw null;
  }

  public static BabyweltDisplayController newInstance() {
    return new BabyweltDisplayController();
  }
}
