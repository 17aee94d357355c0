/*
 * Produces two normalized forms of search text and splits text into words. The first form
 * decomposes the text to Unicode NFD and strips combining marks; the second applies a fixed chain
 * of replacements to the first. Instances memoize results for each input string.
 */
package de.ralmetra.app.persistence.util

import java.text.Normalizer

class SearchTextHelper {

    companion object {

        /**
         * Replacements run in insertion order, so ß first becomes ss and then ss becomes ß; for
         * example, Strasse and Straße both end as Straße. Apostrophes and dots are removed, and
         * hyphens become spaces.
         */
        private val replacements = mapOf(
            "ß" to "ss",
            "ss" to "ß",
            "SS" to "ß",

            "`" to "",
            "´" to "",
            "'" to "",
            "’" to "",
            "‘" to "",

            "." to "",
            "-" to " "
        )

        internal val diacriticsRegex = Regex("\\p{M}")

        fun buildNormalization(input: String?): SearchTextNormalization {
            val firstNormalization = if (input != null) {
                Normalizer
                    .normalize(input, Normalizer.Form.NFD)
                    .replace(diacriticsRegex, "")
            } else {
                ""
            }

            val secondNormalization = replacements
                .entries
                .fold(firstNormalization) { acc, e -> acc.replace(e.key, e.value) }

            return SearchTextNormalization(input, firstNormalization, secondNormalization)
        }

        /**
         * Returns an empty set for blank text or a single word shorter than two characters. The
         * split is on single spaces, so a run of spaces puts an empty string in the set.
         */
        fun splitWords(
            searchText: String
        ): Iterable<String> =
            searchText
                .trim()
                .takeIf { it.isNotEmpty() }
                ?.split(" ")
                ?.takeUnless { it.isEmpty() || it.size == 1 && it.first().length < 2 }
                ?.toSet()
                ?: emptySet()

    }


    data class SearchTextNormalization internal constructor(
        val input: String?,
        val firstNormalization: String,
        val secondNormalization: String
    )


    /**
     * Keyed by the raw input, this map grows with each distinct non-empty string passed to
     * normalize.
     */
    private val cache = mutableMapOf<String, SearchTextNormalization>()


    fun normalize(input: String?): SearchTextNormalization? =
        if (input.isNullOrEmpty()) {
            null
        } else {
            cache.getOrPut(input) { buildNormalization(input) }
        }

}
