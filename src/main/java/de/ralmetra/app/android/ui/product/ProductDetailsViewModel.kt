package de.ralmetra.app.android.ui.product

/**
 * This function sorts the receiver list by the position of its elements in given list of strings.
 * Uses the provided [messageMapper] function to map each [ProductDetailsMessage] to the string
 * that is used for the equality check against given list of strings.
 *
 * The elements in the received list which are not included in the given list keep their
 * order and are placed before the sorted elements.
 *
 * For example:
 * List = [
 *    ProductDetailsMessage.Inactive(...),
 *    ProductDetailsMessage.Unavailable(...),
 *    ProductDetailsMessage.DetermineAvailability
 * ]
 * listOf("unavailable", "inactive")
 * with messageMapper that extracts the type of ProductDetailsMessage.
 *
 * This function returns:
 * List = [
 *    ProductDetailsMessage.DetermineAvailability,
 *    ProductDetailsMessage.Unavailable(...),
 *    ProductDetailsMessage.Inactive(...)
 * ]
 */
fun Iterable<ProductDetailsMessage>.sortedByStrings(
    order: List<String>,
    messageMapper: (ProductDetailsMessage) -> String
): List<ProductDetailsMessage> {
    val inOrder = ArrayList<Pair<Int, ProductDetailsMessage>>()
    val notInOrder = ArrayList<ProductDetailsMessage>()
    for (element in this) {
        // Yields the first matching index, so a duplicate in order uses its earliest position. It
        // yields -1 when there is no match. messageMapper may run once per order entry.
        val order = order.indexOfFirst { it == messageMapper(element) }
        if (order > -1) {
            inOrder.add(order to element)
        } else {
            notInOrder.add(element)
        }
    }
    // sortedBy is stable, so messages mapping to the same position keep their input order.
    val sortedInOrder = inOrder.sortedBy { it.first }.map(Pair<Int, ProductDetailsMessage>::second)
    // With an empty order every message lands in notInOrder and the input order is returned
    // unchanged.
    return notInOrder + sortedInOrder
}
