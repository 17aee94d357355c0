/*
 * Single shared callback that accepts Unit and does nothing, for callers that need a (Unit) ->
 * Unit.
 */
package com.lorrilix.core.main

object NoOpUnitCallback : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
    }
}
