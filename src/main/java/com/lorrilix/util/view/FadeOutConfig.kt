/*
 * Carries a fade-out on/off flag and an optional custom threshold.
 */
package com.lorrilix.util.view

class FadeOutConfig(val fadeOutEnabled : Boolean, val customFadeOutThreshold : Float? = null)
