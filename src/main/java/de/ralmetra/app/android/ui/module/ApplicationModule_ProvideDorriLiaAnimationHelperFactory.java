/*
 * Produces a DorriLiaAnimationHelper from a Picasso instance; the ApplicationModule is held only
 * to be checked for null.
 */
package de.ralmetra.app.android.ui.module;

import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.ui.dorrilia.DorriLiaAnimationHelper;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Each get() builds a new DorriLiaAnimationHelper around whatever Picasso the provider returns.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvideDorriLiaAnimationHelperFactory implements Factory<DorriLiaAnimationHelper> {
  /**
   * Not used except for the null check in get().
   */
  private final ApplicationModule module;

  private final Provider<Picasso> picassoProvider;

  public ApplicationModule_ProvideDorriLiaAnimationHelperFactory(ApplicationModule module,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public DorriLiaAnimationHelper get() {
    ApplicationModule module = this.module;
    // Picasso is fetched before the module check, so a null module still triggers the provider
    // first.
    Picasso picasso = picassoProvider.get();
    Objects.requireNonNull(module);
    return new DorriLiaAnimationHelper(picasso);
  }
}
