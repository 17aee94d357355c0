/*
 * Builds DorriLiaAnimationHelper for Dagger from a Picasso provider; get() resolves the provider
 * and calls the constructor through newInstance. The Singleton scope recorded in the metadata is
 * kept by the component, not by this factory, so the factory itself makes a new helper on every
 * get().
 */
package de.ralmetra.app.android.ui.dorrilia;

import com.squareup.picasso.Picasso;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DorriLiaAnimationHelper_Factory implements Factory<DorriLiaAnimationHelper> {
  private final Provider<Picasso> picassoProvider;

  public DorriLiaAnimationHelper_Factory(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public DorriLiaAnimationHelper get() {
    return newInstance(picassoProvider.get());
  }

  // create() only stores the provider; nothing is resolved until get() runs.
  public static DorriLiaAnimationHelper_Factory create(Provider<Picasso> picassoProvider) {
    return new DorriLiaAnimationHelper_Factory(picassoProvider);
  }

  public static DorriLiaAnimationHelper newInstance(Picasso picasso) {
    return new DorriLiaAnimationHelper(picasso);
  }
}
