package de.ralmetra.app.android.ui.babywelt

import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.ui.babywelt.children.EditChildActivity
import de.ralmetra.app.android.ui.babywelt.children.EditChildInstanceState
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer
import java.util.Date

/** Baby club job "manage children: edit": EditChildActivity as the children list starts it, for a signed-in member, against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class EditChildTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun anEditedChildIsSentStoredUnderItsIdAndTheScreenCloses() {
        val app = RuntimeEnvironment.getApplication()
        val dependencies = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java)
        dependencies.accountManager().login("ada@example.org", "Sonne-2026").blockingGet()
        val born = Date(System.currentTimeMillis() - 90L * 24 * 3600 * 1000)
        val state = EditChildInstanceState(1, ChildInstanceState(ChildDisplayModel.Expectation.ALREADY_HERE, born, Gender.FEMALE, "Mia", true))
        val activity = Robolectric.buildActivity(EditChildActivity::class.java, EditChildActivity.createIntent(app, state)).setup().get()
        val presenter = activity.presenter!!

        presenter.model = presenter.model.copy(name = "Mila")
        presenter.onSubmit()

        idleUntil { activity.takeIf { it.isFinishing } }
        val children = dependencies.profileManager().getUserProfileAsync().blockingGet()!!.children
        assertEquals(listOf(1 to "Mila"), children.map { it.id to it.firstName })
    }
}
