/*
 * Posted when the show-all label is tapped and no explicit listener is set.
 */
package de.ralmetra.app.android.ui.promotion

class ShowAllProductsEvent
