package de.ralmetra.app.core.account

import kotlinx.coroutines.flow.Flow

/**
 * Delivers AccountDetailsModel values through a Flow, so callers must collect them.
 */
interface Account {
    fun observeAccount(): Flow<AccountDetailsModel>
}
