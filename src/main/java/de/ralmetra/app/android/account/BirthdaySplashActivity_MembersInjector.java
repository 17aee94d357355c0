/*
 * Static helpers that each assign one injected dependency to a field of a registration, privacy,
 * newsletter or birthday-splash class. Every helper writes the field directly without checks, so a
 * null argument simply clears the field. The same assignments appear twice: once as overloads
 * named after the field, and once as longer methods named after class and field. The interface
 * method itself sets nothing.
 */
package de.ralmetra.app.android.account;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.account.legalnotes.fallback.FallbackLoader;
import de.ralmetra.app.android.auth.AuthenticationManager;
import de.ralmetra.app.android.core.SessionDelegate;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.model.PrivacyController;
import de.ralmetra.app.android.ui.account.ProfileValidator;
import de.ralmetra.app.android.ui.account.RegistrationNameView;
import de.ralmetra.app.android.util.AdjustHelper;
import de.ralmetra.app.android.webservices.AccountWebService;
import de.ralmetra.app.android.webservices.NewsletterWebService;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BirthdaySplashActivity_MembersInjector implements MembersInjector<BirthdaySplashActivity> {
  // Leaves the activity untouched; no field of BirthdaySplashActivity is set through this method.
  @Override
  public void injectMembers(BirthdaySplashActivity instance) {
  }

  // Sets the account info that NewsletterManager reads for the hash and id in its service calls;
  // same assignment as injectNewsletterAccountInfo below.
  @InjectedFieldSignature("de.ralmetra.app.android.account.NewsletterManager.accountInfo")
  public static void injectAccountInfo(NewsletterManager instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  // Overload for RegistrationActivity; Java picks it by the static type of the first argument.
  @InjectedFieldSignature("de.ralmetra.app.android.account.RegistrationActivity.accountInfo")
  public static void injectAccountInfo(RegistrationActivity instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  // Writes the field directly, so PrivacyPolicyPresenter must keep accountManager visible to this
  // package.
  @InjectedFieldSignature("de.ralmetra.app.android.account.PrivacyPolicyPresenter.accountManager")
  public static void injectAccountManager(PrivacyPolicyPresenter instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  // RegistrationManager receives its account manager here; there is no null check.
  @InjectedFieldSignature("de.ralmetra.app.android.account.RegistrationManager.accountManager")
  public static void injectAccountManager(RegistrationManager instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  // Sets the account web service that RegistrationManager uses; same effect as
  // injectRegistrationManagerAccountWebService.
  @InjectedFieldSignature("de.ralmetra.app.android.account.RegistrationManager.accountWebService")
  public static void injectAccountWebService(RegistrationManager instance,
      AccountWebService accountWebService) {
    instance.accountWebService = accountWebService;
  }

  // Assigns the adjust helper to the activity; same effect as
  // injectRegistrationActivityAdjustHelper.
  @InjectedFieldSignature("de.ralmetra.app.android.account.RegistrationActivity.adjustHelper")
  public static void injectAdjustHelper(RegistrationActivity instance, AdjustHelper adjustHelper) {
    instance.adjustHelper = adjustHelper;
  }

  // Sets the authentication manager of RegistrationManager without any check.
  @InjectedFieldSignature("de.ralmetra.app.android.account.RegistrationManager.authenticationManager")
  public static void injectAuthenticationManager(RegistrationManager instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  // The only helper for couponManager2; BirthdaySplashActivity.onCreate reads this field right
  // after its own component injection call.
  @InjectedFieldSignature("de.ralmetra.app.android.account.BirthdaySplashActivity.couponManager2")
  public static void injectCouponManager2(BirthdaySplashActivity instance,
      CouponManager couponManager2) {
    instance.couponManager2 = couponManager2;
  }

  // Gives RegistrationPasswordView its fallback loader.
  @InjectedFieldSignature("de.ralmetra.app.android.account.RegistrationPasswordView.fallbackLoader")
  public static void injectFallbackLoader(RegistrationPasswordView instance,
      FallbackLoader fallbackLoader) {
    instance.fallbackLoader = fallbackLoader;
  }

  // Sets the legal note manager on PrivacyPolicyPresenter; mirrored by
  // injectPrivacyPolicyPresenterLegalNoteManager.
  @InjectedFieldSignature("de.ralmetra.app.android.account.PrivacyPolicyPresenter.legalNoteManager")
  public static void injectLegalNoteManager(PrivacyPolicyPresenter instance,
      LegalNoteManager legalNoteManager) {
    instance.legalNoteManager = legalNoteManager;
  }

  // Overload for the interests view; the RegistrationManager variant follows, chosen by the type
  // of the first argument.
  @InjectedFieldSignature("de.ralmetra.app.android.account.RegistrationInterestsView.newsletterManager")
  public static void injectNewsletterManager(RegistrationInterestsView instance,
      NewsletterManager newsletterManager) {
    instance.newsletterManager = newsletterManager;
  }

  // Assigns the NewsletterManager that RegistrationManager works with.
  @InjectedFieldSignature("de.ralmetra.app.android.account.RegistrationManager.newsletterManager")
  public static void injectNewsletterManager(RegistrationManager instance,
      NewsletterManager newsletterManager) {
    instance.newsletterManager = newsletterManager;
  }

  // Sets the web service on which every NewsletterManager method calls; if this field is left
  // unset, those methods throw NullPointerException.
  @InjectedFieldSignature("de.ralmetra.app.android.account.NewsletterManager.newsletterWebService")
  public static void injectNewsletterWebService(NewsletterManager instance,
      NewsletterWebService newsletterWebService) {
    instance.newsletterWebService = newsletterWebService;
  }

  // Sets the Picasso instance of the birthday splash activity; same effect as
  // injectBirthdaySplashActivityPicasso.
  @InjectedFieldSignature("de.ralmetra.app.android.account.BirthdaySplashActivity.picasso")
  public static void injectPicasso(BirthdaySplashActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  // Gives PrivacyPolicyPresenter its privacy controller.
  @InjectedFieldSignature("de.ralmetra.app.android.account.PrivacyPolicyPresenter.privacyController")
  public static void injectPrivacyController(PrivacyPolicyPresenter instance,
      PrivacyController privacyController) {
    instance.privacyController = privacyController;
  }

  // Sets the profile manager of RegistrationManager.
  @InjectedFieldSignature("de.ralmetra.app.android.account.RegistrationManager.profileManager")
  public static void injectProfileManager(RegistrationManager instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  // Assigns the validator used by RegistrationNameView.
  @InjectedFieldSignature("de.ralmetra.app.android.account.RegistrationNameView.profileValidator")
  public static void injectProfileValidator(RegistrationNameView instance,
      ProfileValidator profileValidator) {
    instance.profileValidator = profileValidator;
  }

  // Overload for RegistrationActivity; the next one targets RegistrationPasswordView.
  @InjectedFieldSignature("de.ralmetra.app.android.account.RegistrationActivity.registrationManager")
  public static void injectRegistrationManager(RegistrationActivity instance,
      RegistrationManager registrationManager) {
    instance.registrationManager = registrationManager;
  }

  // Sets the registration manager of the password view.
  @InjectedFieldSignature("de.ralmetra.app.android.account.RegistrationPasswordView.registrationManager")
  public static void injectRegistrationManager(RegistrationPasswordView instance,
      RegistrationManager registrationManager) {
    instance.registrationManager = registrationManager;
  }

  // Writes the field viewPagerController; the method name follows the type rather than the field
  // name.
  @InjectedFieldSignature("de.ralmetra.app.android.account.RegistrationActivity.viewPagerController")
  public static void injectRegistrationViewPagerController(RegistrationActivity instance,
      RegistrationViewPagerController registrationViewPagerController) {
    instance.viewPagerController = registrationViewPagerController;
  }

  // Sets the session delegate of RegistrationManager.
  @InjectedFieldSignature("de.ralmetra.app.android.account.RegistrationManager.sessionDelegate")
  public static void injectSessionDelegate(RegistrationManager instance,
      SessionDelegate sessionDelegate) {
    instance.sessionDelegate = sessionDelegate;
  }

  // Same assignment as injectNewsletterManager(RegistrationInterestsView, ...), but with a name
  // that carries class and field, so no overload resolution is involved.
  public static void injectRegistrationInterestsViewNewsletterManager(de.ralmetra.app.android.account.RegistrationInterestsView instance, de.ralmetra.app.android.account.NewsletterManager newsletterManager) {
    instance.newsletterManager = newsletterManager;
  }

  // Same effect as injectAccountInfo(RegistrationActivity, ...).
  public static void injectRegistrationActivityAccountInfo(de.ralmetra.app.android.account.RegistrationActivity instance, de.ralmetra.app.android.account.AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  public static void injectRegistrationActivityAdjustHelper(de.ralmetra.app.android.account.RegistrationActivity instance, de.ralmetra.app.android.util.AdjustHelper adjustHelper) {
    instance.adjustHelper = adjustHelper;
  }

  // Same assignment as injectRegistrationManager(RegistrationActivity, ...).
  public static void injectRegistrationActivityRegistrationManager(de.ralmetra.app.android.account.RegistrationActivity instance, de.ralmetra.app.android.account.RegistrationManager registrationManager) {
    instance.registrationManager = registrationManager;
  }

  // Writes the same field as injectRegistrationViewPagerController.
  public static void injectRegistrationActivityViewPagerController(de.ralmetra.app.android.account.RegistrationActivity instance, de.ralmetra.app.android.account.RegistrationViewPagerController viewPagerController) {
    instance.viewPagerController = viewPagerController;
  }

  public static void injectBirthdaySplashActivityPicasso(de.ralmetra.app.android.account.BirthdaySplashActivity instance, com.squareup.picasso.Picasso picasso) {
    instance.picasso = picasso;
  }

  // The RegistrationManager group of long-named helpers starts here, each matching one of the
  // short overloads above.
  public static void injectRegistrationManagerAccountManager(de.ralmetra.app.android.account.RegistrationManager instance, de.ralmetra.app.android.account.AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectRegistrationManagerAccountWebService(de.ralmetra.app.android.account.RegistrationManager instance, de.ralmetra.app.android.webservices.AccountWebService accountWebService) {
    instance.accountWebService = accountWebService;
  }

  public static void injectRegistrationManagerAuthenticationManager(de.ralmetra.app.android.account.RegistrationManager instance, de.ralmetra.app.android.auth.AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  public static void injectRegistrationManagerNewsletterManager(de.ralmetra.app.android.account.RegistrationManager instance, de.ralmetra.app.android.account.NewsletterManager newsletterManager) {
    instance.newsletterManager = newsletterManager;
  }

  public static void injectRegistrationManagerProfileManager(de.ralmetra.app.android.account.RegistrationManager instance, de.ralmetra.app.android.account.ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectRegistrationManagerSessionDelegate(de.ralmetra.app.android.account.RegistrationManager instance, de.ralmetra.app.android.core.SessionDelegate sessionDelegate) {
    instance.sessionDelegate = sessionDelegate;
  }

  // Same effect as injectAccountInfo(NewsletterManager, ...).
  public static void injectNewsletterAccountInfo(de.ralmetra.app.android.account.NewsletterManager instance, de.ralmetra.app.android.account.AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  // The three PrivacyPolicyPresenter helpers from here on repeat the short overloads for its
  // account manager, legal note manager and privacy controller.
  public static void injectPrivacyPolicyPresenterAccountManager(de.ralmetra.app.android.account.PrivacyPolicyPresenter instance, de.ralmetra.app.android.account.AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectPrivacyPolicyPresenterLegalNoteManager(de.ralmetra.app.android.account.PrivacyPolicyPresenter instance, de.ralmetra.app.android.account.legalnotes.LegalNoteManager legalNoteManager) {
    instance.legalNoteManager = legalNoteManager;
  }

  public static void injectPrivacyPolicyPresenterPrivacyController(de.ralmetra.app.android.account.PrivacyPolicyPresenter instance, de.ralmetra.app.android.model.PrivacyController privacyController) {
    instance.privacyController = privacyController;
  }
}
