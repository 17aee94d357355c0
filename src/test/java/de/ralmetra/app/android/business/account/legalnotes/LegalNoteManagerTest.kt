/*
 * Uses the app's Hilt singletons to check that legal notes saved for a campaign replace the
 * earlier ones. It also checks that they load as a whole list and one at a time by type name.
 */
package de.ralmetra.app.android.business.account.legalnotes

import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.system.SingletonDependencies
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LegalNoteManagerTest {

    /**
     * The container name and the text both carry the version, so a loaded note shows which save it
     * came from.
     */
    private fun policy(type: Legals.Type, version: Int) = Policy(null, "container-$version", "text $version", "Headline", null, type, version)

    @Test
    fun savedNotesReplaceTheCampaignsNotesAndAreReadByType() = runBlocking {
        val manager = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), SingletonDependencies::class.java)
            .legalNoteManager()

        manager.saveLegalNotes("374", listOf(policy(Legals.Type.AGB, 1), policy(Legals.Type.NEWSLETTER, 1)))
        // The second save for campaign 374 drops the first save's newsletter note and keeps only
        // AGB version 2.
        manager.saveLegalNotes("374", listOf(policy(Legals.Type.AGB, 2)))
        // Nothing fetched keeps what is stored.
        assertTrue(manager.saveLegalNotes("374", emptyList()).isEmpty())

        assertEquals(listOf(Legals.Type.AGB to 2), manager.loadLegalNotes("374").map { it.type to it.version })
        assertEquals("text 2", manager.loadLegalNote("374", "agb")?.description)
        // The newsletter note went with the replacing save, so looking it up by type name gives
        // null.
        assertEquals(null, manager.loadLegalNote("374", "newsletter"))
    }
}
