/*
 * Describes RootModule to the Dagger 1 runtime: the activities, fragments, managers and views that
 * may be injected from the graph, the fifteen modules pulled in with it, and two singleton
 * bindings for the application object and its Context. Each binding adapter forwards get to the
 * matching provider method on the RootModule instance it was built with. The values it returns are
 * therefore whatever that instance was constructed with. The Context bound here can satisfy the
 * Context that DaoSessionModule's DaoSession binding requests during linking.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

import de.ralmetra.app.android.account.AccountModule;
import de.ralmetra.app.android.account.PermissionManagerModule;
import de.ralmetra.app.android.auth.AuthenticationManagerModule;
import de.ralmetra.app.android.coupon.CouponModule;
import de.ralmetra.app.android.notification.module.NotificationModule;
import de.ralmetra.app.android.promotion.PromotionManagerModule;
import de.ralmetra.app.android.tracking.TrackingModule;
import de.ralmetra.app.android.wallet.QrCodeManagerModule;
import dagger.internal.ProvidesBinding;
import de.ralmetra.app.android.core.RalmetraApplication;
import javax.inject.Provider;
import android.content.Context;

/**
 * A manifest of {@code @Provides} methods for {@link RootModule}.
 */
public final class RootModule$$ModuleAdapter extends ModuleAdapter<RootModule> {
    /**
     * Each "members/" entry registers a class as an injection entry point of this graph. A new
     * class that needs field injection from this graph has to be added here.
     */
    private static final String[] INJECTS = {

            "members/de.ralmetra.app.android.splash.SplashScreen",

            "members/de.ralmetra.app.android.main.NoInternetActivity",

            "members/de.ralmetra.app.android.account.AccountManager",

            "members/de.ralmetra.app.android.coupon.CouponManager",

            "members/de.ralmetra.app.android.wallet.CustomerCardFragment",

            "members/de.ralmetra.app.android.coupon.CouponDetailActivity",

            "members/de.ralmetra.app.android.coupon.CouponsFragment",

            "members/de.ralmetra.app.android.wallet.QrCodeManager",

            "members/de.ralmetra.app.android.wallet.ActivatedCouponsFragment",

            "members/de.ralmetra.app.android.coupon.CouponListViewItem",

            "members/de.ralmetra.app.android.coupon.CouponsViewController",

            "members/de.ralmetra.app.android.main.MainActivity",

            "members/de.ralmetra.app.android.wallet.WalletActivity",

            "members/de.ralmetra.app.android.filter.FilterActivity",

            "members/de.ralmetra.app.android.core.SyncManager",

            "members/de.ralmetra.app.android.coupon.WalletController",

            "members/de.ralmetra.app.android.splash.OnboardingActivity",

            "members/de.ralmetra.app.android.account.RegistrationActivity",

            "members/de.ralmetra.app.android.login.LoginWithMailActivity",

            "members/de.ralmetra.app.android.login.LoginWithGoogleActivity",

            "members/de.ralmetra.app.android.wallet.ScanProblemActivity",

            "members/de.ralmetra.app.android.account.ProfileActivity",

            "members/de.ralmetra.app.android.scanner.ScannerActivity",

            "members/de.ralmetra.app.android.account.ConfirmMailActivity",

            "members/de.ralmetra.app.android.account.LegalNotesActivity",

            "members/de.ralmetra.app.android.account.BabyWorldActivity",

            "members/de.ralmetra.app.android.account.PrivacyActivity",

            "members/de.ralmetra.app.android.main.NoPermissionActivity",

            "members/de.ralmetra.app.android.core.PermissionManager",

            "members/de.ralmetra.app.android.coupon.ScanProblemCouponsAdapter",

    };
    private static final Class<?>[] STATIC_INJECTIONS = {
    };
    /**
     * Including these modules makes their bindings, among them DaoSessionModule's DaoSession, part
     * of the same graph when it is built from RootModule.
     */
    private static final Class<?>[] INCLUDES = {
            WebserviceModule.class,
            ApplicationModule.class,
            AccountModule.class,
            SharedPreferencesModule.class,
            CouponModule.class,
            QrCodeManagerModule.class,
            DaoSessionModule.class,
            SyncManagerModule.class,
            NetworkMonitorModule.class,
            BatteryMonitorModule.class,
            PromotionManagerModule.class,
            TrackingModule.class,
            AuthenticationManagerModule.class,
            PermissionManagerModule.class,
            NotificationModule.class,
    };

    public RootModule$$ModuleAdapter() {
        // The module is not overriding, not complete and not a library: every provider here is
        // expected to be used, while bindings it lacks may come from the included modules.
        super(RootModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
    }

    @Override
    public void getBindings(BindingsGroup map, RootModule module) {
        map.a("de.ralmetra.app.android.core.RalmetraApplication", new ProvideApplicationProvidesAdapter(module));
        // Registered under the key android.content.Context, the same key that DaoSessionModule's
        // adapter requests in attach.
        map.a("android.content.Context", new ProvideContextProvidesAdapter(module));
    }

    @Override
    public RootModule newModule() {
        return new RootModule();
    }

    /**
     * Hands out the RalmetraApplication held by the module and declares no dependencies.
     */
    public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<RalmetraApplication> implements Provider<RalmetraApplication> {
        private final RootModule module;

        public ProvideApplicationProvidesAdapter(RootModule module) {
            // Singleton binding under the RalmetraApplication key; no attach is needed because
            // provideApplication takes no arguments.
            super("de.ralmetra.app.android.core.RalmetraApplication", true, "de.ralmetra.app.android.core.module.RootModule", "provideApplication");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public RalmetraApplication get() {
            // Returns null if the module was built with RootModule's no-argument constructor.
            return module.provideApplication();
        }
    }

    public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
        private final RootModule module;

        /**
         * Same shape as the application adapter: a singleton binding with no dependencies, so
         * there is no attach step.
         */
        public ProvideContextProvidesAdapter(RootModule module) {
            super("android.content.Context", true, "de.ralmetra.app.android.core.module.RootModule", "provideContext");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public Context get() {
            // Returns the application context captured when the module was constructed, not an
            // activity context.
            return module.provideContext();
        }
    }
}
