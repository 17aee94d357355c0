/*
 * Base for analytics events that report how a store was detected, sending the type as one string
 * parameter.
 */
package de.ralmetra.app.android.scanandgo

import android.os.Bundle
import de.ralmetra.app.android.core.firebase.FirebaseEvent
import java.util.Locale

abstract class SGStoreDetectionEvent(
    private val type: Type
) : FirebaseEvent {

    override fun getParams(): Bundle {
        val bundle = Bundle()
        bundle.putString("type", type.toString())
        return bundle
    }

    enum class Type {
        WLAN, BLUETOOTH, QRCODE;

        /**
         * Lowercases with the default locale, so QRCODE becomes "qrcode".
         */
        override fun toString(): String {
            return name.lowercase(Locale.getDefault())
        }
    }
}
