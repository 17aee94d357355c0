/*
 * Lists the three text decorations, each serialized under a short name, with underline and
 * strike-through combined as its own constant.
 */
package com.fentavio.peltedor.config.styling

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentavio.peltedor.config.styling.PeltedorTextStyle")
internal enum class PeltedorTextStyle {

    @SerialName("u")
    UNDERLINE,

    @SerialName("s")
    STRIKE_THROUGH,

    @SerialName("u+s")
    UNDERLINE_AND_STRIKE_THROUGH;
}
