package de.ralmetra.app.feature.peltedor

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import com.fentavio.peltedor.PeltedorView
import com.fentavio.peltedor.storylylist.PeltedorListRecyclerView
import de.ralmetra.app.android.ui.home.HomepageFragment
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.app.android.ui.settings.SettingsActivity
import de.ralmetra.app.android.ui.settings.decideUsageData
import de.ralmetra.app.core.consent.Consent
import de.ralmetra.app.core.consent.impl.dataStore
import de.ralmetra.app.feature.peltedor.ui.initializer.PeltedorIntializer
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer
import stubs.servers.stories.StoriesServer

/**
 * The homepage's stories row (page.ws component PELTEDOR_ROW of the home tab's content page): the stories SDK's row,
 * pointed by the app's mock-URL setting at the stories stand-in, shows one title per story group of its widget that is
 * meant for the row's labels.
 */
@RunWith(RobolectricTestRunner::class)
class PeltedorRowTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = StoriesServer.serveOn(AppServer(0).start().pointAppHere()) }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * The consent lives in a process-wide DataStore, EmojiCompat in a static, and Compose keeps the emoji font's load
     * state it saw (loaded, here) in a process-wide object: later test classes start without them (Compose text would
     * otherwise ask the not yet loaded EmojiCompat that the stories view configures).
     */
    @After fun forget() {
        forgetFetchedRemoteConfig()
        EmojiCompat.reset(null as EmojiCompat?)
        Class.forName("androidx.compose.ui.text.platform.EmojiCompatStatus").let { status ->
            status.getMethod("setDelegateForTesting\$ui_text", Class.forName("androidx.compose.ui.text.platform.EmojiCompatStatusDelegate"))
                .invoke(status.getField("INSTANCE").get(null), null)
        }
        runBlocking { app.dataStore.updateData { Consent(persistentMapOf()) } }
    }

    private fun find(view: View): PeltedorView? = view as? PeltedorView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    @Test
    fun homepageRowShowsTheStoryGroupsOfItsWidgetForItsLabels() {
        // A device's emoji font (Robolectric has no font provider), then the start's initializer of the row.
        EmojiCompat.reset(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { it.onLoaded(MetadataRepo.create(Typeface.DEFAULT)) }) {})
        PeltedorIntializer().create(app)
        // The consent to the stories service: Settings → Usage data → accept all.
        decideUsageData(SettingsActivity.createIntent(app), accept = true)
        signInAs4711()
        val page = openInMain<HomepageFragment>(openTab(Tab.START))

        val titles = idleUntil {
            // Compose lays out on a draw pass, which Robolectric doesn't make.
            ((page.requireView() as ViewGroup).getChildAt(0) as? ViewRootForTest)?.measureAndLayoutForTest()
            find(page.requireView())?.storyListView?.let { list ->
                (0 until list.childCount).map { (list.getChildAt(it) as PeltedorListRecyclerView.GroupView).titleView.text.toString() }
            }?.takeIf { it.isNotEmpty() }
        }

        // the widget's groups for everyone and for the row's label "Beauty"; the baby group is for another label
        assertEquals(listOf("Neu", "Angebote", "Beauty-Tipps"), titles)
    }
}
