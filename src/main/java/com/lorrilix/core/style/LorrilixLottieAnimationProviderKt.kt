/*
 * Loads into a LottieAnimationView the raw resource that the provider maps to the enum, and throws
 * for an unmapped value.
 */
@file:JvmName("LorrilixLottieAnimationProviderKt")

package com.lorrilix.core.style

import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.setLorrilixAnimation(lorrilixLottieAnimation: LorrilixLottieAnimation) {
    setAnimation(LorrilixLottieAnimationProvider.getAnimationResId(lorrilixLottieAnimation))
}
