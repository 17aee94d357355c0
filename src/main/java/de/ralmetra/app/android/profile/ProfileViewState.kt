/*
 * Lists every state the profile ViewModel can post. The loaded states carry the app version or the
 * item list, and the others carry no data.
 */
package de.ralmetra.app.android.profile

sealed class ProfileViewState {

    object Loading : ProfileViewState()

    class AnonymousProfileLoaded(val appVersion: String) : ProfileViewState()

    class RegisteredProfileLoaded(val profileItems: List<ProfileItem>, val fromEvent: Boolean) : ProfileViewState()

    object LoadingFailure : ProfileViewState()

    object Logout : ProfileViewState()

    object LogoutFailure : ProfileViewState()

    object SendConfirmMailFailure : ProfileViewState()

    object SendConfirmMailSuccess : ProfileViewState()

}
