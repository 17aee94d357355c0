/*
 * Fills the timeProvider field of an AbstractChildPresenter after the presenter exists.
 * injectMembers asks the provider for a TimeProvider on each call and passes it to the static
 * setter, which can also be called on its own.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.toolbox.datetime.TimeProvider;
import javax.inject.Provider;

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
public final class AbstractChildPresenter_MembersInjector implements MembersInjector<AbstractChildPresenter> {
  private final Provider<TimeProvider> timeProviderProvider;

  public AbstractChildPresenter_MembersInjector(Provider<TimeProvider> timeProviderProvider) {
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public void injectMembers(AbstractChildPresenter instance) {
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  public static MembersInjector<AbstractChildPresenter> create(Provider<TimeProvider> timeProviderProvider) {
    return new AbstractChildPresenter_MembersInjector(timeProviderProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.AbstractChildPresenter.timeProvider")
  public static void injectTimeProvider(AbstractChildPresenter instance, TimeProvider timeProvider) {
    // Plain field write, so the field must stay reachable from this package and must not be final;
    // the annotation names the exact field it targets.
    instance.timeProvider = timeProvider;
  }
}
