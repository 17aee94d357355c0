/*
 * Connects TrackingModule to the Dagger 1 runtime. The adapter gives the runtime the list of
 * injectable member types and creates the module on request. In getBindings it pairs each of eight
 * key strings with a nested adapter that holds the module instance. Each nested adapter's get
 * calls the matching provide method on that module. Only the TrackingLayer adapter has a
 * dependency: it looks up the RalmetraApplication binding in attach, reports it from
 * getDependencies and reads it in get, so attach has to run before get.
 */
package de.ralmetra.app.android.tracking;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;
import javax.inject.Provider;
import dagger.internal.Binding;
import dagger.internal.Linker;
import de.ralmetra.app.android.core.RalmetraApplication;
import java.util.Set;

public final class TrackingModule$$ModuleAdapter extends ModuleAdapter<TrackingModule> {
  /**
   * Keys with the members/ prefix name the classes the module lists as member-injection targets. A
   * class that needs one of these tracking objects injected is listed here, written as members/
   * followed by its fully qualified name.
   */
  private static final String[] INJECTS = { "members/de.ralmetra.app.android.tracking.BaseTracking", "members/de.ralmetra.app.android.coupon.CouponDetailActivity", "members/de.ralmetra.app.android.tracking.CouponTracking", "members/de.ralmetra.app.android.promotion.PromotionFragment", "members/de.ralmetra.app.android.tracking.PromotionTracking", "members/de.ralmetra.app.android.tracking.OnboardingTracking", "members/de.ralmetra.app.android.splash.OnboardingActivity", "members/de.ralmetra.app.android.tracking.LoginTracking", "members/de.ralmetra.app.android.tracking.RegistrationTracking", "members/de.ralmetra.app.android.login.LoginWithMailActivity", "members/de.ralmetra.app.android.login.LoginPasswordView", "members/de.ralmetra.app.android.account.RegistrationActivity", "members/de.ralmetra.app.android.account.RegistrationPasswordView", "members/de.ralmetra.app.android.account.RegistrationInterestsView", "members/de.ralmetra.app.android.account.RegistrationNameView", "members/de.ralmetra.app.android.main.MainActivity", "members/de.ralmetra.app.android.scanner.ScannerActivity", "members/de.ralmetra.app.android.tracking.ProfileTracking", "members/de.ralmetra.app.android.more.MoreFragment", "members/de.ralmetra.app.android.account.ProfileActivity", "members/de.ralmetra.app.android.account.ProfileDetailView", "members/de.ralmetra.app.android.account.ConfirmMailActivity", "members/de.ralmetra.app.android.account.BabyWorldActivity", "members/de.ralmetra.app.android.tracking.WalletTracking", "members/de.ralmetra.app.android.wallet.CustomerCardFragment", "members/de.ralmetra.app.android.wallet.ActivatedCouponsFragment", "members/de.ralmetra.app.android.wallet.ActivatedCouponsAdapter", "members/de.ralmetra.app.android.wallet.ScanProblemActivity", "members/de.ralmetra.app.android.login.LoginView", };
  /**
   * Both arrays are empty, so the module makes no static injections and includes no other module;
   * RalmetraApplication has to come from another module in the same graph.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public TrackingModule$$ModuleAdapter() {
    // Passes false for overrides, false for complete and true for library. The module does not
    // replace other bindings, may depend on a binding it does not provide itself
    // (RalmetraApplication), and is treated as a library module.
    super(TrackingModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Keys are fully qualified type names, and the TrackingLayer key is served by the adapter that
   * calls provideNetworkMonitor. Every adapter gets the same module instance, so all eight provide
   * methods run on one TrackingModule.
   */
  @Override
  public void getBindings(BindingsGroup bindings, TrackingModule module) {
    bindings.a("de.ralmetra.app.android.tracking.CouponTracking", new ProvideCouponTrackingProvidesAdapter(module));
    bindings.a("de.ralmetra.app.android.tracking.LoginTracking", new ProvideLoginTrackingProvidesAdapter(module));
    bindings.a("de.ralmetra.app.android.tracking.TrackingLayer", new ProvideNetworkMonitorProvidesAdapter(module));
    bindings.a("de.ralmetra.app.android.tracking.OnboardingTracking", new ProvideOnboardingTrackingProvidesAdapter(module));
    bindings.a("de.ralmetra.app.android.tracking.ProfileTracking", new ProvideProfileTrackingProvidesAdapter(module));
    bindings.a("de.ralmetra.app.android.tracking.PromotionTracking", new ProvidePromotionTrackingProvidesAdapter(module));
    bindings.a("de.ralmetra.app.android.tracking.RegistrationTracking", new ProvideRegistrationTrackingProvidesAdapter(module));
    bindings.a("de.ralmetra.app.android.tracking.WalletTracking", new ProvideWalletTrackingProvidesAdapter(module));
  }

  /**
   * Builds a fresh TrackingModule with its no-argument constructor; the module has no fields, so
   * nothing needs to be set up before getBindings uses it.
   */
  @Override
  public TrackingModule newModule() {
    return new TrackingModule();
  }

  public static final class ProvideCouponTrackingProvidesAdapter extends ProvidesBinding<CouponTracking>
      implements Provider<CouponTracking> {
    private final TrackingModule module;

    public ProvideCouponTrackingProvidesAdapter(TrackingModule module) {
      super("de.ralmetra.app.android.tracking.CouponTracking", true, "de.ralmetra.app.android.tracking.TrackingModule", "provideCouponTracking");
      this.module = module;
      // Every adapter in this class calls setLibrary(true), in line with the library flag the
      // module adapter passes to its own super call.
      setLibrary(true);
    }

    /**
     * There is no attach override, because provideCouponTracking takes no arguments and there is
     * nothing to link.
     */
    @Override public CouponTracking get() {
      return module.provideCouponTracking();
    }
  }

