package de.ralmetra.melvafen

import de.melvafen.melvafen_android_sdk.base.provider.AuthProvider
import de.ralmetra.app.core.auth.AuthLifecycleAware

/**
 * Adapter class for the Melvafen SDK authentication provider. Implements the app's [AuthLifecycleAware].
 */
class AuthenticationSdkAdapter : AuthLifecycleAware {
    /**
     * Called after a successful login.
     */
    override suspend fun onAfterLogin() {
    }

    /**
     * Called before logging out the user.
     */
    override suspend fun onBeforeLogout() {
        // Ends the Melvafen session before the app's own logout. Login and registration need no
        // Melvafen step.
        AuthProvider.logoutUser()
    }

    /**
     * Called after register.
     */
    override suspend fun onAfterRegistration() {
    }
}
