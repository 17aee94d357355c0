package com.fentavio.peltedor.log

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming or removing this host-implemented interface.
 */
@Keep
interface PeltedorLogListener {
    /**
     * This method is triggered when Peltedor Library Logs are received.
     *
     * @param log: [String] Peltedor Library Log String
     */
    fun onSTRLogReceived(log: String)
}
