/*
 * The states SplashScreenViewModel emits to the splash screen. Variants that lead to further work
 * carry the ViewModel method to call as a callback.
 */
package de.ralmetra.app.android.splash

import de.ralmetra.app.android.business.dao.model.Coupon

sealed class SplashScreenViewState {

    class Initialized(val loginRequired: Boolean, val authenticate: () -> Unit) : SplashScreenViewState()

    class Authenticated(val startApp: () -> Unit) : SplashScreenViewState()

    /**
     * The coupon is null when no birthday coupon applies or when fetching it failed.
     */
    class StartApp(val coupon: Coupon? = null) : SplashScreenViewState()

    object TokenAuthenticationFailure : SplashScreenViewState()

    object UnknownTokenAuthenticationFailure : SplashScreenViewState()

    class ShowOnboarding(val registeredAccountExists: Boolean) : SplashScreenViewState()

    object ShowWhatsNew : SplashScreenViewState()

    class ShowLogin(val noAccountFound: Boolean) : SplashScreenViewState()
}
