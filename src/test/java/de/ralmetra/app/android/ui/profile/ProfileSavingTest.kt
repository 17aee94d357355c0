/*
 * Checks ProfileManager's save-and-read path against a local AppServer. One test uploads an edit
 * and reads it back twice: through a sync, then through the stored profile. The other swaps in
 * account hashes the server refuses, then waits until the stored account data is gone and checks
 * the PUT the server received. Both tests sign in first through managers from the same Hilt entry
 * point. The server starts once for the class, before any test.
 */
package de.ralmetra.app.android.ui.profile

import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.web.account.model.UserProfileEditDto
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.web.account.model.AccountDto
import kotlinx.coroutines.runBlocking
import java.time.Instant
import java.util.Date
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/** The profile job "read, edit, save": ProfileManager as the profile screens call it, against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileSavingTest {

    /**
     * The entry point is read from the Robolectric application when the test instance is built, so
     * the managers are the app's own singletons rather than objects the test constructs.
     */
    private val dependencies = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), SingletonDependencies::class.java)

    @Test
    fun aSavedProfileComesBackAsSavedOnTheNextRead() {
        // blockingGet waits until login completes, so the upload below runs for a signed-in
        // account.
        dependencies.accountManager().login("ben@example.org", "Regen-2026").blockingGet()
        val profiles = dependencies.profileManager()

        // Built from an instant at midnight UTC, so the Date read back must carry the same
        // milliseconds; any zone shift on the way would fail the equals below.
        val birthday = Date(Instant.parse("1985-09-21T00:00:00Z").toEpochMilli())
        profiles.uploadUserProfile(UserProfileEditDto(dayOfBirth = birthday, firstName = "Benno", lastName = "Ufer", gender = "m", zipCode = "53111", interests = listOf(2, 3))).blockingGet()
        // blockingFirst takes the first profile the sync emits and stops listening.
        val read = profiles.syncOnTrigger(Trigger.Undefined).blockingFirst()

        // Four fields are compared as one list so a failure prints them side by side; interests
        // must also keep the order 2, 3.
        assertEquals(listOf("Benno", "53111", listOf(2, 3), birthday), listOf(read.firstName, read.zipCode, read.interests, read.dayOfBirth))
        // A second read through getUserProfileAsync, whose result may be null (hence the safe
        // call), checks the stored copy as well.
        assertEquals("Benno", profiles.getUserProfileAsync().blockingGet()?.firstName)
    }

    @Test
    fun aSaveTheServerForbidsFailsAndSignsTheAppOut() {
        dependencies.accountManager().login("ada@example.org", "Sonne-2026").blockingGet()
        // the stored hash no longer matches the account's: the server answers 403
        runBlocking { dependencies.accountInfo().saveAccountHashes(AccountDto("100000004711", "stale-hash", "cp-100000004711")) }

        // The refused save comes back as a result with success false rather than as an error, so
        // blockingGet returns normally.
        val result = dependencies.profileManager().uploadProfileEdit(UserProfileEditDto(firstName = "Eve")).blockingGet()

        assertFalse(result.success)
        // idleUntil idles until the block gives non-null: a null getData() maps to true and
        // anything else to null, so the wait ends only once the stored account is cleared.
        idleUntil { runBlocking { dependencies.accountInfo().getData() }.let { if (it == null) true else null } }
        assertEquals("PUT /account.ws/accounts/100000004711", synchronized(server) { server.received.last { it.startsWith("PUT") } })
    }

    /**
     * Port 0 lets the system choose a free port; one server serves every test in the class.
     */
    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
