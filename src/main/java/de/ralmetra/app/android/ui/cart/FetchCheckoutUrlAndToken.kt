/*
 * Reads the checkout URL from the first remote configuration state and requests a web checkout
 * token, returning both as a pair.
 */
package de.ralmetra.app.android.ui.cart

import android.net.Uri
import arrow.core.Either
import de.ralmetra.app.android.domain.account.GetWebCheckoutToken
import kotlinx.coroutines.flow.first

internal suspend fun CheckoutFragment.fetchCheckoutUrlAndToken(): Pair<Uri, GetWebCheckoutToken.Outcome> {
    val familyAndFriendsConfiguration = remoteConfigRepository.state.first()
    val checkoutUrl = familyAndFriendsConfiguration.checkoutUrl

    // A Left result is dropped and rethrown as IllegalStateException, so callers must handle the
    // throw.
    return when (val getWebCheckoutTokenResult = getWebCheckoutToken(Unit)) {
        is Either.Right ->
            checkoutUrl to getWebCheckoutTokenResult.value

        is Either.Left ->
            throw IllegalStateException("Result was a failure.")
    }
}
