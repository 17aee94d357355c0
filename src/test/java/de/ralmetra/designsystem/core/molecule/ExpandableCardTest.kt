package de.ralmetra.designsystem.core.molecule

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.Modifier
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ExpandableCardTest {

    private fun root(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    @Test
    fun headerClickShowsAndHidesTheContent() {
        // Compose's dispatcher may hold a dispatch that an earlier test's looper dropped (AppTestSupport)
        de.ralmetra.app.android.ui.system.resumeComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Two cards, one closed and one open: each has its own click throttler, so each takes its
        // first click at once (the throttler drops a click that follows the last one within 500 ms
        // of wall-clock time).
        activity.setContent {
            Column {
                ExpandableCard(headerText = "Delivery", modifier = Modifier, icon = null, expanded = false, testTag = "closed") {
                    Text("Parcel 1")
                }
                ExpandableCard(headerText = "Returns", modifier = Modifier, icon = null, expanded = true, testTag = "open") {
                    Text("Parcel 2")
                }
            }
        }
        ShadowLooper.idleMainLooper()
        val owner = root(activity.window.decorView)!!.semanticsOwner
        fun texts() = nodes(owner.unmergedRootSemanticsNode).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        fun clickHeader(tag: String) {
            nodes(owner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
                .config[SemanticsActions.OnClick].action!!.invoke()
            // Frame by frame, so the expand/shrink animation runs to its end.
            repeat(40) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        }

        assertTrue(texts().containsAll(listOf("Delivery", "Returns", "Parcel 2")))
        assertFalse("Parcel 1" in texts())
        clickHeader("closed")
        clickHeader("open")
        assertTrue("Parcel 1" in texts())
        assertFalse("Parcel 2" in texts())
    }
}
