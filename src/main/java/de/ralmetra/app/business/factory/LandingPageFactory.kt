package de.ralmetra.app.business.factory

/**
 * Declares no members; landing page image mapping is a top-level extension on ImageDto.
 */
class LandingPageFactory
