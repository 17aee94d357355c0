/*
 * Shared do-nothing callback for (Boolean) -> Unit parameters; the value is ignored.
 */
package com.fentavio.peltedor.zentabex.group

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) { }
}
