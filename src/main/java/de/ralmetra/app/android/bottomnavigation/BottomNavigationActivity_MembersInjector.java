/*
 * Injects the activity's AppRatingController field. injectMembers asks the Provider for a value on
 * each call and passes it to the static injectAppRatingController, which assigns the
 * package-visible field directly. The annotation on that method names the fully qualified field it
 * fills, and the field is the only one this injector sets.
 */
package de.ralmetra.app.android.bottomnavigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.rating.AppRatingController;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BottomNavigationActivity_MembersInjector implements MembersInjector<BottomNavigationActivity> {
  private final Provider<AppRatingController> appRatingControllerProvider;

  public BottomNavigationActivity_MembersInjector(
      Provider<AppRatingController> appRatingControllerProvider) {
    this.appRatingControllerProvider = appRatingControllerProvider;
  }

  @Override
  public void injectMembers(BottomNavigationActivity instance) {
    injectAppRatingController(instance, appRatingControllerProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.bottomnavigation.BottomNavigationActivity.appRatingController")
  public static void injectAppRatingController(BottomNavigationActivity instance,
      AppRatingController appRatingController) {
    instance.appRatingController = appRatingController;
  }
}
