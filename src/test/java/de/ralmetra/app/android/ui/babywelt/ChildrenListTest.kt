package de.ralmetra.app.android.ui.babywelt

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.babywelt.children.AddChildFragment
import de.ralmetra.app.android.ui.babywelt.children.BabyweltChildrenFragment
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.profile.ProfileFragment
import de.ralmetra.app.android.ui.profile.ProfileFragmentDirections
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.texts
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.servers.app.AppServer

/** Baby club job "manage children: add" as the app reaches it: the profile's children list, its add button, the add form's controls. */
@RunWith(RobolectricTestRunner::class)
class ChildrenListTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val dependencies get() = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java)

    @Test
    fun theChildrenListsButtonOpensTheFormWhoseChildIsAdded() {
        dependencies.accountManager().login("ada@example.org", "Sonne-2026").blockingGet()
        seedRemoteConfig(app)
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get()
        val nav = activity.navigationController.navController
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        nav.navigate(MainNavDirections.toProfile())
        idleUntil { screen() as? ProfileFragment }
        nav.navigate(ProfileFragmentDirections.ToBabyweltChildren())
        idleUntil { (screen() as? BabyweltChildrenFragment)?.view?.findViewById<android.view.View>(R.id.fab) }.performClick()

        val form = idleUntil { (screen() as? AddChildFragment)?.takeIf { it.presenter != null } }.requireView()
        // at first only the expectation toggle shows, with its question and options
        assertEquals(listOf(R.string.child_expectation_title, R.string.child_expectation_already_here, R.string.child_expectation_expected).map(app::getString), texts(form))
        // the form as a user fills it: born already (the toggle's left option), the picker's preset day, a boy, a name
        form.requireViewById<View>(R.id.toggle_left_frame_id).performClick()
        form.requireViewById<View>(R.id.birthday_edit_text).performClick()
        val picker = idleUntil { activity.supportFragmentManager.findFragmentByTag("datePicker") as? DialogFragment }
        picker.requireDialog().requireViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        val boy = form.requireViewById<View>(R.id.gender_picker_view_male)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { boy.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        val name = form.requireViewById<EditText>(R.id.name_edit_text)
        val save = form.requireViewById<View>(R.id.item_ordering_button)

        // a name taken in the family is refused; the form stays
        name.setText("Mia")
        save.performClick()
        val refused = idleUntil(30) { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals(true, app.getString(R.string.child_name_conflict_error) in texts(refused.window!!.decorView))
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // saved: the form goes back to the list, which shows the child (the save button takes a tap per half second)
        name.setText("Lio")
        Thread.sleep(600)
        save.performClick()
        fun RecyclerView.rows() = (0 until (adapter?.itemCount ?: 0)).flatMap { scrollToPosition(it); texts(idleUntil { findViewHolderForAdapterPosition(it) }.itemView) }
        val rows = idleUntil(30) { (screen() as? BabyweltChildrenFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.rows()?.takeIf { "Lio" in it } }
        assertEquals(listOf("Lio", "Mia"), rows.filter { it == "Mia" || it == "Lio" }.sorted())

        // the close icon has its word and closes the list, back to the profile
        val close = (screen() as BabyweltChildrenFragment).requireView().requireViewById<View>(R.id.close_icon)
        assertEquals(app.getString(R.string.babyworld_close), close.contentDescription)
        Thread.sleep(600)
        close.performClick()
        idleUntil { screen() as? ProfileFragment }
    }

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
