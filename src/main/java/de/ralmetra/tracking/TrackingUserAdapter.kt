package de.ralmetra.tracking

import kotlinx.coroutines.flow.Flow

/**
 * The user data the trackers read from the app: cookie/user id, account id and the customer's
 * ad id hash.
 */
interface TrackingUserAdapter {
    val userIdFlow: Flow<String?>
    val accountFlow: Flow<String?>
    val adIdHashFlow: Flow<String?>
}