  /**
   * Same shape as the CouponTracking adapter, calling provideLoginTracking with no dependencies.
   */
  public static final class ProvideLoginTrackingProvidesAdapter extends ProvidesBinding<LoginTracking>
      implements Provider<LoginTracking> {
    private final TrackingModule module;

    public ProvideLoginTrackingProvidesAdapter(TrackingModule module) {
      super("de.ralmetra.app.android.tracking.LoginTracking", true, "de.ralmetra.app.android.tracking.TrackingModule", "provideLoginTracking");
      this.module = module;
      setLibrary(true);
    }

    @Override public LoginTracking get() {
      return module.provideLoginTracking();
    }
  }

  /**
   * Serves the TrackingLayer key through provideNetworkMonitor, and holds the module's only linked
   * dependency.
   */
  public static final class ProvideNetworkMonitorProvidesAdapter extends ProvidesBinding<TrackingLayer>
      implements Provider<TrackingLayer> {
    private final TrackingModule module;
    /**
     * Stays null until attach runs; after that it yields the RalmetraApplication passed to
     * provideNetworkMonitor.
     */
    private Binding<RalmetraApplication> context;

    public ProvideNetworkMonitorProvidesAdapter(TrackingModule module) {
      super("de.ralmetra.app.android.tracking.TrackingLayer", true, "de.ralmetra.app.android.tracking.TrackingModule", "provideNetworkMonitor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The lookup names TrackingModule.class as the requester and uses this class's class loader.
      // The cast is unchecked, which the SuppressWarnings annotation covers.
      context = (Binding<RalmetraApplication>) linker.a("de.ralmetra.app.android.core.RalmetraApplication", TrackingModule.class, getClass().getClassLoader());
    }

    @Override
    public TrackingLayer get() {
      // If get runs before attach, context is still null and this line throws a
      // NullPointerException.
      return module.provideNetworkMonitor(context.get());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Adding context here lets the graph see that TrackingLayer needs RalmetraApplication.
      // Without it, that edge would be missing from the graph's dependency checks.
      getBindings.add(context);
    }
  }

  /**
   * Like the other no-argument adapters, it only calls its provide method; singleton reuse comes
   * from the true flag passed to super, not from this class.
   */
  public static final class ProvideOnboardingTrackingProvidesAdapter extends ProvidesBinding<OnboardingTracking>
      implements Provider<OnboardingTracking> {
    private final TrackingModule module;

    public ProvideOnboardingTrackingProvidesAdapter(TrackingModule module) {
      super("de.ralmetra.app.android.tracking.OnboardingTracking", true, "de.ralmetra.app.android.tracking.TrackingModule", "provideOnboardingTracking");
      this.module = module;
      setLibrary(true);
    }

    @Override public OnboardingTracking get() {
      return module.provideOnboardingTracking();
    }
  }

  public static final class ProvideProfileTrackingProvidesAdapter extends ProvidesBinding<ProfileTracking>
      implements Provider<ProfileTracking> {
    private final TrackingModule module;

    public ProvideProfileTrackingProvidesAdapter(TrackingModule module) {
      super("de.ralmetra.app.android.tracking.ProfileTracking", true, "de.ralmetra.app.android.tracking.TrackingModule", "provideProfileTracking");
      this.module = module;
      setLibrary(true);
    }

    @Override public ProfileTracking get() {
      return module.provideProfileTracking();
    }
  }

  public static final class ProvidePromotionTrackingProvidesAdapter extends ProvidesBinding<PromotionTracking>
      implements Provider<PromotionTracking> {
    private final TrackingModule module;

    public ProvidePromotionTrackingProvidesAdapter(TrackingModule module) {
      super("de.ralmetra.app.android.tracking.PromotionTracking", true, "de.ralmetra.app.android.tracking.TrackingModule", "providePromotionTracking");
      this.module = module;
      setLibrary(true);
    }

    @Override public PromotionTracking get() {
      return module.providePromotionTracking();
    }
  }

  public static final class ProvideRegistrationTrackingProvidesAdapter extends ProvidesBinding<RegistrationTracking>
      implements Provider<RegistrationTracking> {
    private final TrackingModule module;

    public ProvideRegistrationTrackingProvidesAdapter(TrackingModule module) {
      super("de.ralmetra.app.android.tracking.RegistrationTracking", true, "de.ralmetra.app.android.tracking.TrackingModule", "provideRegistrationTracking");
      this.module = module;
      setLibrary(true);
    }

    @Override public RegistrationTracking get() {
      return module.provideRegistrationTracking();
    }
  }

  public static final class ProvideWalletTrackingProvidesAdapter extends ProvidesBinding<WalletTracking>
      implements Provider<WalletTracking> {
    private final TrackingModule module;

    public ProvideWalletTrackingProvidesAdapter(TrackingModule module) {
      super("de.ralmetra.app.android.tracking.WalletTracking", true, "de.ralmetra.app.android.tracking.TrackingModule", "provideWalletTracking");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Returns whatever provideWalletTracking builds, with a new WalletTracking on each call to the
     * module method.
     */
    @Override public WalletTracking get() {
      return module.provideWalletTracking();
    }
  }
}
