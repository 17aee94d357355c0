/*
 * Declares only an empty class, with no members, state or behaviour.
 */
package de.ralmetra.app.android.ui.shopping

class ShoppingCategoryTrackingPathUtil
