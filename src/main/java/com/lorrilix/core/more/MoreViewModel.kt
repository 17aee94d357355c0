/*
 * Supplies the items for the more screen, which stay empty unless a subclass overrides them. It
 * tracks a terms-and-conditions view whenever the selected item's title equals that localized
 * string.
 */
package com.lorrilix.core.more

import androidx.lifecycle.ViewModel

import at.quaratro.common.R

import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.util.util.ContextProvider

internal open class MoreViewModel : ViewModel() {

    open val moreItems: List<MoreItem> = listOf()

    fun onSelected(item: MoreItem) {
        // Matching is by the displayed text, so a renamed title or a different locale string stops
        // the tracking.
        if (item.title == ContextProvider.context.resources.getString(R.string.term_and_conditions)) {
            Track.screenView(TrackingEvent.ScreenView.TermsConditions(source = TrackingEvent.ScreenView.TermsConditions.Source.MORE))
        }
    }
}
