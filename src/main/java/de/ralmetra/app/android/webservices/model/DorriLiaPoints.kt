/*
 * Wraps the points count read from the JSON field points.
 */
package de.ralmetra.app.android.webservices.model

import com.google.gson.annotations.SerializedName

class DorriLiaPoints(@SerializedName("points") val value: Int = 0)
