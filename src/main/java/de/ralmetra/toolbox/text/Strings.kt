/*
 * Declares the empty Strings class, which has no members or behavior.
 */
package de.ralmetra.toolbox.text

class Strings
