package de.ralmetra.app.android.ui.stores.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import de.ralmetra.app.android.models.store.Store

class StoreOpeningDaysView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {
    init {
        isSingleLine = false
    }

    fun setOpeningDays(openingDays: List<Store.OpeningDay>) {
        // One line per day. A null specialText adds nothing, so that day's line ends with a
        // trailing space.
        text = openingDays.joinToString(separator = "\n") {
            "${it.day}: ${it.hours} ${it.specialText ?: ""}"
        }
    }
}
