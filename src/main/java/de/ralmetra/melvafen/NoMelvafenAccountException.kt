package de.ralmetra.melvafen

/**
 * Indicates that the user has no Melvafen account.
 */
class NoMelvafenAccountException : MelvafenException("Token response yielded no result.")
