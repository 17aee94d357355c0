package com.fentavio.peltedor.zentabex.reelslist

import android.graphics.Typeface

/**
 * Equality and hashing compare both the typeface and the visibility flag.
 */
data class ReelsTextSettings(
    val typeface: Typeface,
    val isVisible: Boolean
)
