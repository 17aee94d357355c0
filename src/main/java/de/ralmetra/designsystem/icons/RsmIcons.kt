/*
 * Declares an empty class with no members or constructor parameters.
 */
package de.ralmetra.designsystem.icons

class RsmIcons
