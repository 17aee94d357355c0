package de.ralmetra.app.android.business.util

/**
 * Sealed, so a when over Trigger needs no else branch while every case is covered.
 */
sealed interface Trigger {
    val value: String

    data object Undefined : Trigger {
        override val value = "UNDEFINED"
    }
}
