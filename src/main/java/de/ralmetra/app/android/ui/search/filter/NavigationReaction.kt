/*
 * Declares the navigation outcomes a filter screen can signal: going up, finishing with whether
 * the last change was canceled, or switching the title.
 */
package de.ralmetra.app.android.ui.search.filter

sealed interface NavigationReaction {

    object NavigateUp : NavigationReaction

    data class Finish(val isLastChangeCanceled: Boolean) : NavigationReaction

    sealed interface ChangeTitle {
        object Root : ChangeTitle
        data class Facet(val title: String?) : ChangeTitle
        object Sorting : ChangeTitle
    }

    companion object
}
