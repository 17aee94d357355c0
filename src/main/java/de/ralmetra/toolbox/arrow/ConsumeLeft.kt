/*
 * A function object that accepts any value, including null, and discards it.
 */
package de.ralmetra.toolbox.arrow

object ConsumeLeft : (Any?) -> Unit {
	override fun invoke(value: Any?) = Unit
}
