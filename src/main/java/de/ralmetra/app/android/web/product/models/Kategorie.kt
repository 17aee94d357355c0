/*
 * Gson maps the JSON keys code, name, url and visible onto this category; every field is nullable
 * and stays null when its key is absent.
 */
package de.ralmetra.app.android.web.product.models

import com.google.gson.annotations.SerializedName

data class Kategorie (

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("visible")
    val visible: Boolean? = null

) {

    override fun toString(): String {
        return "Kategorie(code=$code, name=$name, url=$url, visible=$visible)"
    }
}
