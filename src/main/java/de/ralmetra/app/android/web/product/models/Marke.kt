/*
 * Brand record that Gson fills from the keys name and url; both stay null when missing.
 */
package de.ralmetra.app.android.web.product.models

import com.google.gson.annotations.SerializedName

data class Marke (

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("url")
    val url: String? = null

) {

    override fun toString(): String {
        return "Marke(name=$name, url=$url)"
    }
}
