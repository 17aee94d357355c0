package de.ralmetra.app.android.ui.legals

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Reading the legal notes: LegalNoteActivity shows the note its link names, from the app's database. */
@RunWith(RobolectricTestRunner::class)
class LegalNoteActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through its start-up lifecycle until it is shown.
     */
    private fun open(path: String) = Robolectric.buildActivity(
        LegalNoteActivity::class.java,
        Intent(app, LegalNoteActivity::class.java).setData(Uri.parse("ralmetra://legals$path")),
    ).setup().get()

    @Test
    fun storedPrivacyPolicyIsShown() {
        runBlocking {
            // Saves one note of type PRIVACY_STATEMENT, whose title carries HTML bold tags.
            EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).legalNoteManager().saveLegalNotes(
                "374",
                listOf(Policy("374", "c1", "<p>We keep little.</p>", "Privacy <b>first</b>", null, Legals.Type.PRIVACY_STATEMENT, 2)),
            )
        }

        // The link's path names the note to show.
        val screen = open("/PrivacyPolicy")
        val headline = screen.findViewById<TextView>(R.id.headline)!!

        // The headline stays empty until the note is read. The title's tags are gone from the
        // shown text.
        assertEquals("Privacy first", idleUntil { headline.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.web_view)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.placeholder)!!.visibility)
    }

    @Test
    fun unknownNoteShowsTheRetryPlaceholder() {
        // No note was saved for this path in this test.
        val screen = open("/nothing")
        val placeholder = screen.findViewById<View>(R.id.placeholder)!!

        // The placeholder becomes visible only once the lookup finds nothing, so the test waits
        // for it.
        idleUntil { placeholder.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.web_view)!!.visibility)
    }
}
