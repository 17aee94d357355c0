package de.ralmetra.app.android.ui.startup

import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.ui.system.SingletonDependencies
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start's storage migration (run by androidx.startup before the first screen; created here
 * as its provider does): the older version's account keys in the shared preferences move into
 * the app's account store, and the storage version is marked done.
 */
@RunWith(RobolectricTestRunner::class)
class StorageMigrationInitializerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val deps = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java)
    private val prefs = deps.onboardingController().preferences

    /** The account store is a process-wide DataStore: no login of another test comes in, none of these goes out. */
    @Before
    @After
    fun clearAccountStore() {
        runBlocking { deps.accountInfo().store.clear() }
    }

    @Test
    fun olderAccountKeysMoveIntoTheAccountStore() {
        prefs.edit().putString("account id", "100000004711").putString("account hash", "ah").putString("cashpoint hash", "ch").commit()

        StorageMigrationInitializer().create(app)

        assertEquals(AccountInfo.Data("100000004711", "ah", "ch"), runBlocking { deps.accountInfo().getData() })
        assertEquals(1, prefs.getInt("rsm_storage_version", 0))
    }

    @Test
    fun incompleteAccountKeysAreLeftButTheMigrationIsDone() {
        prefs.edit().putString("account id", "100000004711").putString("account hash", "ah").commit()

        StorageMigrationInitializer().create(app)

        assertNull(runBlocking { deps.accountInfo().getData() })
        assertEquals(1, prefs.getInt("rsm_storage_version", 0))
    }
}
