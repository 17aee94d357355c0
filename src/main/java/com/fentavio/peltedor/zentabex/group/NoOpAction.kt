/*
 * Shared do-nothing action for any parameter that takes a () -> Unit.
 */
package com.fentavio.peltedor.zentabex.group

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
