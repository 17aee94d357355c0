package com.fentavio.peltedor.zentabex

/**
 * No-argument callback whose invoke always throws NullPointerException.
 */
private class LazyPlaceholderAction : Function0<Unit> {
    override fun invoke() {
        throw NullPointerException()
    }
}
