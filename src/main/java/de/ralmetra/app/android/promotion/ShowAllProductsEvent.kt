package de.ralmetra.app.android.promotion

/**
 * Invoked whenever all products of a product group should be loaded.
 */
class ShowAllProductsEvent
