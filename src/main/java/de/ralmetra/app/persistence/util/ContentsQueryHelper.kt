/*
 * Declares a singleton object that has no members of its own.
 */
package de.ralmetra.app.persistence.util

object ContentsQueryHelper
