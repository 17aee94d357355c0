/*
 * Wraps the Picasso instance from its provider in a new DorriLiaAnimationHelper on each get(); the
 * module is only checked for null.
 */
package de.ralmetra.app.android.core.module;

import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.ui.dorrilia.DorriLiaAnimationHelper;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideDorriLiaAnimationHelperFactory implements Factory<DorriLiaAnimationHelper> {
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
    // Picasso is fetched before the module check, so the provider runs even if get() then fails
    // with NullPointerException.
    Picasso picasso = picassoProvider.get();
    Objects.requireNonNull(module);
    return new DorriLiaAnimationHelper(picasso);
  }
}
