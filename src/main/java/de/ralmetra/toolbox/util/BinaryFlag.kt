/*
 * Wraps a single Int in a data class, so equality compares the value.
 */
package de.ralmetra.toolbox.util

data class BinaryFlag(val intValue : Int)
