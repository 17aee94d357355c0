package de.ralmetra.app.android.ui.babywelt

import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.ui.system.SingletonDependencies
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer
import java.time.Instant
import java.util.Date

/**
 * Children of the baby club: adding and removing a child through ProfileManager, the calls the add-child form and the
 * children list make (the form itself: see the notes), against the account stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BabyweltChildrenTest {

    private val dependencies = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), SingletonDependencies::class.java)

    /**
     * Reloads the profile on every call and reduces each child to its id, first name and birth
     * date.
     */
    private fun children() = dependencies.profileManager().getUserProfileAsync().blockingGet()!!.children.map { Triple(it.id, it.firstName, it.birthDate) }

    @Test
    fun anAddedChildIsStoredUnderTheServersIdAndARemovedOneIsGone() {
        dependencies.accountManager().login("ada@example.org", "Sonne-2026").blockingGet()
        // A fixed UTC instant, so the date stored after the round trip can be compared exactly.
        val born = Date(Instant.parse("2026-10-01T00:00:00Z").toEpochMilli())
        val profiles = dependencies.profileManager()

        profiles.addChild(ChildDisplayModel(false, born, emptyList(), ChildDisplayModel.Expectation.ALREADY_HERE, Gender.MALE, true, true, "Lio", emptyList())).blockingAwait()
        // The account already has child 1, "Mia", and the server assigns id 2 to the added child.
        // Sorting by id makes the comparison independent of list order.
        assertEquals(listOf(1 to "Mia", 2 to "Lio"), children().sortedBy { it.first }.map { it.first to it.second })
        assertEquals(born, children().single { it.first == 2 }.third)

        // After child 1 is removed, only the added child remains, with the same birth date it was
        // sent with.
        profiles.unsubscribeAndRemoveChild(1).blockingAwait()
        assertEquals(listOf(Triple(2, "Lio", born)), children())
    }

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
