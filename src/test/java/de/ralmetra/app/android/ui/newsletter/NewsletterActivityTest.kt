package de.ralmetra.app.android.ui.newsletter

import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.system.composeTexts
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The newsletter screen as the More menu and ralmetra://settings/newsletters open it: the design
 * system's info header with its list. (The two subscription switches show once the newsletter
 * service, app-api.example/newsletter.ws, answers.)
 */
@RunWith(RobolectricTestRunner::class)
class NewsletterActivityTest {

    @Test
    fun showsTheNewsletterExplanation() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(NewsletterActivity::class.java, NewsletterActivity.createIntent(app)).setup().get()

        assertTrue(app.getString(R.string.newsletter) in texts(screen.window.decorView))
        val shown = idleUntil { composeTexts(screen.window.decorView).takeIf { it.isNotEmpty() } }
        val expected = listOf(R.string.newsletter_title, R.string.newsletter_list_item_1, R.string.newsletter_list_item_2, R.string.newsletter_list_item_3)
        assertTrue(shown.toString(), shown.containsAll(expected.map(app::getString)))
    }
}
