/*
 * Models the rows of the children list as a sealed hierarchy. Each subclass fixes its view type to
 * one of the companion constants. child and subscription are lateinit, so they must be set before
 * binding, or reading them throws.
 */
package de.ralmetra.app.android.ui.babywelt.children

import de.ralmetra.app.android.models.account.Child as ChildModel
import de.ralmetra.app.android.models.newsletter.NewsletterSubscription
import de.ralmetra.app.android.ui.shared.view.ListItem

sealed class ChildrenListItem : ListItem {
    class Child : ChildrenListItem() {
        override val viewType = CHILD_VIEW_TYPE
        lateinit var child: ChildModel
    }

    class BabyweltShortcut : ChildrenListItem() {
        override val viewType = BUTTON_VIEW_TYPE
    }

    class NewsletterBox : ChildrenListItem() {
        override val viewType = NEWSLETTER_BOX_VIEW_TYPE
        lateinit var subscription: NewsletterSubscription
    }

    companion object {
        /**
         * createViewHolder matches on these values, so a new row kind needs its own distinct
         * constant here.
         */
        const val CHILD_VIEW_TYPE = 0
        const val BUTTON_VIEW_TYPE = 1
        const val NEWSLETTER_BOX_VIEW_TYPE = 2
    }
}
