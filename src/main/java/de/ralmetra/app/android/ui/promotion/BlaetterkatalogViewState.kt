/*
 * Screen states for the catalog: loading, failed, or loaded with a URL and an optional start page
 * id.
 */
package de.ralmetra.app.android.ui.promotion

sealed class BlaetterkatalogViewState {
    object Loading : BlaetterkatalogViewState()
    object LoadingFailure : BlaetterkatalogViewState()

    data class Loaded(
        val url: String,
        val pageId: String?,
    ) : BlaetterkatalogViewState()
}
