package com.fentavio.peltedor.zentabex.reelslist

import android.graphics.Typeface

/**
 * Equality and hashing compare both the font and the visibility flag.
 */
data class ReelsTextSettings(
    val font: Typeface,
    val isVisible: Boolean
)
