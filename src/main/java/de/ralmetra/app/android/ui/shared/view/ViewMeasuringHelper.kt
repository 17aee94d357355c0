/*
 * Finds the tallest view among the data items. It builds one view per item with the provider and
 * measures it at the fixed width exactly, with unbounded height. For example, items measuring 40,
 * 72 and 56 pixels tall give 72.
 */
package de.ralmetra.app.android.ui.shared.view

import android.view.View

class ViewMeasuringHelper<T>(
    private val viewProvider: (T) -> View,
    private val availableWidth: Int
) {

    init {
        // A width of zero or less throws IllegalArgumentException at construction.
        require(availableWidth > 0) { "Available width must be greater than zero." }
    }

    fun measureMaxHeight(data: List<T>): Int {
        // An empty list returns 0 here, because maxOf throws NoSuchElementException on an empty
        // list.
        if (data.isEmpty()) {
            return 0
        }

        return data.maxOf {
            viewProvider(it).apply {
                measure(
                    View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
            }.measuredHeight
        }
    }

    companion object
}
