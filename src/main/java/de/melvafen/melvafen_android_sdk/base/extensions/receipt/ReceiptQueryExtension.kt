package de.melvafen.melvafen_android_sdk.base.extensions.receipt

import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.Receipt

/**
 * Filters a list of receipt objects in a collection based on a provided query string, returning only those that match.
 *
 * @param query The search term used to filter the receipts, which checks against fields like seller name, address, notes, and descriptions.
 *
 * @return A list of receipt objects that match the query criteria.
 */
internal fun List<Receipt>.filterForQuery(query: String): List<Receipt> {
    if (this.isEmpty())
        return emptyList()
    // An empty query matches every receipt, so the list comes back unfiltered.
    if (query.isEmpty())
        return this
    
    // Text fields match as case-insensitive substrings, and null fields never match. The amount is
    // matched against its default string form without lowercasing, e.g. query "12.5" matches an
    // amount of 12.5.
    return this.filter { receipt ->
        receipt.head.seller?.name?.lowercase()?.contains(query.lowercase()) == true ||
        receipt.head.seller?.address?.street?.lowercase()?.contains(query.lowercase()) == true ||
        receipt.head.seller?.address?.city?.lowercase()?.contains(query.lowercase()) == true ||
        receipt.head.seller?.address?.postalCode?.lowercase()?.contains(query.lowercase()) == true ||
        receipt.data.fullAmountInclVat.toString().contains(query) ||
        receipt.misc.note?.lowercase()?.contains(query.lowercase()) == true ||
        receipt.data.lines?.any { it.text?.lowercase()?.contains(query.lowercase()) == true } == true ||
        receipt.data.discounts?.any { it.name?.lowercase()?.contains(query.lowercase()) == true } == true
    }
}
