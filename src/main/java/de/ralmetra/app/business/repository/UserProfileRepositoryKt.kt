/*
 * Emits billing addresses only when they change; drop(1) skips the first list seen, the one
 * current at subscription.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.android.models.account.Address
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

fun UserProfileRepository.watchAddressChange(): Flow<List<Address>> =
    userProfile.filterNotNull().map { it.billingAddresses }.distinctUntilChanged().drop(1)
