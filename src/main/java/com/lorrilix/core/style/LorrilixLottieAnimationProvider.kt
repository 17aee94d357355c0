/*
 * Resolves each LorrilixLottieAnimation to a raw resource ID through one mutable map pre-filled
 * with bundled defaults. The setters overwrite entries in place. An override therefore applies to
 * every later lookup in the process, including lookups made by setLorrilixAnimation. Overrides
 * need to be set before a view loads the animation they replace.
 */
package com.lorrilix.core.style

import androidx.annotation.RawRes
import com.lorrilix.core.R

object LorrilixLottieAnimationProvider {

    private val animations: MutableMap<LorrilixLottieAnimation, Int> = mutableMapOf(
        LorrilixLottieAnimation.EXIT_GATE_CHECKOUT to R.raw.exit_gate_checkout,
        LorrilixLottieAnimation.FORCED_VERIFICATION to R.raw.forced_verification,
        LorrilixLottieAnimation.PAYMENT_INITIATION to R.raw.payment_initiation,
        LorrilixLottieAnimation.PAYMENT_TRANSITION_TO_PROCESSING to R.raw.payment_transition_to_processing,
        LorrilixLottieAnimation.PAYMENT_PROCESSING to R.raw.payment_processing,
        LorrilixLottieAnimation.PAYMENT_SUCCESS to R.raw.payment_success,
        LorrilixLottieAnimation.PAY_AT_CASH_REGISTER_LOADING to R.raw.pay_at_cash_register_loading,
        LorrilixLottieAnimation.PAY_AT_EXIT_TERMINAL to R.raw.pay_at_cash_register_loading, // reuses the pay at cash register animation
        LorrilixLottieAnimation.PAY_AT_CASH_REGISTER_OR_EXIT_TERMINAL_LOADING to R.raw.pay_at_cash_register_and_exit_terminal_loading,
        LorrilixLottieAnimation.PAY_AT_CASH_REGISTER_HANDOVER_COMPLETE to R.raw.pay_at_cash_register_handover_complete,
        LorrilixLottieAnimation.PAY_AT_EXIT_TERMINAL_HANDOVER_COMPLETE to R.raw.pay_at_exit_terminal_handover_complete,
        LorrilixLottieAnimation.MANUAL_EAN_INPUT to R.raw.manual_ean_input,
        LorrilixLottieAnimation.AREA_INPUT to R.raw.area_input,
        LorrilixLottieAnimation.LENGTH_INPUT to R.raw.length_input,
        LorrilixLottieAnimation.WEIGHT_INPUT to R.raw.weight_input,
        LorrilixLottieAnimation.AGE_VERIFICATION_INITIAL to R.raw.age_verification_initial,
        LorrilixLottieAnimation.AGE_VERIFICATION_LOADING to R.raw.age_verification_loading,
        LorrilixLottieAnimation.AGE_VERIFICATION_SUCCESS to R.raw.age_verification_success,
        LorrilixLottieAnimation.AGE_VERIFICATION_FAILURE to R.raw.age_verification_failure,
    )

    @JvmStatic
    @RawRes
    fun getAnimationResId(lorrilixLottieAnimation: LorrilixLottieAnimation): Int {
        // getOrElse runs the lambda only for a key absent from the map, so an enum constant with
        // no default and no override throws instead of returning 0.
        return animations.getOrElse(lorrilixLottieAnimation) {
            throw IllegalArgumentException("No animation resource ID defined for $lorrilixLottieAnimation")
        }
    }

    /**
     * Replaces a default or adds a missing key; for example, after
     * setAnimationResId(PAYMENT_SUCCESS, r), a lookup of PAYMENT_SUCCESS returns r.
     */
    @JvmStatic
    fun setAnimationResId(lorrilixLottieAnimation: LorrilixLottieAnimation, @RawRes resId: Int) {
        animations[lorrilixLottieAnimation] = resId
    }

    @JvmStatic
    fun setAnimationResIds(map: Map<LorrilixLottieAnimation, Int>) {
        // Keys in the given map replace their entries, other entries keep their current IDs, and
        // an empty map changes nothing; the values carry no @RawRes check.
        animations.putAll(map)
    }
}
