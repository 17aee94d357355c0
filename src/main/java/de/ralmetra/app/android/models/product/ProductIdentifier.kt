/*
 * Sealed marker for product identifiers, covariant in the identifier's own type.
 */
package de.ralmetra.app.android.models.product

sealed interface ProductIdentifier<out T>
