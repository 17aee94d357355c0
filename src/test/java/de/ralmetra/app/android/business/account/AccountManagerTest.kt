/*
 * Gets the app's singletons through a Hilt entry point and signs an account in by saving its
 * hashes. It then adds a shopping list and checks that clearAccount logs out and removes both the
 * account data and the lists.
 */
package de.ralmetra.app.android.business.account

import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.web.account.model.AccountDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {

    /** The account clearing a forced logout runs (the error interceptor's clear-account completable). */
    @Test
    fun clearingTheAccountWipesItsHashesAndData() = runBlocking {
        val dependencies = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), SingletonDependencies::class.java)
        val accountInfo = dependencies.accountInfo()
        // Saving the hashes is what makes isLoggedIn true. It is checked before clearing, so the
        // later false shows a change.
        accountInfo.saveAccountHashes(AccountDto("42", "account-hash", "cashpoint-hash"))
        val shopping = dependencies.shoppingDataStorage()
        // Creates a list, so the empty result afterwards shows that clearAccount also removed
        // shopping data.
        shopping.getOrCreateShoppingList("Einkauf")
        assertTrue(accountInfo.isLoggedIn())

        dependencies.accountManager().clearAccount()

        assertFalse(accountInfo.isLoggedIn())
        assertEquals(null, accountInfo.getData())
        assertTrue(shopping.getShoppingLists().isEmpty())
    }
}
