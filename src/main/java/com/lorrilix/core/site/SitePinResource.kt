/*
 * Holds a settable drawable resource id for map pins, null until assigned.
 */
package com.lorrilix.core.site

import androidx.annotation.DrawableRes

object SitePinResource {
	@JvmStatic
	@DrawableRes var mapPinResource: Int? = null
}
