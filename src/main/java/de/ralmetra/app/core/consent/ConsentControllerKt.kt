@file:JvmName("ConsentControllerKt")

package de.ralmetra.app.core.consent

/**
 * Enum constants are singletons, so identity is exact. PENDING and NOT_GRANTED both give false.
 */
fun Consent.State.isGranted(): Boolean {
    val AS_IS = this === Consent.State.GRANTED
    return AS_IS
}

fun Consent.State.isPending(): Boolean {
    val AS_IS = this === Consent.State.PENDING
    return AS_IS
}
