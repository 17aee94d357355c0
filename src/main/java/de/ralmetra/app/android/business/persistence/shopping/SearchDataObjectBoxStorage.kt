/*
 * Looks up SearchData objects in an ObjectBox box by EAN or by free-text names, comparing strings
 * case-insensitively. The generic Storage operations are delegated to an ObjectBoxStorage over the
 * same box. Each method builds a fresh query, runs it once and returns the result, so no query
 * state is shared between calls. Name search widens each term into several spellings before
 * matching.
 */
package de.ralmetra.app.android.business.persistence.shopping

import de.ralmetra.app.android.business.persistence.ObjectBoxStorage
import de.ralmetra.app.android.business.persistence.Storage
import de.ralmetra.app.android.business.util.StringUtils
import io.objectbox.Box
import io.objectbox.query.QueryBuilder

class SearchDataObjectBoxStorage(private val box: Box<SearchData>) :
    SearchDataStorage, Storage<SearchData> by ObjectBoxStorage(box) {

    /**
     * findUnique() returns null when nothing matches and throws if more than one object has the
     * EAN under case-insensitive comparison, so "ABC" and "abc" stored side by side would make it
     * fail.
     */
    override fun findByEan(ean: String): SearchData? =
        box.query()
            .equal(
                SearchData_.ean,
                ean,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .build()
            .findUnique()

    /**
     * The collection is copied to an array because the ObjectBox in() condition takes a String
     * array; the order of eans and any duplicates in it don't change the result.
     */
    override fun findAllByEans(eans: Collection<String>): List<SearchData> =
        box.query()
            .`in`(
                SearchData_.ean,
                eans.toTypedArray(),
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .build()
            .find()

    /**
     * Each name adds 13 conditions, chained by or(): contains on four fields for each of three
     * spellings, plus an exact EAN match. No or() links one name's block to the next, so the
     * blocks are joined by the builder's default AND and a hit has to match every name; two names
     * give 26 conditions. An empty collection adds no conditions, and the query then returns every
     * object in the box.
     */
    override fun findAllByNames(names: Collection<String>): List<SearchData> {
        return box
            .query()
            .apply {
                // per name: the raw, diacritic-free and folded variants are OR'ed across the text fields
                names.forEach { name ->
                    val barebonesName = StringUtils.stripDiacritics(name)
                    // Folding starts from the diacritic-stripped text, not from the raw name, so
                    // the third spelling carries both transformations.
                    val fullyStrippedName = StringUtils.foldSpecialCharacters(barebonesName)
                    // The EAN is checked only against the raw name and only by equality, so a
                    // partial EAN or a stripped spelling never matches that field.
                    contains(
                        SearchData_.name,
                        name,
                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                    )
                        .or()
                        .contains(
                            SearchData_.wptName,
                            name,
                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                        .or()
                        .contains(
                            SearchData_.brand,
                            name,
                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                        .or()
                        .contains(
                            SearchData_.searchText,
                            name,
                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                        .or()
                        .contains(
                            SearchData_.name,
                            barebonesName,
                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                        .or()
                        .contains(
                            SearchData_.wptName,
                            barebonesName,
                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                        .or()
                        .contains(
                            SearchData_.brand,
                            barebonesName,
                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                        .or()
                        .contains(
                            SearchData_.searchText,
                            barebonesName,
                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                        .or()
                        .contains(
                            SearchData_.name,
                            fullyStrippedName,
                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                        .or()
                        .contains(
                            SearchData_.wptName,
                            fullyStrippedName,
                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                        .or()
                        .contains(
                            SearchData_.brand,
                            fullyStrippedName,
                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                        .or()
                        .contains(
                            SearchData_.searchText,
                            fullyStrippedName,
                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                        .or()
                        .equal(
                            SearchData_.ean,
                            name,
                            QueryBuilder.StringOrder.CASE_INSENSITIVE
                        )
                }
            }
            .build()
            .find()
    }

}
