package de.ralmetra.app.android.splash;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.account.ProfileManager;

/**
 * Static setters Dagger calls after construction. They only assign, so nothing may read these
 * fields before injection has run.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  @InjectedFieldSignature(
 value = "de.ralmetra.app.android.splash.OnboardingActivity.onboardingController"
  )
  public static void injectOnboardingController(OnboardingActivity instance,
      OnboardingController onboardingController) {
    instance.onboardingController = onboardingController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.splash.OnboardingActivity.profileManager")
  public static void injectProfileManager(OnboardingActivity instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  // Also sets fields of OnboardingPageView and WhatsNewActivity, whose own injector classes
  // declare no methods.
  @InjectedFieldSignature(
 value = "de.ralmetra.app.android.splash.OnboardingPageView.picasso"
  )
  public static void injectPicasso(OnboardingPageView instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature(
 value = "de.ralmetra.app.android.splash.WhatsNewActivity.whatsNewController"
  )
  public static void injectWhatsNewController(WhatsNewActivity instance,
      WhatsNewController whatsNewController) {
    instance.whatsNewController = whatsNewController;
  }
}
