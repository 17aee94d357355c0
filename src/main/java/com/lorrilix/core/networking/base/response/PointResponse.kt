/*
 * Coordinate pair read from JSON; x and y default to 0.0 when a constructor call omits them.
 */
package com.lorrilix.core.networking.base.response

import com.google.gson.annotations.SerializedName

data class PointResponse(
	@SerializedName("x") val x: Double = 0.toDouble(),
	@SerializedName("y") val y: Double = 0.toDouble()
)
