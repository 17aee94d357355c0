/*
 * Shared function taking Unit that does nothing, for callers needing a callback.
 */
package com.lorrilix.core.main

import kotlin.Unit

internal object NoOpUnitFunction : (Unit) -> Unit {

    override fun invoke(unit: Unit) {}

}
