/*
 * Identity checks on Consent.State; NOT_GRANTED is neither granted nor pending.
 */
@file:JvmName("ConsentControllerKt")

package de.ralmetra.app.core.consent

fun Consent.State.isGranted(): Boolean {
    return this === Consent.State.GRANTED
}

fun Consent.State.isPending(): Boolean {
    return this === Consent.State.PENDING
}
