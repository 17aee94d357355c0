/*
 * Shows a store's opening days as multi-line text, one line per day of its label followed by its
 * time ranges.
 */
package de.ralmetra.app.android.ui.stores.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import de.ralmetra.app.android.models.store.Store

class StoreOpeningDaysView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {
    init {
        // Multi-line mode is needed because setOpeningDays joins the days with newlines.
        isSingleLine = false
    }

    /**
     * A day with ranges a–b and c–d renders as "<days>: a - b, c - d", and an empty list clears
     * the text.
     */
    fun setOpeningDays(openingDays: List<Store.OpeningDay>) {
        // One line per day, its opening times separated by commas.
        text = openingDays.joinToString(separator = "\n") { day ->
            "${day.days}: ${day.openingTimes.joinToString { "${it.from} - ${it.to}" }}"
        }
    }
}
