/*
 * Serializable action model that pairs a target string and a label with a type, which falls back
 * to UNKNOWN_DEFAULT_OPEN_API when absent.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class ActionTargetDto (

    val target: kotlin.String,

    val label: kotlin.String,

    val type: Type = Type.UNKNOWN_DEFAULT_OPEN_API

) {

    /**
     * Each constant's value matches its name, and only UNKNOWN_DEFAULT_OPEN_API sets isDefault to
     * true.
     */
    @Serializable
    enum class Type(private val value: kotlin.String, private val isDefault: Boolean) {

        INTERNAL("INTERNAL",false),

        EXTERNAL("EXTERNAL",false),

        PRODUCT("PRODUCT",false),

        EXTERNAL_IN_APP("EXTERNAL_IN_APP",false),

        ANCHOR("ANCHOR",false),

        COUPON("COUPON",false),

        DEEPLINK("DEEPLINK",false),

        CATALOGUE("CATALOGUE",false),

        CATEGORY("CATEGORY",false),

        /**
         * Default value, used when no type is given
         */
        UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API",true)
    }
}
