/*
 * Serializable Gson model for drawing a card: gradient colours as hex strings with a direction, a
 * hex foreground colour and a base64-encoded image.
 */
package com.lorrilix.core.networking.payment.methods

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardDisplayInfo(
    @SerializedName("hexGradientColors")
    val hexGradientColors: List<String>,

    @SerializedName("gradientDirection")
    val gradientDirection: GradientDirection,

    @SerializedName("hexForegroundColor")
    val hexForegroundColor: String,

    @SerializedName("base64Image")
    val base64Image: String
) : Serializable
