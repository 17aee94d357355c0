package de.ralmetra.app.business.factory

/**
 * Declares no members; content mapping lives in the toContent extension.
 */
class ContentFactory
