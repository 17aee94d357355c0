package de.ralmetra.app.core.account

import kotlinx.coroutines.flow.Flow

/**
 * Delivers the stored account id through a Flow (null while no account is stored), so callers must
 * collect it.
 */
interface Account {
    fun observeAccount(): Flow<String?>
}
