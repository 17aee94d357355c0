/*
 * Position read from JSON: a map id, a PositionType taken from the positionType key, and its
 * points as PointResponse entries.
 */
package com.lorrilix.core.networking.base.response

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.base.PositionType

data class PositionResponse(
	@SerializedName("mapId") val mapId: String,
	@SerializedName("positionType") val type: PositionType,
	@SerializedName("points") val points: List<PointResponse>
)
