package de.ralmetra.app.android.models.search

/**
 * The kind of a search facet.
 * @see ProductsSearchResult.Facet
 */
enum class FacetType {
    /**
     * UNKNOWN is declared first, so its ordinal is 0.
     */
    UNKNOWN,
    CATEGORY,
    SINGLE_SELECT,
    MULTI_SELECT
}
