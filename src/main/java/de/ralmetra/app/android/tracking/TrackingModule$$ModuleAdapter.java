package de.ralmetra.app.android.tracking;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class TrackingModule$$ModuleAdapter extends ModuleAdapter<TrackingModule> {
  /**
   * Each entry is "members/" plus a full class name, naming a type whose members this module's
   * graph may inject. Renaming or moving one of these classes needs its entry changed here.
   */
  private static final String[] INJECTS = { "members/de.ralmetra.app.android.tracking.BaseTracking", "members/de.ralmetra.app.android.coupon.CouponDetailActivity", "members/de.ralmetra.app.android.tracking.CouponTracking", "members/de.ralmetra.app.android.promotion.PromotionFragment", "members/de.ralmetra.app.android.tracking.PromotionTracking", "members/de.ralmetra.app.android.tracking.OnboardingTracking", "members/de.ralmetra.app.android.splash.OnboardingActivity", "members/de.ralmetra.app.android.tracking.LoginTracking", "members/de.ralmetra.app.android.tracking.RegistrationTracking", "members/de.ralmetra.app.android.login.LoginWithMailActivity", "members/de.ralmetra.app.android.login.LoginPasswordView", "members/de.ralmetra.app.android.account.RegistrationActivity", "members/de.ralmetra.app.android.account.RegistrationPasswordView", "members/de.ralmetra.app.android.account.RegistrationInterestsView", "members/de.ralmetra.app.android.account.RegistrationNameView", "members/de.ralmetra.app.android.main.MainActivity", "members/de.ralmetra.app.android.scanner.ScannerActivity", "members/de.ralmetra.app.android.tracking.ProfileTracking", "members/de.ralmetra.app.android.more.MoreFragment", "members/de.ralmetra.app.android.account.ProfileActivity", "members/de.ralmetra.app.android.account.ProfileDetailView", "members/de.ralmetra.app.android.account.ConfirmMailActivity", "members/de.ralmetra.app.android.account.BabyWorldActivity", "members/de.ralmetra.app.android.tracking.WalletTracking", "members/de.ralmetra.app.android.wallet.CustomerCardFragment", "members/de.ralmetra.app.android.wallet.ActivatedCouponsFragment", "members/de.ralmetra.app.android.wallet.ActivatedCouponsAdapter", "members/de.ralmetra.app.android.wallet.ScanProblemActivity", "members/de.ralmetra.app.android.login.LoginView", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public TrackingModule$$ModuleAdapter() {
    // The flags match the @Module annotation: no overrides, complete = false and library = true.
    // Changing the annotation alone leaves the two out of step.
    super(TrackingModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup bindings, TrackingModule module) {
    bindings.a("de.ralmetra.app.android.tracking.CouponTracking", new TrackingModule$$ModuleAdapter$ProvideCouponTrackingProvidesAdapter(module));
    bindings.a("de.ralmetra.app.android.tracking.LoginTracking", new TrackingModule$$ModuleAdapter$ProvideLoginTrackingProvidesAdapter(module));
    bindings.a("de.ralmetra.app.android.tracking.TrackingLayer", new TrackingModule$$ModuleAdapter$ProvideNetworkMonitorProvidesAdapter(module));
    bindings.a("de.ralmetra.app.android.tracking.OnboardingTracking", new TrackingModule$$ModuleAdapter$ProvideOnboardingTrackingProvidesAdapter(module));
    bindings.a("de.ralmetra.app.android.tracking.ProfileTracking", new TrackingModule$$ModuleAdapter$ProvideProfileTrackingProvidesAdapter(module));
    bindings.a("de.ralmetra.app.android.tracking.PromotionTracking", new TrackingModule$$ModuleAdapter$ProvidePromotionTrackingProvidesAdapter(module));
    bindings.a("de.ralmetra.app.android.tracking.RegistrationTracking", new TrackingModule$$ModuleAdapter$ProvideRegistrationTrackingProvidesAdapter(module));
    bindings.a("de.ralmetra.app.android.tracking.WalletTracking", new TrackingModule$$ModuleAdapter$ProvideWalletTrackingProvidesAdapter(module));
  }

  @Override
  public TrackingModule newModule() {
    // Relies on TrackingModule keeping a no-argument constructor.
    return new TrackingModule();
  }
}
