package de.ralmetra.app.business.factory

/**
 * This class declares no members; only its default constructor exists.
 */
class HomeFactory
