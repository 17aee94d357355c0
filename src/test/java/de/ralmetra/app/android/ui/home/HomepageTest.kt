package de.ralmetra.app.android.ui.home

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Start tab job: the main screen opens on the CMS homepage (HomepageFragment) and composes its page screen. */
@RunWith(RobolectricTestRunner::class)
class HomepageTest {

    @Test
    fun startTabComposesTheHomepage() {
        val fragment = openInMain<HomepageFragment>(openTab(Tab.START))

        // the page is composed on the main thread as frames come; a fault in the page's content fails here
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

        val composeView = fragment.requireView() as ComposeView
        assertTrue(fragment.isResumed && composeView.hasComposition)
    }
}
