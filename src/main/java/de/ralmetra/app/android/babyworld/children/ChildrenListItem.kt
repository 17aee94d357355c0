/*
 * Models the rows of the children list as a closed set of item kinds, each with a fixed view type
 * for an adapter to switch on: 0 for a child, 1 for the baby world shortcut and 2 for the
 * newsletter box.
 */
package de.ralmetra.app.android.babyworld.children

import de.ralmetra.app.android.core.ListItem
import de.ralmetra.app.android.dao.model.ChildEntity
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterStatus

sealed class ChildrenListItem : ListItem {
    class Child(var childEntity: ChildEntity) : ChildrenListItem() {
        override val viewType: Int get() = 0
    }

    class BabyweltShortcut : ChildrenListItem() {
        override val viewType: Int get() = 1
    }

    class NewsletterBox(var newsletterStatus: NewsletterStatus.SubscriptionStatus) : ChildrenListItem() {
        private val newsletterViewType = 2

        override val viewType: Int get() = newsletterViewType
    }

    companion object
}
