/*
 * An injectable class with no members, so it holds no state.
 */
package de.ralmetra.app.business.factory

import javax.inject.Inject

class ShoppingListFactory @Inject constructor() {
}
