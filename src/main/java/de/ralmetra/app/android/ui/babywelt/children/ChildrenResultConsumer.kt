/*
 * Acts as an RxJava Consumer for the children presenter's streams, and the type given at
 * construction picks one branch. Each branch casts the emitted value to what that stream delivers
 * and updates the presenter's display, which is cast to ChildrenDisplay each time. Nearly every
 * branch hides the progress indicator. The newsletter-subscription branches can call back into
 * presenter.loadChildren, so one consumer can start the next load.
 */
package de.ralmetra.app.android.ui.babywelt.children

import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.models.newsletter.NewsletterSubscription
import io.reactivex.Single
import io.reactivex.functions.Consumer
import timber.log.Timber

class ChildrenResultConsumer(
    private val presenter: ChildrenPresenter,
    // Selects which presenter result this consumer handles
    private val type: Int
) : Consumer<Any> {
    @Throws(Exception::class)
    override fun accept(t: Any) {

        when (type) {
            // The children are handed to the display before the progress indicator is hidden.
            3 -> {
                val children = t as List<ChildrenListItem>
                (presenter.display as ChildrenDisplay).showChildren(children)
                (presenter.display as ChildrenDisplay).setProgressVisible(false)
            }

            // A loading error is only logged and the progress hidden. The list already shown stays
            // unchanged.
            4 -> {
                val throwable = t as Throwable
                Timber.e(throwable, "Error loading children: %s", throwable.message)
                (presenter.display as ChildrenDisplay).setProgressVisible(false)
            }

            5 -> {
                val subscription = t as NewsletterSubscription
                (presenter.display as ChildrenDisplay).setProgressVisible(false)
                // Only SUBSCRIBED reloads, and any other value shows the empty state. The value is
                // wrapped in Single.just, so loadChildren gets a source that has already
                // completed.
                if (subscription == NewsletterSubscription.SUBSCRIBED) {
                    presenter.loadChildren(Single.just(subscription))
                } else {
                    (presenter.display as ChildrenDisplay).showEmptyState()
                }
            }

            // Types 1 and 6 do the same thing and ignore the emitted value.
            1 -> {
                (presenter.display as ChildrenDisplay).setProgressVisible(false)
                (presenter.display as ChildrenDisplay).showEmptyState()
            }

            6 -> {
                (presenter.display as ChildrenDisplay).setProgressVisible(false)
                (presenter.display as ChildrenDisplay).showEmptyState()
            }

            0 -> {
                val legalsList = t as List<Legals>
                (presenter.display as ChildrenDisplay).setProgressVisible(false)
                // Only the first legals entry is used. An empty list just hides the progress and
                // shows no policy.
                if (legalsList.isNotEmpty()) {
                    val policy = Policy(
                        null,
                        null,
                        legalsList[0].description,
                        legalsList[0].headline,
                        legalsList[0].legalId,
                        legalsList[0].type,
                        -1
                    )
                    (presenter.display as ChildrenDisplay).showPolicy(policy)
                }
            }

            // A legals fetch failure is logged, and no policy or empty state is shown.
            2 -> {
                val throwable = t as Throwable
                Timber.e(throwable, "fetch babywelt newsletter legals failed")
                (presenter.display as ChildrenDisplay).setProgressVisible(false)
            }

            else -> {
                // Unlike type 5, this reloads for any subscription value, not only SUBSCRIBED.
                val subscription = t as NewsletterSubscription
                (presenter.display as ChildrenDisplay).setProgressVisible(false)
                presenter.loadChildren(Single.just(subscription))
            }
        }

    }
}
