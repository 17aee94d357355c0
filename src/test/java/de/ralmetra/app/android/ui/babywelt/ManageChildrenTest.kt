package de.ralmetra.app.android.ui.babywelt

import android.os.Looper
import android.widget.TextView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.ui.babywelt.children.AddChildActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import kotlinx.coroutines.runBlocking
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import java.util.Date

/** Baby club job "manage children: add": the add form's checks before anything is sent, on AddChildActivity (the add form's activity twin), through its presenter. */
@RunWith(RobolectricTestRunner::class)
class ManageChildrenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun launch() = seedRemoteConfig(app).let {
        // no account stored (another class's sign-in may still be kept in this JVM)
        runBlocking { EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).accountManager().clearAccount() }
        Robolectric.buildActivity(AddChildActivity::class.java, AddChildActivity.createStartIntent(app)).setup().get()
    }

    @Test
    fun bornChildNeedsNameAndBirthDateBeforeAnythingIsSaved() {
        val presenter = launch().presenter!!

        presenter.onExpectationChanged(false)
        presenter.onSubmit()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(presenter.currentModel().nameValidationErrors.isNotEmpty())
        assertTrue(presenter.currentModel().birthValidationErrors.isNotEmpty())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun validChildWithoutStoredAccountIsNotSentAndTheErrorIsShown() {
        val activity = launch()
        val presenter = activity.presenter!!

        presenter.onExpectationChanged(false)
        presenter.model = presenter.model.copy(name = "Mia")
        presenter.onGenderSelected(Gender.FEMALE)
        presenter.setBirthDate(Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000))
        presenter.onSubmit()
        // no account is stored: the save stops before its request, on the app's IO thread
        val dialog = idleUntil { ShadowDialog.getLatestDialog() }

        assertTrue(presenter.currentModel().nameValidationErrors.isEmpty())
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(app.getString(R.string.internal_server_error), message)
        assertFalse(activity.isFinishing)
    }
}
