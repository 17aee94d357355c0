package de.ralmetra.app.business.util

/**
 * Declares no members, so its type is all it carries.
 */
interface IsAppetize
