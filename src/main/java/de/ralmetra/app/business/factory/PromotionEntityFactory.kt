package de.ralmetra.app.business.factory

/**
 * Has no members. Promotion mapping is done by extension functions in this package.
 */
class PromotionEntityFactory {
}
