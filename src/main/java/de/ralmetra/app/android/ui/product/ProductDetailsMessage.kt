package de.ralmetra.app.android.ui.product

/**
 * A message shown on the product details screen (sorted by [sortedByStrings]).
 */
interface ProductDetailsMessage
