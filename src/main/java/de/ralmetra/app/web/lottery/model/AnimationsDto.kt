/*
 * Serializable map of animation keys to strings, read through enum constants.
 */
package de.ralmetra.app.web.lottery.model

import java.util.Optional
import kotlinx.serialization.Serializable

@Serializable
data class AnimationsDto(
    val animations: Map<String, String>? = null
) {

    fun get(animation: Animation): Optional<String> {
        // A null map counts as empty, so a missing map and a missing key both yield an empty
        // Optional.
        return Optional.ofNullable((animations ?: mapOf()).get(animation.key))
    }

    enum class Animation(val key: String) {
        BON_CHANCE_WITHOUT_COUPON("animation1"),
        BON_CHANCE_WITH_COUPON("animation2"),
        /**
         * LEGO shares the key animation1 with BON_CHANCE_WITHOUT_COUPON, so both read the same map
         * entry.
         */
        LEGO("animation1"),
    }

}
