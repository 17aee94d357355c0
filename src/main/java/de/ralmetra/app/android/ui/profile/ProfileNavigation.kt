/*
 * Chooses where the profile screen leads next from the user's Babywelt subscription state and
 * account type, and navigates there through the receiving NavController.
 */
package de.ralmetra.app.android.ui.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.account.BabyweltSubscription
import de.ralmetra.app.android.models.account.UserProfile

fun NavController.navigateToProfileDestination(userProfile: UserProfile) {

    // Some cases navigate nowhere: Expired with an account type that is neither B nor P, Active
    // with any type other than P, and NoPermission.
    when (userProfile.babyweltSubscription) {
        is BabyweltSubscription.Absent ->
            navigate(ProfileFragmentDirections.ToChild())

        is BabyweltSubscription.Expired ->
            if (userProfile.accountType == UserProfile.AccountType.B) {
                navigate(ProfileFragmentDirections.ToChild())
            } else if (userProfile.accountType == UserProfile.AccountType.P) {
                // Expired P accounts go to the Babywelt options by a bare action ID, which passes
                // no arguments.
                navigate(ActionOnlyNavDirections(R.id.toBabyweltOptions))
            }

        is BabyweltSubscription.Active -> {
            if (userProfile.accountType == UserProfile.AccountType.P) {
                navigate(ProfileFragmentDirections.ToBabyweltChildren())
            }
        }

        // Without permission for the baby club there is nowhere to go.
        is BabyweltSubscription.NoPermission -> Unit
    }
}
