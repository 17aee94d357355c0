package de.ralmetra.app.android.ui.search

/** The remove action of a filter chip (addRemovableChip), run through ProfileClickHandler kind 10. */
fun interface SearchAction {
    operator fun invoke()
}

typealias ChipRemoveAction = SearchAction
