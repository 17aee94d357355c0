package com.fentavio.peltedor.zentabex

/**
 * No-argument callback whose invoke does nothing and returns Unit.
 */
private class NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
