/*
 * Builds the app's tracking objects, one per type. Each is made with a plain constructor and
 * marked @Singleton so the graph shares one instance. Only the TrackingLayer provider takes an
 * input, the application object, which it hands to the TrackingLayer constructor.
 */
package de.ralmetra.app.android.tracking;

import dagger.Module;
import dagger.Provides;

import de.ralmetra.app.android.core.RalmetraApplication;

import javax.inject.Singleton;

/**
 * Provides the older version's tracking singletons; RalmetraApplication comes from the component
 * that includes this module.
 */
@Module
public class TrackingModule {

    @Provides
    @Singleton
    CouponTracking provideCouponTracking(){
        return new CouponTracking();
    }

    @Provides
    @Singleton
    LoginTracking provideLoginTracking() {
        return new LoginTracking();
    }

    @Provides
    @Singleton
    TrackingLayer provideNetworkMonitor(RalmetraApplication ralmetraApplication) {
        return new TrackingLayer(ralmetraApplication);
    }

    @Provides
    @Singleton
    OnboardingTracking provideOnboardingTracking() { return new OnboardingTracking(); }

    @Provides
    @Singleton
    ProfileTracking provideProfileTracking() {
        return new ProfileTracking();
    }

    @Provides
    @Singleton
    PromotionTracking providePromotionTracking() { return new PromotionTracking(); }

    @Provides
    @Singleton
    RegistrationTracking provideRegistrationTracking() {
        return new RegistrationTracking();
    }

    @Provides
    @Singleton
    WalletTracking provideWalletTracking() {
        return new WalletTracking();
    }


}
