/*
 * Fills MainActivity's four injected fields from providers. injectMembers() pulls one value from
 * each provider and hands it to the matching static setter, which assigns the field directly. The
 * static setters can also be called on their own to set a single field, and create() is a static
 * form of the constructor.
 */
package de.ralmetra.app.android.ui.main;

import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.android.business.rating.AppRatingController;
import de.ralmetra.app.android.ui.shared.ReminderController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the injected fields of MainActivity.
 */
@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * One provider per injected field; get() is called on each every time injectMembers runs, so
   * whether a fresh or shared instance arrives depends on the provider's binding.
   */
  private final Provider<MainNavigationController> navigationControllerProvider;
  private final Provider<PushManager> pushManagerProvider;
  private final Provider<AppRatingController> appRatingControllerProvider;
  private final Provider<ReminderController> reminderControllerProvider;

  public MainActivity_MembersInjector(Provider<MainNavigationController> navigationControllerProvider, Provider<PushManager> pushManagerProvider, Provider<AppRatingController> appRatingControllerProvider, Provider<ReminderController> reminderControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.appRatingControllerProvider = appRatingControllerProvider;
    this.reminderControllerProvider = reminderControllerProvider;
  }

  /**
   * Static factory mirroring the constructor, passing the providers on unchanged.
   */
  public static MembersInjector<MainActivity> create(Provider<MainNavigationController> navigationControllerProvider, Provider<PushManager> pushManagerProvider, Provider<AppRatingController> appRatingControllerProvider, Provider<ReminderController> reminderControllerProvider) {
    return new MainActivity_MembersInjector(navigationControllerProvider, pushManagerProvider, appRatingControllerProvider, reminderControllerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in this order, navigation controller first and reminder controller last; if a
    // provider throws, the fields after it stay unset.
    injectNavigationController(instance, navigationControllerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectAppRatingController(instance, appRatingControllerProvider.get());
    injectReminderController(instance, reminderControllerProvider.get());
  }

  /**
   * The annotation names the target field; that field must be visible to this package for the
   * direct assignment below to compile.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.main.MainActivity.navigationController")
  public static void injectNavigationController(MainActivity instance, MainNavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.main.MainActivity.pushManager")
  public static void injectPushManager(MainActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.main.MainActivity.appRatingController")
  public static void injectAppRatingController(MainActivity instance, AppRatingController appRatingController) {
    instance.appRatingController = appRatingController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.main.MainActivity.reminderController")
  public static void injectReminderController(MainActivity instance, ReminderController reminderController) {
    instance.reminderController = reminderController;
  }
}
