/*
 * Suspending callbacks run before logout, after login and after registration.
 */
package de.ralmetra.app.core.auth

interface AuthLifecycleAware {

    suspend fun onBeforeLogout()

    suspend fun onAfterLogin()

    suspend fun onAfterRegistration()
}
