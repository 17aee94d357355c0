/*
 * Pairs an ean with an integer sortIndex; either may be null.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName

data class SortIndex (
    @SerializedName("ean"       ) val ean: String? = null,
    @SerializedName("sortIndex" ) val sortIndex: Int? = null
)
