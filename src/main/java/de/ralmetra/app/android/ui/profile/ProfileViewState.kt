/*
 * Closed set of states the profile screen can show. Only RegisteredProfileLoaded carries data: the
 * ordered item list that toViewState builds.
 */
package de.ralmetra.app.android.ui.profile

import java.util.ArrayList

sealed class ProfileViewState {
    object Loading : ProfileViewState()
    object LoadingFailure : ProfileViewState()
    object SendConfirmMailSuccess : ProfileViewState()
    object SendConfirmMailFailure : ProfileViewState()
    object AnonymousProfileLoaded : ProfileViewState()
    class RegisteredProfileLoaded(val items: ArrayList<ProfileItem>): ProfileViewState()
    object Logout : ProfileViewState()
    object LogoutFailure : ProfileViewState()
}
