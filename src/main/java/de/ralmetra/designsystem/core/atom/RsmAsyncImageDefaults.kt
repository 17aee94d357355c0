/*
 * Declares an empty singleton object with no members of its own.
 */
package de.ralmetra.designsystem.core.atom

object RsmAsyncImageDefaults
