package de.ralmetra.app.business.factory

/**
 * Declares no members. It serves as the receiver for the fromWeb extension.
 */
class PodcastFactory
