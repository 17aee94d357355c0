package de.ralmetra.app.business.factory

/**
 * Has no members. Store mapping is done by extension functions in this package.
 */
class StoreEntityFactory {
}
