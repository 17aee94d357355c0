package de.ralmetra.app.android.ui.babywelt

/**
 * Callbacks for the UI elements that display Babywelt categories.
 */
interface BabyweltCategoriesControl {
    /**
     * Called with the filter item the user selected.
     */
    fun selectFilter(filterItem: BabyweltFilterItem)
}
