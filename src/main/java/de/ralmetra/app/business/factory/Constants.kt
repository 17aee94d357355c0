/*
 * Declares an empty singleton object named Constants, holding no members.
 */
package de.ralmetra.app.business.factory

object Constants
