package com.fentavio.peltedor.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentavio.peltedor.data.PeltedorNudgeSettings")
data class NudgeSettings(
    val frequency: Int? = null,
    val max: Int? = null,
    val start: Int? = null
) {
    /**
     * Prints PeltedorNudgeSettings, matching the serial name rather than the Kotlin class name.
     */
    override fun toString(): String =
        "PeltedorNudgeSettings(frequency=$frequency, max=$max, start=$start)"
}
