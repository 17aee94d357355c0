package de.ralmetra.app.business.factory

/**
 * Has no members. Shopping list mapping is done by extension functions in this package.
 */
class ShoppingListFactory {
}
