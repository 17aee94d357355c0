/*
 * Extensions that turn a search normalization into one space-joined string or a list of its
 * non-empty forms, plus a helper that joins words.
 */
package de.ralmetra.app.persistence.util

fun SearchTextHelper.SearchTextNormalization.concatenated(asRegex: Boolean): String {
    val secondNormalization = this.secondNormalization
    val firstNormalization = this.firstNormalization
    val input = this.input

    if (input.isNullOrEmpty()) {
        return ""
    }

    val builder = StringBuilder()

    // With asRegex, the result is input, first and second forms joined by spaces. Without it, only
    // the first and second forms are used, and an empty first form leaves a leading space.
    // Example: input Café gives Café Cafe Cafe, or Cafe Cafe.
    if (asRegex)
        builder.append(input)

    if (firstNormalization.isNotEmpty()) {
        if (asRegex)
            builder.append(" ")
        builder.append(firstNormalization)
    }

    if (secondNormalization.isNotEmpty())
        builder.apply { append(" ") }.append(secondNormalization)

    return builder.toString()
}

fun SearchTextHelper.SearchTextNormalization.nonEmptyVariants(includeInput: Boolean): List<String> {
    val input = this.input

    if (input.isNullOrEmpty()) {
        return emptyList()
    }

    val firstNormalization = this.firstNormalization
    val secondNormalization = this.secondNormalization

    // The order is input (when requested), then the first and second forms; duplicates are kept.
    return mutableListOf(firstNormalization, secondNormalization)
        .apply { if (includeInput) add(0, input) }
        .mapNotNullTo(mutableListOf()) { it.takeIf { it.isNotEmpty() } }
}

/**
 * Joins the non-empty words with spaces
 */
fun joinWords(words: Iterable<String?>) =
    words
        .filter { !it.isNullOrEmpty() }
        .joinToString(" ")
