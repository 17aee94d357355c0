package de.ralmetra.app.android.ui.babywelt

import android.widget.TextView
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.ui.babywelt.children.AddChildActivity
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.servers.app.AppServer
import java.util.Date

/** Baby club job "manage children: add" on AddChildActivity for a signed-in member, against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChildrenAgainstServerTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val dependencies get() = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java)

    private fun submit(name: String): AddChildActivity {
        dependencies.accountManager().login("ada@example.org", "Sonne-2026").blockingGet()
        val activity = Robolectric.buildActivity(AddChildActivity::class.java, AddChildActivity.createStartIntent(app)).setup().get()
        val presenter = activity.presenter!!
        presenter.onExpectationChanged(false)
        presenter.model = presenter.model.copy(name = name)
        presenter.onGenderSelected(Gender.MALE)
        presenter.setBirthDate(Date(System.currentTimeMillis() - 60L * 24 * 3600 * 1000))
        presenter.onSubmit()
        return activity
    }

    @Test
    fun anAddedChildIsStoredUnderTheIdTheServerGaveAndTheScreenCloses() {
        val activity = submit("Lio")

        idleUntil { activity.takeIf { it.isFinishing } }
        val children = dependencies.profileManager().getUserProfileAsync().blockingGet()!!.children
        assertEquals(listOf("Mia" to 1, "Lio" to 2), children.map { it.firstName to it.id }.sortedBy { it.second })
    }

    @Test
    fun aNameTakenInTheFamilyShowsTheConflictAndKeepsTheForm() {
        val activity = submit("Mia")

        val dialog = idleUntil { ShadowDialog.getLatestDialog() }
        assertEquals(app.getString(R.string.child_name_conflict_error), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(activity.isFinishing)
    }

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
