package de.ralmetra.melvafen

/**
 * Represents an error during the MelvaFen integration.
 */
open class MelvafenException(message: String) : Exception(message, null)
