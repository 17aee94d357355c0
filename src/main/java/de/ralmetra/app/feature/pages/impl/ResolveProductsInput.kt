/*
 * Bundles an untyped EAN list with optional retail media options, visible only in this file.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.search.RetailMediaOptions

private data class ResolveProductsInput(
    val eanList: List<*>,
    val retailMediaOptions: RetailMediaOptions?,
)
