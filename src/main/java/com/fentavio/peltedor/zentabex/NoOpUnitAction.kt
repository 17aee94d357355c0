package com.fentavio.peltedor.zentabex

/**
 * No-argument callback whose invoke does nothing and returns Unit.
 */
private class NoOpUnitAction : Function0<Unit> {
    override fun invoke() {
    }
}
