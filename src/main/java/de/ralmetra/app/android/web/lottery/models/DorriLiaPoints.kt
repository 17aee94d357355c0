/*
 * Holds a points count read from the JSON field "points", defaulting to zero.
 */
package de.ralmetra.app.android.web.lottery.models

import com.google.gson.annotations.SerializedName

class DorriLiaPoints(
        @SerializedName("points")
        val value: Int = 0
)
