package de.ralmetra.app.business.factory

/**
 * Declares no members and holds no state.
 */
class OrderHistoryFactory
